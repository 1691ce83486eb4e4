package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.service.admin.model.AdminModel;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class PolarisCatalogsApi {

    public Response createCatalog(AdminModel.CreateCatalogRequest createCatalogRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: createCatalog");
    }

    public Response createCatalogRole(String catalogName, AdminModel.CatalogRoleRequest catalogRoleRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: createCatalogRole");
    }

    public Response revokeGrantFromCatalogRole(String catalogName, String catalogRoleName, String cascade, AdminModel.GrantRequest grantRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: revokeGrantFromCatalogRole");
    }

    public Response deleteCatalog(String catalogName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: deleteCatalog");
    }

    public Response deleteCatalogRole(String catalogName, String catalogRoleName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: deleteCatalogRole");
    }

    public Response getCatalog(String catalogName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: getCatalog");
    }

    public Response getCatalogRole(String catalogName, String catalogRoleName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: getCatalogRole");
    }

    public Response listAssigneePrincipalRolesForCatalogRole(String catalogName, String catalogRoleName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listAssigneePrincipalRolesForCatalogRole");
    }

    public Response listCatalogRoles(String catalogName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listCatalogRoles");
    }

    public Response listCatalogs(SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listCatalogs");
    }

    public Response listGrantsForCatalogRole(String catalogName, String catalogRoleName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listGrantsForCatalogRole");
    }

    public Response addGrantToCatalogRole(String catalogName, String catalogRoleName, AdminModel.GrantRequest grantRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: addGrantToCatalogRole");
    }

    public Response updateCatalog(String catalogName, AdminModel.UpdateCatalogRequest updateCatalogRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: updateCatalog");
    }

    public Response updateCatalogRole(String catalogName, String catalogRoleName, AdminModel.UpdateEntityRequest updateEntityRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: updateCatalogRole");
    }

    public static class quarkusrestinvoker$createCatalog_4b9db8c445cafcfcba9631e5d7aa99b1fe89856b implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).createCatalog((AdminModel.CreateCatalogRequest) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$createCatalogRole_f45166a9cb5a7919cd560e14286fc3458552a010 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).createCatalogRole((String) a[0], (AdminModel.CatalogRoleRequest) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$revokeGrantFromCatalogRole_8ad4efb999e1d1f935e76240ba0ff508631e3d72 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).revokeGrantFromCatalogRole((String) a[0], (String) a[1], (String) a[2], (AdminModel.GrantRequest) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$deleteCatalog_560138959cbdcf0121797b6d61f3c9addc8674d5 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).deleteCatalog((String) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$deleteCatalogRole_75b77c780c902c35a4b3676dc07b5e5559f6ea3b implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).deleteCatalogRole((String) a[0], (String) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$getCatalog_d76da6d8c39b2e22d41a96738bcdb76ba088702b implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).getCatalog((String) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$getCatalogRole_f2bd8d10175e17639b096987d85936c4b919710d implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).getCatalogRole((String) a[0], (String) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$listAssigneePrincipalRolesForCatalogRole_2cd3886d394ef72e3e19e7f85f677274d7674c8f implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).listAssigneePrincipalRolesForCatalogRole((String) a[0], (String) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$listCatalogRoles_c117fbce42f42beb40c151ad01daf0649db5f14f implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).listCatalogRoles((String) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$listCatalogs_4db0776ff4cc2f1aedd08a6d2d4d3c34fbb69e79 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).listCatalogs((SecurityContext) a[0]); }
    }
    public static class quarkusrestinvoker$listGrantsForCatalogRole_369cf9d6453345933a5f0134d98321be5bd1a7f2 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).listGrantsForCatalogRole((String) a[0], (String) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$addGrantToCatalogRole_56882127262eb1301ad4a14f5e3fb19c9e966db3 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).addGrantToCatalogRole((String) a[0], (String) a[1], (AdminModel.GrantRequest) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$updateCatalog_81ec9871c7ac22f4a1b27f13e3f78ef77f629f1e implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).updateCatalog((String) a[0], (AdminModel.UpdateCatalogRequest) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$updateCatalogRole_3a30618c14db36428baa00fcd55c4333e2643a36 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogsApi) r).updateCatalogRole((String) a[0], (String) a[1], (AdminModel.UpdateEntityRequest) a[2], (SecurityContext) a[3]); }
    }
}
