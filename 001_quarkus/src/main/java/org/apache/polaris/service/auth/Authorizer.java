/*
 * Decides whether an authenticated call may run a named operation by walking from the caller's
 * principal to privileges. A static table maps each operation name to the privilege it needs.
 * authorize applies the credential-rotation gate, then lets holders of the service_admin principal
 * role run service-level operations. It then collects the catalog roles of the caller's active
 * principal roles and looks for a grant on any entity of the path that implies the needed
 * privilege. activePrincipalRoles picks the active principal roles from the call's mapped role
 * names or, failing those, from its token scope.
 */
package org.apache.polaris.service.auth;

import static org.apache.polaris.service.auth.Privilege.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.polaris.service.context.CallContext;
import org.apache.polaris.service.persistence.Entity;
import org.apache.polaris.service.persistence.EntityStore;
import org.apache.polaris.service.persistence.GrantRecord;

/**
 * The one authorization check: each operation (a REST method's name) needs one privilege, held by a
 * catalog role of the caller's active principal roles on the target or one of its parents.
 */
public class Authorizer {
    public static final String SERVICE_ADMIN = "service_admin";
    public static final String CATALOG_ADMIN = "catalog_admin";
    /**
     * Internal property of a principal; only the exact string "true" turns on the rotation gate in
     * authorize.
     */
    public static final String ROTATION_REQUIRED = "credential-rotation-required";
    /** Operations without a privilege need only some catalog role of the catalog. */
    private static final Map<String, Privilege> OPERATIONS = new HashMap<>();

    static {
        // These operations are gated by SERVICE_MANAGE_ACCESS, which authorize grants only through
        // the service_admin principal role and never through catalog grants.
        needs(SERVICE_MANAGE_ACCESS, "createPrincipal", "rotateCredentials", "deletePrincipal", "revokePrincipalRole",
                "getPrincipal", "listPrincipalRolesAssigned", "listPrincipals", "assignPrincipalRole",
                "updatePrincipal", "createPrincipalRole", "deletePrincipalRole", "getPrincipalRole",
                "listAssigneePrincipalsForPrincipalRole", "listPrincipalRoles", "updatePrincipalRole",
                "createCatalog", "deleteCatalog", "getCatalog", "listCatalogs", "updateCatalog");
        needs(CATALOG_MANAGE_ACCESS, "createCatalogRole", "revokeGrantFromCatalogRole", "deleteCatalogRole",
                "getCatalogRole", "listAssigneePrincipalRolesForCatalogRole", "listCatalogRoles",
                "listGrantsForCatalogRole", "addGrantToCatalogRole", "updateCatalogRole",
                "assignCatalogRoleToPrincipalRole", "revokeCatalogRoleFromPrincipalRole",
                "listCatalogRolesForPrincipalRole");
        // A null privilege sends getConfig to the catalog-membership check: any catalog role of
        // the path's first entity is enough.
        needs(null, "getConfig");
        needs(NAMESPACE_CREATE, "createNamespace");
        needs(NAMESPACE_LIST, "listNamespaces");
        needs(NAMESPACE_READ_PROPERTIES, "loadNamespaceMetadata", "namespaceExists");
        needs(NAMESPACE_WRITE_PROPERTIES, "updateProperties");
        needs(NAMESPACE_DROP, "dropNamespace");
        needs(TABLE_CREATE, "createTable", "registerTable", "createGenericTable");
        needs(TABLE_LIST, "listTables", "listGenericTables");
        needs(TABLE_READ_PROPERTIES, "loadTable", "tableExists", "loadGenericTable");
        needs(TABLE_READ_DATA, "loadCredentials", "reportMetrics");
        needs(TABLE_WRITE_DATA, "updateTable", "commitTransaction");
        needs(TABLE_DROP, "dropTable", "renameTable", "dropGenericTable");
        needs(TABLE_FULL_METADATA, "sendNotification");
        needs(VIEW_CREATE, "createView");
        needs(VIEW_LIST, "listViews");
        needs(VIEW_READ_PROPERTIES, "loadView", "viewExists");
        needs(VIEW_WRITE_PROPERTIES, "replaceView");
        needs(VIEW_DROP, "dropView", "renameView");
        needs(POLICY_CREATE, "createPolicy");
        needs(POLICY_LIST, "listPolicies");
        needs(POLICY_READ, "loadPolicy", "getApplicablePolicies");
        needs(POLICY_WRITE, "updatePolicy");
        needs(POLICY_DROP, "dropPolicy");
        needs(POLICY_ATTACH, "attachPolicy");
        needs(POLICY_DETACH, "detachPolicy");
    }

    /**
     * A later call naming the same operation overwrites the earlier privilege, since the map keeps
     * one value per key.
     */
    private static void needs(Privilege privilege, String... operations) {
        Arrays.stream(operations).forEach(operation -> OPERATIONS.put(operation, privilege));
    }

