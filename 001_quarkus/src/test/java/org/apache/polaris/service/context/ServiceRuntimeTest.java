package org.apache.polaris.service.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.apache.polaris.service.persistence.InMemoryPrincipalStore;
import org.apache.polaris.service.persistence.PrincipalRecord;
import org.apache.polaris.service.persistence.PrincipalStore;
import org.junit.jupiter.api.Test;

class ServiceRuntimeTest {
    final PrincipalStore store = new InMemoryPrincipalStore();
    final ServiceRuntime runtime = new ServiceRuntime(new RealmContextResolver(
            new RealmContextResolverTest.Config(List.of("A", "B"), "Polaris-Realm", false)), "Request-Id", store, null);

    @Test
    void givenRootCredentialsAreCheckedPerRealm() {
        runtime.bootstrap("A,root-id,root-secret");
        PrincipalRecord root = store.findByClientId("A", "root-id").orElseThrow();
        assertEquals("root", root.name());
        assertTrue(root.secretMatches("root-secret"));
        assertFalse(root.secretMatches("other"));
        assertTrue(store.findByClientId("B", "root-id").isEmpty());
    }

    @Test
    void realmWithoutGivenCredentialsGetsNewOnes() {
        runtime.bootstrap("A,root-id,root-secret");
        assertFalse(store.findByName("B", "root").orElseThrow().clientId().equals("root-id"));
    }

    @Test
    void malformedCredentialsSettingIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> runtime.bootstrap("A,only-id"));
    }
}
