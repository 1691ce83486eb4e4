package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.List;

import org.apache.iceberg.rest.responses.ConfigResponse;
import org.apache.polaris.service.admin.AdminService;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class IcebergRestConfigurationApi {

    /** The client's config for a warehouse (a catalog the caller may use): its name becomes the path prefix. */
    public Response getConfig(String warehouse, SecurityContext securityContext) {
        ConfigResponse.Builder config = ConfigResponse.builder();
        if (warehouse != null) {
            AdminService.authorize(securityContext, "getConfig", admin -> List.of(admin.catalog(warehouse)));
            config.withOverride("prefix", warehouse);
        }
        return Response.ok(config.build(), MediaType.APPLICATION_JSON_TYPE).build();
    }

    public static class quarkusrestinvoker$getConfig_75ce99c2f0d029469587e618de1462ffd3a24c9e implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestConfigurationApi) r).getConfig((String) a[0], (SecurityContext) a[1]); }
    }
}