    private final EntityStore store;
    /**
     * When false, the rotation-required flag is ignored entirely.
     */
    private final boolean enforceRotation;

    public Authorizer(EntityStore store, boolean enforceRotation) {
        this.store = store;
        this.enforceRotation = enforceRotation;
    }

    /**
     * Passes if the caller may run the operation on the last entity of the path (catalog, namespaces,
     * target; empty for service-level calls), else ForbiddenException. A principal that must rotate its
     * credentials may only rotate its own.
     */
    public void authorize(CallContext call, String operation, List<Entity> path) {
        Entity principal = call.principal();
        // Own-credential rotation is recognised by the path's first entity being the caller. It
        // passes the rotation gate and, below, is allowed without any role check.
        boolean ownCredentials = operation.equals("rotateCredentials") && path.get(0).id() == principal.id();
        if (enforceRotation && "true".equals(principal.internal(ROTATION_REQUIRED)) && !ownCredentials) {
            throw new ForbiddenException("Principal '%s' must rotate its credentials first", principal.name());
        }
        // An operation missing from the table fails as IllegalStateException rather than
        // ForbiddenException, so it surfaces as a server error instead of a denial.
        if (!OPERATIONS.containsKey(operation)) {
            throw new IllegalStateException("No privilege for operation " + operation);
        }
        Privilege needed = OPERATIONS.get(operation);
        Set<Long> principalRoles = activePrincipalRoles(call);
        // service_admin is looked up by name under parent id 0 in the caller's realm. Holding it
        // among the active principal roles allows only SERVICE_MANAGE_ACCESS operations, not
        // catalog content.
        if (ownCredentials || needed == SERVICE_MANAGE_ACCESS && store.lookup(call.realm(), 0,
                Entity.Type.PRINCIPAL_ROLE, SERVICE_ADMIN).filter(r -> principalRoles.contains(r.id())).isPresent()) {
            return;
        }
        // Catalog role ids are the securables of CATALOG_ROLE_USAGE grants made to any active
        // principal role; roles reached through several principal roles appear once.
        Set<Long> catalogRoles = principalRoles.stream().flatMap(r -> store.grantsTo(call.realm(), r).stream())
                .filter(g -> g.privilege().equals(GrantRecord.CATALOG_ROLE_USAGE)).map(GrantRecord::securableId)
                .collect(Collectors.toSet());
        // Example: getConfig with path [catalog 7] passes when one of those catalog role entities
        // has catalogId 7.
        if (needed == null && catalogRoles.stream().flatMap(r -> store.get(call.realm(), r).stream())
                .anyMatch(r -> r.catalogId() == path.get(0).id())) {
            return;
        }
        // Grants on every path entity count, so a grant on the catalog or a parent namespace
        // covers the target. Each grant's privilege string goes through valueOf, which throws for
        // a name that isn't a Privilege constant. Example: TABLE_WRITE_DATA granted on namespace
        // ns implies TABLE_READ_PROPERTIES, so loadTable on ns.t passes.
        if (needed != null && needed != SERVICE_MANAGE_ACCESS && path.stream()
                .flatMap(e -> store.grantsOn(call.realm(), e.id()).stream())
                .filter(g -> catalogRoles.contains(g.granteeId()))
                .anyMatch(g -> Privilege.valueOf(g.privilege()).implies(needed))) {
            return;
        }
        throw new ForbiddenException("Principal '%s' is not authorized for op %s", principal.name(), operation);
    }

    /** The principal roles assigned to the caller that its token's scope, or its mapped roles, activate. */
    public Set<Long> activePrincipalRoles(CallContext call) {
        // A null scope gives an empty set; otherwise the trimmed scope is split on whitespace, so
        // "PRINCIPAL_ROLE:ALL PRINCIPAL_ROLE:etl" gives two entries. A scope naming the same entry
        // twice makes Set.of throw IllegalArgumentException.
        Set<String> scope = Set.of(call.scope() == null ? new String[0] : call.scope().trim().split("\\s+"));
        // Only roles assigned through PRINCIPAL_ROLE_USAGE are candidates. When the call carries
        // mapped role names, those alone decide and the scope is ignored; otherwise
        // PRINCIPAL_ROLE:ALL activates every assigned role and PRINCIPAL_ROLE:name activates just
        // that one.
        return store.securablesOf(call.realm(), call.principal().id(), GrantRecord.PRINCIPAL_ROLE_USAGE).stream()
                .filter(r -> call.principalRoles() != null ? call.principalRoles().contains(r.name())
                        : scope.contains("PRINCIPAL_ROLE:ALL") || scope.contains("PRINCIPAL_ROLE:" + r.name()))
                .map(Entity::id).collect(Collectors.toSet());
    }
}
