package org.apache.polaris.service.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.apache.polaris.service.auth.Credentials;
import org.apache.polaris.service.persistence.Entity;
import org.apache.polaris.service.persistence.EntityStore;
import org.apache.polaris.service.persistence.InMemoryEntityStore;
import org.junit.jupiter.api.Test;

class ServiceRuntimeTest {
    final EntityStore store = new InMemoryEntityStore();
    final ServiceRuntime runtime = new ServiceRuntime(new RealmContextResolver(
            new RealmContextResolverTest.Config(List.of("A", "B"), "Polaris-Realm", false)), "Request-Id", store, null, Map.of(), List.of(),
            "internal", null, null);

    @Test
    void givenRootCredentialsAreCheckedPerRealm() {
        runtime.bootstrap("A,root-id,root-secret");
        Entity root = store.lookup("A", 0, Entity.Type.PRINCIPAL, "root").orElseThrow();
        assertEquals("root-id", root.internal(Credentials.CLIENT_ID));
        assertTrue(Credentials.secretMatches(root, "root-secret"));
        assertFalse(Credentials.secretMatches(root, "other"));
        assertFalse(store.lookup("B", 0, Entity.Type.PRINCIPAL, "root").orElseThrow().internal(Credentials.CLIENT_ID)
                .equals("root-id"));
    }

    @Test
    void malformedCredentialsSettingIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> runtime.bootstrap("A,only-id"));
    }
}
