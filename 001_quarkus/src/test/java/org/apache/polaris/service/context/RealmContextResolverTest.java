package org.apache.polaris.service.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.junit.jupiter.api.Test;

class RealmContextResolverTest {
    record Config(List<String> realms, String headerName, boolean requireHeader) implements RealmContextConfiguration {
    }

    static final RealmContextResolver OPTIONAL = new RealmContextResolver(
            new Config(List.of("POLARIS", "OTHER"), "Polaris-Realm", false));

    @Test
    void headerPicksAKnownRealm() {
        assertEquals("OTHER", OPTIONAL.resolve("OTHER"));
    }

    @Test
    void missingHeaderMeansTheFirstRealm() {
        assertEquals("POLARIS", OPTIONAL.resolve(null));
    }

    @Test
    void missingHeaderIsRefusedWhenRequired() {
        RealmContextResolver required = new RealmContextResolver(new Config(List.of("POLARIS"), "Polaris-Realm", true));
        assertThrows(BadRequestException.class, () -> required.resolve(""));
    }

    @Test
    void unknownRealmIsRefused() {
        assertThrows(NotFoundException.class, () -> OPTIONAL.resolve("NOPE"));
    }
}
