/*
 * Checks the authorizer's decisions against an in-memory store in realm "R" that holds a catalog,
 * namespace and table chain, a principal, a principal role and a catalog role. The constructor
 * links the principal to the principal role and that role to the catalog role. Each test then adds
 * one privilege grant and asks the authorizer about operations on a path of entities. Every
 * assertion expects either a pass or a ForbiddenException.
 */
package org.apache.polaris.service.auth;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.polaris.service.context.CallContext;
import org.apache.polaris.service.persistence.Entity;
import org.apache.polaris.service.persistence.EntityStore;
import org.apache.polaris.service.persistence.GrantRecord;
import org.apache.polaris.service.persistence.InMemoryEntityStore;
import org.junit.jupiter.api.Test;

/** Privileges reach the caller through its active principal roles, their catalog roles and the target's parents. */
class AuthorizerTest {
    /**
     * Declared first because the entity fields below call create during field initialisation, and
     * create writes into this store.
     */
    final EntityStore store = new InMemoryEntityStore();
    final Authorizer authorizer = new Authorizer(store, true);
    /**
     * Each create returns the stored entity, and the next field uses its id as the parent, so
     * catalog, namespace and table form a chain.
     */
    final Entity catalog = create(Entity.Type.CATALOG, 0, "c", Map.of());
    final Entity namespace = create(Entity.Type.NAMESPACE, catalog.id(), "ns", Map.of());
    final Entity table = create(Entity.Type.TABLE, namespace.id(), "t", Map.of());
    final Entity principal = create(Entity.Type.PRINCIPAL, 0, "p", Map.of());
    final Entity readers = create(Entity.Type.PRINCIPAL_ROLE, 0, "readers", Map.of());
    final Entity reader = create(Entity.Type.CATALOG_ROLE, catalog.id(), "reader", Map.of());

    AuthorizerTest() {
        // Without both links a privilege granted to the reader catalog role would not reach the
        // principal.
        store.grant("R", new GrantRecord(readers.id(), principal.id(), GrantRecord.PRINCIPAL_ROLE_USAGE));
        store.grant("R", new GrantRecord(reader.id(), readers.id(), GrantRecord.CATALOG_ROLE_USAGE));
    }

    Entity create(Entity.Type type, long parentId, String name, Map<String, String> internal) {
        // Only catalogs get 0 as the second argument of Entity.of, every other type gets 1; ids
        // come from the entity the store returns.
        return store.create("R", Entity.of(type, type == Entity.Type.CATALOG ? 0 : 1, parentId, name, Map.of(), internal));
    }

    void authorize(String scope, String operation, Entity... path) {
        // The path lists the target's ancestors from the catalog down, and realm "R" matches the
        // realm the grants were written under.
        authorizer.authorize(new CallContext("R", principal, scope), operation, List.of(path));
    }

    @Test
    void grantOnAParentReachesTheTargetThroughTheActiveRolesOnly() {
        // The grant sits on the namespace, not the table, so a pass below proves a parent's
        // privilege covers the table inside it.
        store.grant("R", new GrantRecord(namespace.id(), reader.id(), Privilege.TABLE_READ_DATA.name()));
        assertDoesNotThrow(() -> authorize("PRINCIPAL_ROLE:ALL", "loadTable", catalog, namespace, table));
        assertDoesNotThrow(() -> authorize("PRINCIPAL_ROLE:readers", "loadCredentials", catalog, namespace, table));
        // A scope naming a role the principal does not hold activates no role, so the same call is
        // refused.
        assertThrows(ForbiddenException.class, () -> authorize("PRINCIPAL_ROLE:other", "loadTable", catalog, namespace, table));
        // The read privilege does not cover updateTable, and the namespace grant does not cover
        // operations on the catalog or with an empty path.
        assertThrows(ForbiddenException.class, () -> authorize("PRINCIPAL_ROLE:ALL", "updateTable", catalog, namespace, table));
        assertThrows(ForbiddenException.class, () -> authorize("PRINCIPAL_ROLE:ALL", "listNamespaces", catalog));
        assertThrows(ForbiddenException.class, () -> authorize("PRINCIPAL_ROLE:ALL", "listPrincipals"));
    }

    @Test
    void manageContentImpliesEverythingInsideButNotAccess() {
        // Manage-content on the catalog is expected to cover dropTable deep inside it but not
        // createCatalogRole on the catalog itself.
        store.grant("R", new GrantRecord(catalog.id(), reader.id(), Privilege.CATALOG_MANAGE_CONTENT.name()));
        assertDoesNotThrow(() -> authorize("PRINCIPAL_ROLE:ALL", "dropTable", catalog, namespace, table));
        assertThrows(ForbiddenException.class, () -> authorize("PRINCIPAL_ROLE:ALL", "createCatalogRole", catalog));
    }

    @Test
    void principalThatMustRotateMayOnlyRotateItsOwnCredentials() {
        // The test keeps the entity update returns, with the rotation flag in its internal
        // properties, because the field principal still holds the entity without it.
        Entity fresh = store.update("R", principal.withProperties(Map.of(), Map.of(Authorizer.ROTATION_REQUIRED, "true")));
        store.grant("R", new GrantRecord(catalog.id(), reader.id(), Privilege.CATALOG_MANAGE_CONTENT.name()));
        CallContext call = new CallContext("R", fresh, "PRINCIPAL_ROLE:ALL");
        // Refused despite the manage-content grant, while rotateCredentials on a path holding only
        // the principal itself passes.
        assertThrows(ForbiddenException.class, () -> authorizer.authorize(call, "dropTable", List.of(catalog, namespace, table)));
        assertDoesNotThrow(() -> authorizer.authorize(call, "rotateCredentials", List.of(fresh)));
    }
}
