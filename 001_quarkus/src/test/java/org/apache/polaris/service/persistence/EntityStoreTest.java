package org.apache.polaris.service.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.junit.jupiter.api.Test;

/** The store's rules, which every persistence type keeps: each store's test class runs them. */
abstract class EntityStoreTest {
    EntityStore store = newStore();

    abstract EntityStore newStore();

    Entity create(Entity.Type type, long parentId, String name) {
        return store.create("R", Entity.of(type, 0, parentId, name, Map.of(), Map.of()));
    }

    @Test
    void staleVersionLosesTheCompareAndSet() {
        Entity catalog = create(Entity.Type.CATALOG, 0, "c");
        Entity updated = store.update("R", catalog.withProperties(Map.of("k", "v"), Map.of()));
        assertEquals(2, updated.entityVersion());
        assertThrows(CommitFailedException.class, () -> store.update("R", catalog.withProperties(Map.of(), Map.of())));
        assertEquals(Map.of("k", "v"), store.get("R", catalog.id()).orElseThrow().properties());
    }

    @Test
    void tablesViewsAndGenericTablesShareANameSpaceButPoliciesAndRealmsDoNot() {
        Entity namespace = create(Entity.Type.NAMESPACE, create(Entity.Type.CATALOG, 0, "c").id(), "ns");
        Entity table = create(Entity.Type.TABLE, namespace.id(), "t");
        assertThrows(AlreadyExistsException.class, () -> create(Entity.Type.VIEW, namespace.id(), "t"));
        assertThrows(AlreadyExistsException.class, () -> create(Entity.Type.GENERIC_TABLE, namespace.id(), "t"));
        create(Entity.Type.POLICY, namespace.id(), "t");
        Entity view = create(Entity.Type.VIEW, namespace.id(), "v");
        assertThrows(AlreadyExistsException.class, () -> store.update("R", view.moveTo(namespace.id(), "t")));
        assertEquals(List.of(table), store.list("R", namespace.id(), Entity.Type.TABLE));
        store.create("OTHER", Entity.of(Entity.Type.CATALOG, 0, 0, "c", Map.of(), Map.of()));
    }

    @Test
    void droppingAnEntityDropsTheGrantsThatNameIt() {
        Entity catalog = create(Entity.Type.CATALOG, 0, "c");
        Entity role = create(Entity.Type.CATALOG_ROLE, catalog.id(), "r");
        Entity principalRole = create(Entity.Type.PRINCIPAL_ROLE, 0, "p");
        store.grant("R", new GrantRecord(catalog.id(), role.id(), "TABLE_READ_DATA"));
        store.grant("R", new GrantRecord(role.id(), principalRole.id(), GrantRecord.CATALOG_ROLE_USAGE));
        store.drop("R", role);
        assertTrue(store.grantsOn("R", catalog.id()).isEmpty());
        assertTrue(store.grantsTo("R", principalRole.id()).isEmpty());
        store.purge("R");
        assertTrue(store.get("R", catalog.id()).isEmpty());
    }
}
