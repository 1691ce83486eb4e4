package org.apache.polaris.service.persistence;

/**
 * One link of the grants relation: a principal role assigned to a principal (the role is the
 * securable), a catalog role assigned to a principal role, a catalog role's privilege on a
 * securable of its catalog, or a policy attached to its target (the target is the securable).
 */
public record GrantRecord(long securableId, long granteeId, String privilege) {
    public static final String PRINCIPAL_ROLE_USAGE = "PRINCIPAL_ROLE_USAGE";
    public static final String CATALOG_ROLE_USAGE = "CATALOG_ROLE_USAGE";
}
