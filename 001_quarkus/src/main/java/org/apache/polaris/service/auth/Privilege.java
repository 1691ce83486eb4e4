package org.apache.polaris.service.auth;

import java.util.Set;

/**
 * What a catalog role may be granted on a securable of its catalog, named SECURABLE_ACTION, plus
 * the service-level SERVICE_MANAGE_ACCESS that only the service-admin principal role holds. A
 * privilege implies itself and the ones listed with it; CATALOG_MANAGE_CONTENT implies everything
 * inside its catalog.
 */
public enum Privilege {
    SERVICE_MANAGE_ACCESS,
    CATALOG_MANAGE_ACCESS,
    CATALOG_READ_PROPERTIES,
    CATALOG_WRITE_PROPERTIES(CATALOG_READ_PROPERTIES),
    NAMESPACE_CREATE,
    NAMESPACE_LIST,
    NAMESPACE_DROP,
    NAMESPACE_READ_PROPERTIES,
    NAMESPACE_WRITE_PROPERTIES(NAMESPACE_READ_PROPERTIES),
    NAMESPACE_FULL_METADATA(NAMESPACE_CREATE, NAMESPACE_LIST, NAMESPACE_DROP, NAMESPACE_READ_PROPERTIES,
            NAMESPACE_WRITE_PROPERTIES),
    TABLE_CREATE,
    TABLE_LIST,
    TABLE_DROP,
    TABLE_READ_PROPERTIES,
    TABLE_WRITE_PROPERTIES(TABLE_READ_PROPERTIES),
    TABLE_READ_DATA(TABLE_READ_PROPERTIES),
    TABLE_WRITE_DATA(TABLE_READ_DATA, TABLE_READ_PROPERTIES, TABLE_WRITE_PROPERTIES),
    TABLE_FULL_METADATA(TABLE_CREATE, TABLE_LIST, TABLE_DROP, TABLE_READ_PROPERTIES, TABLE_WRITE_PROPERTIES),
    VIEW_CREATE,
    VIEW_LIST,
    VIEW_DROP,
    VIEW_READ_PROPERTIES,
    VIEW_WRITE_PROPERTIES(VIEW_READ_PROPERTIES),
    VIEW_FULL_METADATA(VIEW_CREATE, VIEW_LIST, VIEW_DROP, VIEW_READ_PROPERTIES, VIEW_WRITE_PROPERTIES),
    POLICY_CREATE,
    POLICY_LIST,
    POLICY_READ,
    POLICY_WRITE(POLICY_READ),
    POLICY_DROP,
    POLICY_ATTACH,
    POLICY_DETACH,
    POLICY_FULL_METADATA(POLICY_CREATE, POLICY_LIST, POLICY_READ, POLICY_WRITE, POLICY_DROP),
    CATALOG_MANAGE_CONTENT;

    private final Set<Privilege> implied;

    Privilege(Privilege... implied) {
        this.implied = Set.of(implied);
    }

    public boolean implies(Privilege needed) {
        if (this == CATALOG_MANAGE_CONTENT) {
            return needed != SERVICE_MANAGE_ACCESS && needed != CATALOG_MANAGE_ACCESS;
        }
        return this == needed || implied.contains(needed);
    }

    /** The securable type that the privilege is named after: CATALOG, NAMESPACE, TABLE, VIEW or POLICY. */
    public String securable() {
        return name().substring(0, name().indexOf('_'));
    }
}
