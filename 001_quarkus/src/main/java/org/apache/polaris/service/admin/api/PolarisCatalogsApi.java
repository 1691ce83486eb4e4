/*
 * REST endpoints for catalogs, catalog roles and their grants. Each method first calls
 * AdminService.authorize with its operation name, passing the catalog as path for role and grant
 * operations, then works through the returned service's store and answers with AdminService's
 * Response helpers. grant turns a request into a GrantRecord with the securable as first id and
 * the role as grantee, and grantView turns stored records back into the request's shape.
 */
package org.apache.polaris.service.admin.api;

import static org.apache.polaris.service.admin.AdminService.catalogView;
import static org.apache.polaris.service.admin.AdminService.required;
import static org.apache.polaris.service.admin.AdminService.roleView;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.NamespaceNotEmptyException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.polaris.service.admin.AdminService;
import org.apache.polaris.service.admin.model.AdminModel;
import org.apache.polaris.service.auth.Authorizer;
import org.apache.polaris.service.auth.Privilege;
import org.apache.polaris.service.persistence.Entity;
import org.apache.polaris.service.persistence.GrantRecord;
import org.apache.polaris.service.storage.CatalogStorage;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class PolarisCatalogsApi {
    /** A new catalog with its catalog-admin role, which manages it and is assigned to the service admins. */
    public Response createCatalog(AdminModel.CreateCatalogRequest createCatalogRequest, SecurityContext securityContext) {
        // Authorized with no path, since the catalog does not exist yet.
        AdminService admin = AdminService.authorize(securityContext, "createCatalog");
        // A missing body and a body without a catalog both answer 400 before anything is written.
        AdminModel.Catalog catalog = required(createCatalogRequest, AdminModel.CreateCatalogRequest::catalog, "catalog");
        // catalogInternals is evaluated as an argument before create runs, so a bad type, storage
        // or connection config is refused before the name check, and the catalog sits at top level
        // with ids 0 and 0.
        Entity created = admin.create(Entity.Type.CATALOG, 0, 0, catalog.name(), catalog.properties(),
                admin.catalogInternals(catalog.type(), catalog.properties(), catalog.storageConfigInfo(),
                        catalog.connectionConfigInfo()));
        // The admin role lives inside the new catalog, with its catalog id and parent id both set
        // to the catalog's id.
        Entity role = admin.create(Entity.Type.CATALOG_ROLE, created.id(), created.id(), Authorizer.CATALOG_ADMIN, Map.of(), Map.of());
        // Both privileges are granted with the catalog as securable and the new role as grantee.
        for (Privilege privilege : List.of(Privilege.CATALOG_MANAGE_ACCESS, Privilege.CATALOG_MANAGE_CONTENT)) {
            admin.store.grant(admin.realm, new GrantRecord(created.id(), role.id(), privilege.name()));
        }
        // Usage of the role then goes to the service-admin principal role, which is how
        // listAssigneePrincipalRolesForCatalogRole finds it as an assignee.
        admin.store.grant(admin.realm, new GrantRecord(role.id(), admin.principalRole(Authorizer.SERVICE_ADMIN).id(),
                GrantRecord.CATALOG_ROLE_USAGE));
        return AdminService.created(catalogView(created));
    }

    public Response createCatalogRole(String catalogName, AdminModel.CatalogRoleRequest catalogRoleRequest, SecurityContext securityContext) {
        // The path function looks the catalog up, so an unknown catalog answers 404 before the
        // privilege check.
        AdminService admin = AdminService.authorize(securityContext, "createCatalogRole", a -> List.of(a.catalog(catalogName)));
        AdminModel.Role role = required(catalogRoleRequest, AdminModel.CatalogRoleRequest::catalogRole, "catalogRole");
        // The role goes under the catalog, with catalog id and parent id equal.
        long catalogId = admin.catalog(catalogName).id();
        return AdminService.created(roleView(admin.create(Entity.Type.CATALOG_ROLE, catalogId, catalogId, role.name(), role.properties(), Map.of())));
    }

    public Response revokeGrantFromCatalogRole(String catalogName, String catalogRoleName, String cascade, AdminModel.GrantRequest grantRequest, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "revokeGrantFromCatalogRole", a -> List.of(a.catalog(catalogName)));
        // The record is built exactly as addGrantToCatalogRole builds it, so the request must name
        // the same type, privilege and securable that was granted.
        admin.store.revoke(admin.realm, grant(admin, catalogName, catalogRoleName, grantRequest));
        return AdminService.noContent();
    }

    /** A catalog that still holds namespaces stays; its catalog roles go with it. */
    public Response deleteCatalog(String catalogName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "deleteCatalog");
        Entity catalog = admin.catalog(catalogName);
        // The check comes before anything is dropped, so a refused delete also leaves the roles in
        // place.
        if (!admin.store.list(admin.realm, catalog.id(), Entity.Type.NAMESPACE).isEmpty()) {
            throw new NamespaceNotEmptyException("Catalog %s still holds namespaces", catalogName);
        }
        // The catalog's roles are dropped first, then the catalog itself.
        admin.store.list(admin.realm, catalog.id(), Entity.Type.CATALOG_ROLE).forEach(r -> admin.store.drop(admin.realm, r));
        admin.store.drop(admin.realm, catalog);
        return AdminService.noContent();
    }

    public Response deleteCatalogRole(String catalogName, String catalogRoleName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "deleteCatalogRole", a -> List.of(a.catalog(catalogName)));
        // catalogRole resolves the catalog and then the role, so an unknown name at either level
        // answers 404 and nothing is dropped.
        admin.store.drop(admin.realm, admin.catalogRole(catalogName, catalogRoleName));
        return AdminService.noContent();
    }

    public Response getCatalog(String catalogName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "getCatalog");
        return AdminService.ok(catalogView(admin.catalog(catalogName)));
    }

    public Response getCatalogRole(String catalogName, String catalogRoleName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "getCatalogRole", a -> List.of(a.catalog(catalogName)));
        return AdminService.ok(roleView(admin.catalogRole(catalogName, catalogRoleName)));
    }

    public Response listAssigneePrincipalRolesForCatalogRole(String catalogName, String catalogRoleName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "listAssigneePrincipalRolesForCatalogRole", a -> List.of(a.catalog(catalogName)));
        // Grantees of CATALOG_ROLE_USAGE on this role are the principal roles it is assigned to,
        // such as the service-admin role from createCatalog.
        return AdminService.list("roles", admin.store.granteesOf(admin.realm, admin.catalogRole(catalogName, catalogRoleName).id(),
                GrantRecord.CATALOG_ROLE_USAGE), AdminService::roleView);
    }

    public Response listCatalogRoles(String catalogName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "listCatalogRoles", a -> List.of(a.catalog(catalogName)));
        // Lists under the catalog's id, the parent that both create methods give their roles.
        return AdminService.list("roles", admin.store.list(admin.realm, admin.catalog(catalogName).id(), Entity.Type.CATALOG_ROLE), AdminService::roleView);
    }

    public Response listCatalogs(SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "listCatalogs");
        // Catalogs sit under parent 0, where createCatalog puts them.
        return AdminService.list("catalogs", admin.store.list(admin.realm, 0, Entity.Type.CATALOG), AdminService::catalogView);
    }

    public Response listGrantsForCatalogRole(String catalogName, String catalogRoleName, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "listGrantsForCatalogRole", a -> List.of(a.catalog(catalogName)));
        // grantsTo lists the records that have this role as grantee, and grantView fetches each
        // securable again to rebuild its grant.
        return AdminService.ok(Map.of("grants", admin.store.grantsTo(admin.realm, admin.catalogRole(catalogName, catalogRoleName).id())
                .stream().map(g -> grantView(admin, g)).toList()));
    }

    public Response addGrantToCatalogRole(String catalogName, String catalogRoleName, AdminModel.GrantRequest grantRequest, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "addGrantToCatalogRole", a -> List.of(a.catalog(catalogName)));
        // grant builds and checks the record before the store sees it.
        GrantRecord grant = grant(admin, catalogName, catalogRoleName, grantRequest);
        admin.store.grant(admin.realm, grant);
        // The 201 body is rebuilt from the stored securable by grantView rather than copied from
        // the request; for example, a request typed "Table" answers with type "table".
        return AdminService.created(grantView(admin, grant));
    }

    public Response updateCatalog(String catalogName, AdminModel.UpdateCatalogRequest updateCatalogRequest, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "updateCatalog");
        Entity catalog = admin.catalog(catalogName);
        // The catalog lookup above runs first, so an unknown catalog answers 404 even when the
        // body is missing.
        Integer version = required(updateCatalogRequest, AdminModel.UpdateCatalogRequest::currentEntityVersion, "currentEntityVersion");
        // Without new properties or storage the stored ones are kept, but both still go back
        // through catalogInternals, so the storage is revalidated against the properties in use.
        Map<String, String> properties = updateCatalogRequest.properties() != null ? updateCatalogRequest.properties() : catalog.properties();
        Map<String, Object> storage = updateCatalogRequest.storageConfigInfo() != null ? updateCatalogRequest.storageConfigInfo()
                : CatalogStorage.of(catalog).info();
        // Starting from every stored internal property keeps CONNECTION_CONFIG, because
        // catalogInternals gets null connection info and so never writes that key, while putAll
        // replaces the type and storage keys.
        Map<String, String> internal = new HashMap<>(catalog.internalProperties());
        // The type is the stored one, so an update can never switch a catalog between INTERNAL and
        // EXTERNAL.
        internal.putAll(admin.catalogInternals(catalog.internal(AdminService.CATALOG_TYPE), properties, storage, null));
        // update refuses a stale version and runs the properties through checkProperties once
        // more.
        return AdminService.ok(catalogView(admin.update(catalog, version, properties, internal)));
    }

    public Response updateCatalogRole(String catalogName, String catalogRoleName, AdminModel.UpdateEntityRequest updateEntityRequest, SecurityContext securityContext) {
        AdminService admin = AdminService.authorize(securityContext, "updateCatalogRole", a -> List.of(a.catalog(catalogName)));
        // The role is looked up before the body is checked, so an unknown role answers 404 first.
        Entity role = admin.catalogRole(catalogName, catalogRoleName);
        Integer version = required(updateEntityRequest, AdminModel.UpdateEntityRequest::currentEntityVersion, "currentEntityVersion");
        return AdminService.ok(roleView(admin.update(role, version, updateEntityRequest.properties(), Map.of())));
    }

    /**
     * The grant that the request names: a privilege of the catalog role on the catalog, a namespace, a
     * table, a view or a policy. Privileges named after a securable apply to it and to what lies below.
     */
    private static GrantRecord grant(AdminService admin, String catalogName, String catalogRoleName, AdminModel.GrantRequest request) {
        // A request without a grant answers 400 before any lookup.
        AdminModel.Grant grant = required(request, AdminModel.GrantRequest::grant, "grant");
        // catalogRole already resolves the catalog, so an unknown catalog fails there, and the
        // catalog is fetched again to serve as securable or namespace root.
        Entity role = admin.catalogRole(catalogName, catalogRoleName);
        Entity catalog = admin.catalog(catalogName);
        // The type is upper-cased, so "table" and "Table" both match TABLE, and a null type
        // becomes the string "NULL".
        String type = String.valueOf(grant.type()).toUpperCase();
        // Privileges match by exact enum name, and SERVICE_MANAGE_ACCESS is filtered out, so
        // asking for it answers "Unknown privilege" like a name that does not exist.
        Privilege privilege = List.of(Privilege.values()).stream().filter(p -> p.name().equals(grant.privilege())
                && p != Privilege.SERVICE_MANAGE_ACCESS).findFirst()
                .orElseThrow(() -> new BadRequestException("Unknown privilege: %s", grant.privilege()));
        // Any privilege may go on a catalog, any whose securable is not CATALOG may go on a
        // namespace, and otherwise the securable must equal the type. For example, a privilege
        // with securable TABLE passes on a catalog, namespace or table, but on a view the last
        // test fails and the request answers 400.
        if (!type.equals("CATALOG") && !(type.equals("NAMESPACE") && !privilege.securable().equals("CATALOG"))
                && !type.equals(privilege.securable())) {
            throw new BadRequestException("Privilege %s cannot be granted on a %s", privilege, grant.type());
        }
        // Every securable below the catalog needs the namespace, resolved inside the catalog, and
        // tables, views and policies are then looked up inside that namespace.
        Entity securable = type.equals("CATALOG") ? catalog : admin.store.namespace(admin.realm, catalog,
                required(grant, AdminModel.Grant::namespace, "namespace"));
        securable = switch (type) {
            case "CATALOG", "NAMESPACE" -> securable;
            // A VIEW result is filtered out, so naming a view as a table answers
            // NoSuchTableException, as a missing table does.
            case "TABLE" -> admin.store.lookup(admin.realm, securable.id(), Entity.Type.TABLE,
                    required(grant, AdminModel.Grant::tableName, "tableName")).filter(e -> e.type() != Entity.Type.VIEW)
                    .orElseThrow(() -> new NoSuchTableException("Table does not exist: %s", grant.tableName()));
            case "VIEW" -> admin.store.require(admin.realm, securable.id(), Entity.Type.VIEW,
                    required(grant, AdminModel.Grant::viewName, "viewName"));
            // Any other type that passed the check above is treated as a policy.
            default -> admin.store.require(admin.realm, securable.id(), Entity.Type.POLICY,
                    required(grant, AdminModel.Grant::policyName, "policyName"));
        };
        // Securable id first, role id as grantee and privilege by name make the same record that
        // the store grants, revokes and lists.
        return new GrantRecord(securable.id(), role.id(), privilege.name());
    }

    private static AdminModel.Grant grantView(AdminService admin, GrantRecord grant) {
        // A record whose securable no longer exists throws NoSuchElementException here.
        Entity securable = admin.store.get(admin.realm, grant.securableId()).orElseThrow();
        // The namespace list keeps only namespace entries from the securable's path, in the order
        // path returns them.
        List<String> namespace = admin.store.path(admin.realm, securable).stream()
                .filter(e -> e.type() == Entity.Type.NAMESPACE).map(Entity::name).toList();
        // GENERIC_TABLE is shown as "table", and every other type uses its lower-cased enum name,
        // so VIEW gives "view".
        String type = securable.type() == Entity.Type.GENERIC_TABLE ? "table" : securable.type().name().toLowerCase();
        // Only the name field that matches the type is filled, and a catalog grant carries no
        // namespace.
        return new AdminModel.Grant(type, grant.privilege(), type.equals("catalog") ? null : namespace,
                type.equals("table") ? securable.name() : null, type.equals("view") ? securable.name() : null,
                type.equals("policy") ? securable.name() : null);
    }

    /**
     * Each invoker casts the resource and each array element to the endpoint's parameter types in
     * order, so an element of the wrong type throws ClassCastException before the endpoint runs.
     */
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
