package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.service.admin.model.AdminModel;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class PolarisPrincipalsApi {

    public Response createPrincipal(AdminModel.CreatePrincipalRequest createPrincipalRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: createPrincipal");
    }

    public Response rotateCredentials(String principalName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: rotateCredentials");
    }

    public Response deletePrincipal(String principalName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: deletePrincipal");
    }

    public Response revokePrincipalRole(String principalName, String principalRoleName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: revokePrincipalRole");
    }

    public Response getPrincipal(String principalName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: getPrincipal");
    }

    public Response listPrincipalRolesAssigned(String principalName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listPrincipalRolesAssigned");
    }

    public Response listPrincipals(SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listPrincipals");
    }

    public Response assignPrincipalRole(String principalName, AdminModel.PrincipalRoleRequest principalRoleRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: assignPrincipalRole");
    }

    public Response updatePrincipal(String principalName, AdminModel.UpdateEntityRequest updateEntityRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: updatePrincipal");
    }

    public static class quarkusrestinvoker$createPrincipal_4dcd9bb3353a54e712d4ffedba439ccf0af186a6 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalsApi) r).createPrincipal((AdminModel.CreatePrincipalRequest) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$rotateCredentials_c22db70612c18af617b98955d9ffa31d66ac3da9 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalsApi) r).rotateCredentials((String) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$deletePrincipal_3869270260295319fecfb2f6e69be1799e838135 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalsApi) r).deletePrincipal((String) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$revokePrincipalRole_a284375dce8d41e9092687a52e44a98ae035692b implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalsApi) r).revokePrincipalRole((String) a[0], (String) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$getPrincipal_0225b245f6d5b4fdde5cfdce215f1ba9d5f49534 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalsApi) r).getPrincipal((String) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$listPrincipalRolesAssigned_a845f50820a65090273892d784a1ab568cf79743 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalsApi) r).listPrincipalRolesAssigned((String) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$listPrincipals_5e1d76bfb3faf3df852e6c2b5e4dfb4f3205a59d implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalsApi) r).listPrincipals((SecurityContext) a[0]); }
    }
    public static class quarkusrestinvoker$assignPrincipalRole_cf154098463428eb81f634bb139ea65e778e39cf implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalsApi) r).assignPrincipalRole((String) a[0], (AdminModel.PrincipalRoleRequest) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$updatePrincipal_6d2b068e02ca9bde6ce3aad7fc6aed59900ed817 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalsApi) r).updatePrincipal((String) a[0], (AdminModel.UpdateEntityRequest) a[1], (SecurityContext) a[2]); }
    }
}
