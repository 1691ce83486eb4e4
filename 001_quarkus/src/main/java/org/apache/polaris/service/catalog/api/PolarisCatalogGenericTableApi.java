package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.service.catalog.model.CatalogModel;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class PolarisCatalogGenericTableApi {

    public Response createGenericTable(String prefix, String namespace, CatalogModel.CreateGenericTableRequest createGenericTableRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: createGenericTable");
    }

    public Response dropGenericTable(String prefix, String namespace, String genericTable, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: dropGenericTable");
    }

    public Response listGenericTables(String prefix, String namespace, String pageToken, String pageSize, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listGenericTables");
    }

    public Response loadGenericTable(String prefix, String namespace, String genericTable, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: loadGenericTable");
    }

    public static class quarkusrestinvoker$createGenericTable_6fea503bd9641c5b171ef0e73230528838d88987 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogGenericTableApi) r).createGenericTable((String) a[0], (String) a[1], (CatalogModel.CreateGenericTableRequest) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$dropGenericTable_2f8bf04293fdac4374d2582b1beccef459af112d implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogGenericTableApi) r).dropGenericTable((String) a[0], (String) a[1], (String) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$listGenericTables_49c1daef6a1b6daf3bd1389858ecba4295a9597a implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogGenericTableApi) r).listGenericTables((String) a[0], (String) a[1], (String) a[2], (String) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$loadGenericTable_67c800c4e2e07c4a6b1d119d1d24019ac1d16bcc implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogGenericTableApi) r).loadGenericTable((String) a[0], (String) a[1], (String) a[2], (SecurityContext) a[3]); }
    }
}
