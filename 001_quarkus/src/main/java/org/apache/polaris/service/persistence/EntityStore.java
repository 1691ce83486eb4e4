package org.apache.polaris.service.persistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.exceptions.NoSuchNamespaceException;
import org.apache.iceberg.exceptions.NotFoundException;

/** Entities and grants, per realm (polaris.persistence.type). */
public interface EntityStore {

    /** Stores a new entity with a new id; fails with AlreadyExistsException when its name is taken. */
    Entity create(String realm, Entity entity);

    /**
     * Stores the entity if the stored one still has the entity's version, with that version + 1;
     * fails with CommitFailedException when it has moved on, NotFoundException when it is gone.
     */
    Entity update(String realm, Entity entity);

    /** Drops the entity and the grants that name it. */
    void drop(String realm, Entity entity);

    Optional<Entity> get(String realm, long id);

    /** The child of the parent of the type's name space with that name (a view for a table name, say). */
    Optional<Entity> lookup(String realm, long parentId, Entity.Type type, String name);

    List<Entity> list(String realm, long parentId, Entity.Type type);

    void grant(String realm, GrantRecord grant);

    void revoke(String realm, GrantRecord grant);

    List<GrantRecord> grantsOn(String realm, long securableId);

    List<GrantRecord> grantsTo(String realm, long granteeId);

    /** The entities that the grantee holds grants of this privilege on (e.g. a principal's principal roles). */
    default List<Entity> securablesOf(String realm, long granteeId, String privilege) {
        return grantsTo(realm, granteeId).stream().filter(g -> g.privilege().equals(privilege))
                .flatMap(g -> get(realm, g.securableId()).stream()).toList();
    }

    /** The entities that hold grants of this privilege on the securable (e.g. a principal role's principals). */
    default List<Entity> granteesOf(String realm, long securableId, String privilege) {
        return grantsOn(realm, securableId).stream().filter(g -> g.privilege().equals(privilege))
                .flatMap(g -> get(realm, g.granteeId()).stream()).toList();
    }

    /** Deletes every entity and grant of the realm. */
    void purge(String realm);

    /** The entity of exactly this type, or NotFoundException. */
    default Entity require(String realm, long parentId, Entity.Type type, String name) {
        return lookup(realm, parentId, type, name).filter(e -> e.type() == type).orElseThrow(
                () -> new NotFoundException("%s does not exist: %s", type.name().toLowerCase().replace('_', ' '), name));
    }

    /** The namespace of the catalog with these levels, or NoSuchNamespaceException. */
    default Entity namespace(String realm, Entity catalog, List<String> levels) {
        Entity namespace = catalog;
        for (String level : levels) {
            namespace = lookup(realm, namespace.id(), Entity.Type.NAMESPACE, level).orElseThrow(
                    () -> new NoSuchNamespaceException("Namespace does not exist: %s", Namespace.of(levels.toArray(String[]::new))));
        }
        return namespace;
    }

    /** The entity and its parents, from its catalog (or the realm's level) down to itself. */
    default List<Entity> path(String realm, Entity entity) {
        List<Entity> path = new ArrayList<>(List.of(entity));
        for (Entity e = entity; e.parentId() != 0 && e.type() != Entity.Type.CATALOG; ) {
            e = get(realm, e.parentId()).orElseThrow();
            path.add(e);
        }
        Collections.reverse(path);
        return path;
    }
}
