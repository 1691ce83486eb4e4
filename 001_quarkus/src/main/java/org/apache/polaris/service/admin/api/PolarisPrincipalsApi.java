/*
 * Serves the principal endpoints of the management API: creating, reading, listing, updating and
 * deleting principals, rotating their credentials, and assigning or revoking principal roles. Each
 * handler first calls AdminService.authorize with its operation name, then works on admin.store
 * within admin.realm through entities resolved by name. Credentials are produced by
 * Credentials.generate and written into the principal's internal properties with applyTo, while
 * the Credentials object itself is returned to the caller in a PrincipalWithCredentials. The
 * ROTATION_REQUIRED marker is set at creation when the request asks for it and removed on each
 * rotation. Role grants use PRINCIPAL_ROLE_USAGE, with the role as the first id and the principal
 * as the second.
 */
package org.apache.polaris.service.admin.api;

import static org.apache.polaris.service.admin.AdminService.principalView;
import static org.apache.polaris.service.admin.AdminService.required;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.List;
import java.util.Map;

import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.polaris.service.admin.AdminService;
import org.apache.polaris.service.admin.model.AdminModel;
import org.apache.polaris.service.auth.Authorizer;
import org.apache.polaris.service.auth.Credentials;
import org.apache.polaris.service.context.ServiceRuntime;
import org.apache.polaris.service.persistence.Entity;
import org.apache.polaris.service.persistence.GrantRecord;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class PolarisPrincipalsApi {
    /** The new principal with its credentials: the secret is shown this once, only its hash is kept. */
    public Response createPrincipal(AdminModel.CreatePrincipalRequest createPrincipalRequest, SecurityContext securityContext) {
        // authorize runs before the body is validated, so validation happens only once it has
        // returned.
        AdminService admin = AdminService.authorize(securityContext, "createPrincipal");
        AdminModel.Principal principal = required(createPrincipalRequest, AdminModel.CreatePrincipalRequest::principal, "principal");
        // Passing null is where this differs from rotateCredentials, which passes the principal's
        // existing client id.
        Credentials credentials = Credentials.generate(null);
        // applyTo starts from an empty map here, and the put below needs the returned map to be
        // mutable, since Map.of() itself is not.
        Map<String, String> internal = credentials.applyTo(Map.of());
        // Boolean.TRUE.equals treats both null and false as no rotation required, so omitting the
        // flag does not set the marker.
        if (Boolean.TRUE.equals(createPrincipalRequest.credentialRotationRequired())) {
            internal.put(Authorizer.ROTATION_REQUIRED, "true");
        }
        // The principal is stored with the request's name and properties, and the credential data
        // from applyTo goes into the internal map.
        Entity created = admin.create(Entity.Type.PRINCIPAL, 0, 0, principal.name(), principal.properties(), internal);
        // The Credentials object is placed in the response next to the stored principal's view, so
        // the caller receives it from this call.
        return AdminService.created(new AdminModel.PrincipalWithCredentials(principalView(created), credentials));
    }

    /** A new secret for the principal (by itself or a service admin); the old one stops working. */
    public Response rotateCredentials(String principalName, SecurityContext securityContext) {
        // The lambda hands authorize the named principal as the target, which is how a principal
        // can be allowed to rotate its own secret.
        AdminService admin = AdminService.authorize(securityContext, "rotateCredentials", a -> List.of(a.principal(principalName)));
        Entity principal = admin.principal(principalName);
        // Reusing the stored CLIENT_ID is what lets the principal keep its client id while the
        // secret changes.
        Credentials credentials = Credentials.generate(principal.internal(Credentials.CLIENT_ID));
        // applyTo starts from the principal's current internal properties, so other internal
        // entries are carried over into the new map.
        Map<String, String> internal = credentials.applyTo(principal.internalProperties());
        // A successful rotation clears the marker that createPrincipal may have set.
        internal.remove(Authorizer.ROTATION_REQUIRED);
        // The stored entity's own version is passed, so the caller supplies none; the ordinary
        // properties are kept as they are.
        Entity rotated = admin.update(principal, principal.entityVersion(), principal.properties(), internal);
        return AdminService.ok(new AdminModel.PrincipalWithCredentials(principalView(rotated), credentials));
    }

    public Response deletePrincipal(String principalName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "deletePrincipal");
        // The root check runs after authorization and before the lookup, so the root principal is
        // refused whether or not the caller could otherwise delete it.
        if (ServiceRuntime.ROOT.equals(principalName)) {
            throw new BadRequestException("The root principal cannot be deleted");
        }
        // The principal is resolved to its entity first, so an unknown name stops the call before
        // drop is reached.
        admin.store.drop(admin.realm, admin.principal(principalName));
        return AdminService.noContent();
    }

    public Response revokePrincipalRole(String principalName, String principalRoleName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "revokePrincipalRole");
        // The role id comes first and the principal id second, the same order assignPrincipalRole
        // uses when it makes the grant.
        admin.store.revoke(admin.realm, new GrantRecord(admin.principalRole(principalRoleName).id(),
                admin.principal(principalName).id(), GrantRecord.PRINCIPAL_ROLE_USAGE));
        return AdminService.noContent();
    }

    public Response getPrincipal(String principalName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "getPrincipal");
        return AdminService.ok(principalView(admin.principal(principalName)));
    }

    public Response listPrincipalRolesAssigned(String principalName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "listPrincipalRolesAssigned");
        // securablesOf returns what this principal holds with PRINCIPAL_ROLE_USAGE, which are its
        // principal roles, each shown through roleView.
        return AdminService.list("roles", admin.store.securablesOf(admin.realm, admin.principal(principalName).id(),
                GrantRecord.PRINCIPAL_ROLE_USAGE), AdminService::roleView);
    }

    public Response listPrincipals(SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "listPrincipals");
        // Lists every principal in the realm, each mapped through principalView.
        return AdminService.list("principals", admin.store.list(admin.realm, 0, Entity.Type.PRINCIPAL), AdminService::principalView);
    }

    public Response assignPrincipalRole(String principalName, AdminModel.PrincipalRoleRequest principalRoleRequest, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "assignPrincipalRole");
        AdminModel.Role role = required(principalRoleRequest, AdminModel.PrincipalRoleRequest::principalRole, "principalRole");
        // Only the role name from the body is used; both the role and the principal must resolve
        // before the grant is written.
        admin.store.grant(admin.realm, new GrantRecord(admin.principalRole(role.name()).id(),
                admin.principal(principalName).id(), GrantRecord.PRINCIPAL_ROLE_USAGE));
        // No body is sent with the created response, since a grant has no view of its own here.
        return AdminService.created(null);
    }

    public Response updatePrincipal(String principalName, AdminModel.UpdateEntityRequest updateEntityRequest, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "updatePrincipal");
        Entity principal = admin.principal(principalName);
        // The version the client last saw is required and goes to admin.update together with the
        // stored principal.
        Integer version = required(updateEntityRequest, AdminModel.UpdateEntityRequest::currentEntityVersion, "currentEntityVersion");
        // The stored internal properties are passed back unchanged, so an update of ordinary
        // properties keeps the credential data.
        return AdminService.ok(principalView(admin.update(principal, version, updateEntityRequest.properties(),
                principal.internalProperties())));
    }

    public static class quarkusrestinvoker$createPrincipal_4dcd9bb3353a54e712d4ffedba439ccf0af186a6 implements EndpointInvoker {
        /**
         * r is the resource instance and a holds the arguments in parameter order; each cast must
         * match the handler's signature or it throws ClassCastException.
         */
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
