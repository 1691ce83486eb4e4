/*
 * Serves the principal-role endpoints of the management API. Each handler first calls
 * AdminService.authorize with its operation name, then resolves roles and catalogs by name through
 * the returned object and reads or changes admin.store within admin.realm. Catalog-scoped handlers
 * also pass authorize a lambda that looks up the named catalog, so the check receives that catalog
 * as a target. A grant record names the catalog role first and the principal role second, with
 * type CATALOG_ROLE_USAGE, so assign, revoke and list must build it the same way. The nested
 * invokers unpack a positional argument array and call the matching handler.
 */
package org.apache.polaris.service.admin.api;

import static org.apache.polaris.service.admin.AdminService.required;
import static org.apache.polaris.service.admin.AdminService.roleView;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.List;
import java.util.Map;

import org.apache.polaris.service.admin.AdminService;
import org.apache.polaris.service.admin.model.AdminModel;
import org.apache.polaris.service.persistence.Entity;
import org.apache.polaris.service.persistence.GrantRecord;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class PolarisPrincipalRolesApi {
    public Response createPrincipalRole(AdminModel.PrincipalRoleRequest principalRoleRequest, SecurityContext securityContext) {
        // authorize runs before the body is validated or any name is looked up, so those steps
        // only happen once it has returned.
        AdminService admin = AdminService.authorize(securityContext, "createPrincipalRole");
        AdminModel.Role role = required(principalRoleRequest, AdminModel.PrincipalRoleRequest::principalRole, "principalRole");
        // The role is stored with the request's name and properties and an empty internal map, and
        // the created entity is turned back into a Role view for the response body.
        return AdminService.created(roleView(admin.create(Entity.Type.PRINCIPAL_ROLE, 0, 0, role.name(), role.properties(), Map.of())));
    }

    public Response deletePrincipalRole(String principalRoleName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "deletePrincipalRole");
        // The name is resolved to its stored entity first, and drop receives that entity rather
        // than the name.
        admin.store.drop(admin.realm, admin.principalRole(principalRoleName));
        return AdminService.noContent();
    }

    public Response revokeCatalogRoleFromPrincipalRole(String principalRoleName, String catalogName, String catalogRoleName, SecurityContext securityContext) {
        // The lambda returns a one-element list holding the named catalog, looked up through the
        // object authorize passes in.
        AdminService admin = AdminService.authorize(securityContext, "revokeCatalogRoleFromPrincipalRole", a -> List.of(a.catalog(catalogName)));
        // The catalog role id comes first and the principal role id second, the same order
        // assignCatalogRoleToPrincipalRole uses, so revoke names the record that assign created.
        admin.store.revoke(admin.realm, new GrantRecord(admin.catalogRole(catalogName, catalogRoleName).id(),
                admin.principalRole(principalRoleName).id(), GrantRecord.CATALOG_ROLE_USAGE));
        return AdminService.noContent();
    }

    public Response getPrincipalRole(String principalRoleName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "getPrincipalRole");
        return AdminService.ok(roleView(admin.principalRole(principalRoleName)));
    }

    public Response listAssigneePrincipalsForPrincipalRole(String principalRoleName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "listAssigneePrincipalsForPrincipalRole");
        // granteesOf returns the holders of PRINCIPAL_ROLE_USAGE on this role, which are the
        // principals assigned to it; each is rendered with principalView.
        return AdminService.list("principals", admin.store.granteesOf(admin.realm, admin.principalRole(principalRoleName).id(),
                GrantRecord.PRINCIPAL_ROLE_USAGE), AdminService::principalView);
    }

    public Response listCatalogRolesForPrincipalRole(String principalRoleName, String catalogName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "listCatalogRolesForPrincipalRole", a -> List.of(a.catalog(catalogName)));
        // The catalog id is needed because securablesOf returns catalog roles from every catalog
        // the principal role holds.
        long catalogId = admin.catalog(catalogName).id();
        // Only roles whose catalogId matches are kept: if the principal role holds roles in
        // catalogs 7 and 9 and catalogName resolves to 7, only the catalog-7 roles are returned.
        return AdminService.list("roles", admin.store.securablesOf(admin.realm, admin.principalRole(principalRoleName).id(),
                GrantRecord.CATALOG_ROLE_USAGE).stream().filter(r -> r.catalogId() == catalogId).toList(), AdminService::roleView);
    }

    public Response listPrincipalRoles(SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "listPrincipalRoles");
        // Lists every principal role in the realm, each mapped through roleView.
        return AdminService.list("roles", admin.store.list(admin.realm, 0, Entity.Type.PRINCIPAL_ROLE), AdminService::roleView);
    }

    public Response assignCatalogRoleToPrincipalRole(String principalRoleName, String catalogName, AdminModel.CatalogRoleRequest catalogRoleRequest, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "assignCatalogRoleToPrincipalRole", a -> List.of(a.catalog(catalogName)));
        // Only the name of the requested catalog role is used below; any properties or timestamps
        // in the body are ignored.
        AdminModel.Role role = required(catalogRoleRequest, AdminModel.CatalogRoleRequest::catalogRole, "catalogRole");
        // Both names must resolve before the grant is written, so an unknown catalog role or
        // principal role stops the call before anything is stored.
        admin.store.grant(admin.realm, new GrantRecord(admin.catalogRole(catalogName, role.name()).id(),
                admin.principalRole(principalRoleName).id(), GrantRecord.CATALOG_ROLE_USAGE));
        // No body is sent with the created response, since a grant has no view of its own here.
        return AdminService.created(null);
    }

    public Response updatePrincipalRole(String principalRoleName, AdminModel.UpdateEntityRequest updateEntityRequest, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "updatePrincipalRole");
        Entity role = admin.principalRole(principalRoleName);
        // The client must send the entity version it last saw, and that version goes to
        // admin.update together with the stored entity.
        Integer version = required(updateEntityRequest, AdminModel.UpdateEntityRequest::currentEntityVersion, "currentEntityVersion");
        // The request's properties are passed as the new properties, and the internal map is
        // passed as an empty map.
        return AdminService.ok(roleView(admin.update(role, version, updateEntityRequest.properties(), Map.of())));
    }

    public static class quarkusrestinvoker$createPrincipalRole_ae5ba0c0c077493e6b337491293aefdb83a42f2a implements EndpointInvoker {
        /**
         * r is the resource instance and a holds the arguments in parameter order, so each cast
         * must match the handler's signature or it throws ClassCastException.
         */
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalRolesApi) r).createPrincipalRole((AdminModel.PrincipalRoleRequest) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$deletePrincipalRole_1d60a87a376be62923f666ab1d59c879c2744f32 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalRolesApi) r).deletePrincipalRole((String) a[0], (SecurityContext) a[1]); }
    }
    public static class quarkusrestinvoker$revokeCatalogRoleFromPrincipalRole_cbbceb2bb9a79b78178436af3046c368e8d39258 implements EndpointInvoker {
        /**
         * The array carries four values: principal role name, catalog name, catalog role name,
         * then the security context.
         */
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
        /**
         * The order is principal role name, catalog name, request body, then the security context.
         */
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalRolesApi) r).assignCatalogRoleToPrincipalRole((String) a[0], (String) a[1], (AdminModel.CatalogRoleRequest) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$updatePrincipalRole_33fe6fd43c6e5c0c52dcbaa2fd5cd0a4dfad2a18 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisPrincipalRolesApi) r).updatePrincipalRole((String) a[0], (AdminModel.UpdateEntityRequest) a[1], (SecurityContext) a[2]); }
    }
}
