package org.apache.polaris.service.persistence;

import java.util.Map;

/**
 * Everything the APIs create, in one realm: properties are what the API shows, internal properties
 * what only the service reads. The entity version starts at 1 and the store raises it on each update.
 */
public record Entity(long id, long catalogId, long parentId, Type type, String name, int entityVersion,
        long createTimestamp, long lastUpdateTimestamp, Map<String, String> properties,
        Map<String, String> internalProperties) {

    public enum Type {
        PRINCIPAL, PRINCIPAL_ROLE, CATALOG, CATALOG_ROLE, NAMESPACE, TABLE, VIEW, GENERIC_TABLE, POLICY;

        /** Tables, views and generic tables of a namespace share one name space. */
        public Type nameSpace() {
            return this == VIEW || this == GENERIC_TABLE ? TABLE : this;
        }
    }

    /** A new entity, not yet stored: the store gives it its id and timestamps. */
    public static Entity of(Type type, long catalogId, long parentId, String name, Map<String, String> properties,
            Map<String, String> internalProperties) {
        return new Entity(0, catalogId, parentId, type, name, 1, 0, 0, Map.copyOf(properties),
                Map.copyOf(internalProperties));
    }

    public Entity withProperties(Map<String, String> properties, Map<String, String> internalProperties) {
        return new Entity(id, catalogId, parentId, type, name, entityVersion, createTimestamp, lastUpdateTimestamp,
                Map.copyOf(properties), Map.copyOf(internalProperties));
    }

    /** This entity as the caller last saw it, at that version, for the store's compare-and-set. */
    public Entity atVersion(int entityVersion) {
        return new Entity(id, catalogId, parentId, type, name, entityVersion, createTimestamp, lastUpdateTimestamp,
                properties, internalProperties);
    }

    public Entity moveTo(long parentId, String name) {
        return new Entity(id, catalogId, parentId, type, name, entityVersion, createTimestamp, lastUpdateTimestamp,
                properties, internalProperties);
    }

    public String internal(String key) {
        return internalProperties.get(key);
    }
}
