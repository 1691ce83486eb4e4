/*
 * Keeps each realm's entities and grants in maps for the process's lifetime. Every public method
 * is synchronized on the store, so each operation, such as a name check followed by an insert,
 * runs as one step. Ids come from one counter shared by all realms, and lookups and listings scan
 * the realm's entities.
 */
package org.apache.polaris.service.persistence;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.apache.iceberg.exceptions.NotFoundException;

/** polaris.persistence.type=in-memory: entities and grants live as long as the process. */
public class InMemoryEntityStore implements EntityStore {
    /**
     * Realms are created on first touch by any method, reads included, and removed by purge.
     */
    private final Map<String, Realm> realms = new ConcurrentHashMap<>();
    /**
     * incrementAndGet starts at 1, so no stored entity ever has id 0, the value used for
     * realm-level parent and catalog ids. Ids are unique across realms, not only within one.
     */
    private final AtomicLong ids = new AtomicLong();

    private static final class Realm {
        /**
         * These plain collections are only reached from synchronized methods, which guard them.
         */
        final Map<Long, Entity> entities = new HashMap<>();
        final Set<GrantRecord> grants = new HashSet<>();
    }

    private Realm realm(String realm) {
        return realms.computeIfAbsent(realm, r -> new Realm());
    }

    @Override
    public synchronized Entity create(String realm, Entity entity) {
        // The name check uses lookup, so a view cannot take the name of a table or generic table
        // under the same parent.
        checkNameFree(realm, entity.parentId(), entity.type(), entity.name());
        long now = System.currentTimeMillis();
        // The caller's id, version and timestamps are ignored. A new entity always gets a fresh
        // id, version 1 and equal create and update times.
        Entity stored = new Entity(ids.incrementAndGet(), entity.catalogId(), entity.parentId(), entity.type(),
                entity.name(), 1, now, now, entity.properties(), entity.internalProperties());
        realm(realm).entities.put(stored.id(), stored);
        return stored;
    }

    private void checkNameFree(String realm, long parentId, Entity.Type type, String name) {
        lookup(realm, parentId, type, name).ifPresent(e -> {
            throw new AlreadyExistsException("%s already exists: %s", e.type().name().toLowerCase().replace('_', ' '),
                    name);
        });
    }

    @Override
    public synchronized Entity update(String realm, Entity entity) {
        Entity current = get(realm, entity.id()).orElseThrow(() -> new NotFoundException("Not found: %s", entity.name()));
        // Compare-and-set: if the stored version is 3, an entity at version 3 is stored as 4,
        // while one at version 2 fails with CommitFailedException.
        if (current.entityVersion() != entity.entityVersion()) {
            throw new CommitFailedException("%s has changed: version %s, not %s", entity.name(),
                    current.entityVersion(), entity.entityVersion());
        }
        // Names are checked only on a move or rename; otherwise lookup would find the entity
        // itself and report it as a duplicate.
        if (current.parentId() != entity.parentId() || !current.name().equals(entity.name())) {
            checkNameFree(realm, entity.parentId(), entity.type(), entity.name());
        }
        // The create timestamp is kept from the stored entity, whatever the caller's copy says.
        Entity stored = new Entity(entity.id(), entity.catalogId(), entity.parentId(), entity.type(), entity.name(),
                entity.entityVersion() + 1, current.createTimestamp(), System.currentTimeMillis(),
                entity.properties(), entity.internalProperties());
        realm(realm).entities.put(stored.id(), stored);
        return stored;
    }

    @Override
    public synchronized void drop(String realm, Entity entity) {
        realm(realm).entities.remove(entity.id());
        // Grants are removed on both sides, so no grant is left pointing at the dropped id as
        // securable or grantee.
        realm(realm).grants.removeIf(g -> g.securableId() == entity.id() || g.granteeId() == entity.id());
    }

    @Override
    public synchronized Optional<Entity> get(String realm, long id) {
        return Optional.ofNullable(realm(realm).entities.get(id));
    }

    @Override
    public synchronized Optional<Entity> lookup(String realm, long parentId, Entity.Type type, String name) {
        // Matching is by name space, not exact type, so looking up a TABLE name can return a VIEW.
        // The first match is returned.
        return realm(realm).entities.values().stream().filter(e -> e.parentId() == parentId
                && e.type().nameSpace() == type.nameSpace() && e.name().equals(name)).findFirst();
    }

    @Override
    public synchronized List<Entity> list(String realm, long parentId, Entity.Type type) {
        // Unlike lookup, listing matches the exact type and sorts by name in String order, which
        // is case-sensitive.
        return realm(realm).entities.values().stream().filter(e -> e.parentId() == parentId && e.type() == type)
                .sorted((a, b) -> a.name().compareTo(b.name())).toList();
    }

    @Override
    public synchronized void grant(String realm, GrantRecord grant) {
        // Grants are records in a set, so granting an identical grant again changes nothing.
        realm(realm).grants.add(grant);
    }

    @Override
    public synchronized void revoke(String realm, GrantRecord grant) {
        realm(realm).grants.remove(grant);
    }

    @Override
    public synchronized List<GrantRecord> grantsOn(String realm, long securableId) {
        return realm(realm).grants.stream().filter(g -> g.securableId() == securableId).toList();
    }

    @Override
    public synchronized List<GrantRecord> grantsTo(String realm, long granteeId) {
        return realm(realm).grants.stream().filter(g -> g.granteeId() == granteeId).toList();
    }

    @Override
    public synchronized void purge(String realm) {
        // Dropping the Realm object clears all its entities and grants at once. The next call for
        // that realm starts from an empty one.
        realms.remove(realm);
    }
}
