/*
 * Builds the Iceberg REST config response that clients fetch first. The fixed endpoint list is
 * always advertised. When a warehouse is named, the caller is authorized for that catalog, the
 * catalog's properties become defaults, and the warehouse name overrides the path prefix. The
 * nested invoker unpacks the framework's argument array into getConfig.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.HashMap;
import java.util.List;

import org.apache.iceberg.rest.Endpoint;
import org.apache.iceberg.rest.responses.ConfigResponse;
import org.apache.polaris.service.admin.AdminService;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class IcebergRestConfigurationApi {
    /** The Iceberg endpoints that the catalog API serves (all but scan planning). */
    static final List<Endpoint> ENDPOINTS = List.of(Endpoint.V1_LIST_NAMESPACES, Endpoint.V1_LOAD_NAMESPACE,
            Endpoint.V1_NAMESPACE_EXISTS, Endpoint.V1_CREATE_NAMESPACE, Endpoint.V1_UPDATE_NAMESPACE,
            Endpoint.V1_DELETE_NAMESPACE, Endpoint.V1_COMMIT_TRANSACTION, Endpoint.V1_LIST_TABLES,
            Endpoint.V1_LOAD_TABLE, Endpoint.V1_TABLE_EXISTS, Endpoint.V1_CREATE_TABLE, Endpoint.V1_UPDATE_TABLE,
            Endpoint.V1_DELETE_TABLE, Endpoint.V1_RENAME_TABLE, Endpoint.V1_REGISTER_TABLE, Endpoint.V1_REPORT_METRICS,
            Endpoint.V1_TABLE_CREDENTIALS, Endpoint.V1_LIST_VIEWS, Endpoint.V1_LOAD_VIEW, Endpoint.V1_VIEW_EXISTS,
            Endpoint.V1_CREATE_VIEW, Endpoint.V1_UPDATE_VIEW, Endpoint.V1_DELETE_VIEW, Endpoint.V1_RENAME_VIEW);

    /**
     * The client's config for a warehouse (a catalog the caller may use): the catalog's properties as
     * defaults, its name as the path prefix.
     */
    public Response getConfig(String warehouse, SecurityContext securityContext) {
        // Endpoints are set before the warehouse check, so a request without a warehouse still
        // gets them, with no defaults and no prefix.
        ConfigResponse.Builder config = ConfigResponse.builder().withEndpoints(ENDPOINTS);
        if (warehouse != null) {
            // Authorization comes before the catalog's properties are read. The lambda maps the
            // admin service to the entities that are checked, here only the warehouse's catalog.
            AdminService admin = AdminService.authorize(securityContext, "getConfig", a -> List.of(a.catalog(warehouse)));
            // The properties are copied into a new HashMap for the builder. The prefix override
            // makes Iceberg REST clients put the warehouse name into the paths of later requests.
            config.withDefaults(new HashMap<>(admin.catalog(warehouse).properties())).withOverride("prefix", warehouse);
        }
        return Response.ok(config.build(), MediaType.APPLICATION_JSON_TYPE).build();
    }

    public static class quarkusrestinvoker$getConfig_75ce99c2f0d029469587e618de1462ffd3a24c9e implements EndpointInvoker {
        /**
         * Casts the resource instance and passes the arguments by position: index 0 is the
         * warehouse and 1 the security context.
         */
        public Object invoke(Object r, Object[] a) { return ((IcebergRestConfigurationApi) r).getConfig((String) a[0], (SecurityContext) a[1]); }
    }
}
