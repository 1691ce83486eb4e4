package org.apache.polaris.service.persistence;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.iceberg.exceptions.AlreadyExistsException;

/** polaris.persistence.type=in-memory: principals live as long as the process. */
public class InMemoryPrincipalStore implements PrincipalStore {
    private final Map<String, Map<String, PrincipalRecord>> realms = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    private Map<String, PrincipalRecord> realm(String realm) {
        return realms.computeIfAbsent(realm, r -> new ConcurrentHashMap<>());
    }

    @Override
    public Optional<PrincipalRecord> findByName(String realm, String name) {
        return Optional.ofNullable(realm(realm).get(name));
    }

    @Override
    public Optional<PrincipalRecord> findByClientId(String realm, String clientId) {
        return realm(realm).values().stream().filter(p -> p.clientId().equals(clientId)).findFirst();
    }

    @Override
    public void create(String realm, PrincipalRecord principal) {
        if (realm(realm).putIfAbsent(principal.name(), principal) != null) {
            throw new AlreadyExistsException("Principal already exists: %s", principal.name());
        }
    }

    @Override
    public long nextId(String realm) {
        return ids.incrementAndGet();
    }
}
