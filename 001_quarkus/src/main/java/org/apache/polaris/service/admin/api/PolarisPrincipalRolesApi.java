package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.service.admin.model.AdminModel;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class PolarisPrincipalRolesApi {

    public Response createPrincipalRole(AdminModel.PrincipalRoleRequest principalRoleRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: createPrincipalRole");
    }

    public Response deletePrincipalRole(String principalRoleName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: deletePrincipalRole");
    }

    public Response revokeCatalogRoleFromPrincipalRole(String principalRoleName, String catalogName, String catalogRoleName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: revokeCatalogRoleFromPrincipalRole");
    }

    public Response getPrincipalRole(String principalRoleName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: getPrincipalRole");
    }

    public Response listAssigneePrincipalsForPrincipalRole(String principalRoleName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listAssigneePrincipalsForPrincipalRole");
    }

    public Response listCatalogRolesForPrincipalRole(String principalRoleName, String catalogName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listCatalogRolesForPrincipalRole");
    }

    public Response listPrincipalRoles(SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listPrincipalRoles");
    }

    public Response assignCatalogRoleToPrincipalRole(String principalRoleName, String catalogName, AdminModel.CatalogRoleRequest catalogRoleRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: assignCatalogRoleToPrincipalRole");
    }

    public Response updatePrincipalRole(String principalRoleName, AdminModel.UpdateEntityRequest updateEntityRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: updatePrincipalRole");
    }

    public static class quarkusrestinvoker$createPrincipalRole_ae5ba0c0c077493e6b337491293aefdb83a42f2a implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalRolesApi) r).createPrincipalRole((AdminModel.PrincipalRoleRequest) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$deletePrincipalRole_1d60a87a376be62923f666ab1d59c879c2744f32 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalRolesApi) r).deletePrincipalRole((String) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$revokeCatalogRoleFromPrincipalRole_cbbceb2bb9a79b78178436af3046c368e8d39258 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalRolesApi) r).revokeCatalogRoleFromPrincipalRole((String) a[0], (String) a[1], (String) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$getPrincipalRole_f51259748d0590946dbf5665b05ea93a3a94c40b implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalRolesApi) r).getPrincipalRole((String) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$listAssigneePrincipalsForPrincipalRole_22bd75c156fe0a8f5eab48da833ddaa34dca3734 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalRolesApi) r).listAssigneePrincipalsForPrincipalRole((String) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$listCatalogRolesForPrincipalRole_1f7115dc4ff79343db185b0cc97bf13518836474 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalRolesApi) r).listCatalogRolesForPrincipalRole((String) a[0], (String) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$listPrincipalRoles_02ffb893b95306e469b6f522501aca52310cda19 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalRolesApi) r).listPrincipalRoles((SecurityContext) a[0]); }
    }
    public static class quarkusrestinvoker$assignCatalogRoleToPrincipalRole_cb42bea3e872556d80b96ed18a291ee395b27265 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalRolesApi) r).assignCatalogRoleToPrincipalRole((String) a[0], (String) a[1], (AdminModel.CatalogRoleRequest) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$updatePrincipalRole_33fe6fd43c6e5c0c52dcbaa2fd5cd0a4dfad2a18 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalRolesApi) r).updatePrincipalRole((String) a[0], (AdminModel.UpdateEntityRequest) a[1], (SecurityContext) a[2]); }
    }
}
