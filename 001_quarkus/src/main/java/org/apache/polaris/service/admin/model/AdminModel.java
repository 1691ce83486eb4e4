/*
 * Defines immutable records for the management API's bodies: Principal and Role are views built
 * from stored entities, request records wrap those views or carry updates, and
 * PrincipalWithCredentials pairs a principal view with its new Credentials. Boxed fields such as
 * Long and Integer let a value be absent as null. The update requests carry currentEntityVersion,
 * which the update handlers require and pass to admin.update along with the stored entity.
 */
package org.apache.polaris.service.admin.model;

import java.util.List;
import java.util.Map;

import org.apache.polaris.service.auth.Credentials;

/** Request and response bodies of the management API. */
public final class AdminModel {
    /**
     * The private constructor keeps the class a holder for the nested records only.
     */
    private AdminModel() {
    }

    /**
     * clientId sits beside the ordinary properties, while the secret is never part of this view.
     */
    public record Principal(String name, String clientId, Map<String, String> properties, Long createTimestamp,
            Long lastUpdateTimestamp, Integer entityVersion) {
    }

    public record PrincipalWithCredentials(Principal principal, Credentials credentials) {
    }

    /**
     * credentialRotationRequired is a nullable Boolean, and createPrincipal treats null like
     * false.
     */
    public record CreatePrincipalRequest(Principal principal, Boolean credentialRotationRequired) {
    }

    /** A principal role or a catalog role. */
    public record Role(String name, Map<String, String> properties, Long createTimestamp, Long lastUpdateTimestamp,
            Integer entityVersion) {
    }

    public record PrincipalRoleRequest(Role principalRole) {
    }

    public record CatalogRoleRequest(Role catalogRole) {
    }

    /**
     * The principal and principal-role handlers reject a request without currentEntityVersion
     * before any update runs.
     */
    public record UpdateEntityRequest(Integer currentEntityVersion, Map<String, String> properties) {
    }

    public record Catalog(String type, String name, Map<String, String> properties,
            Map<String, Object> storageConfigInfo, Map<String, Object> connectionConfigInfo, Long createTimestamp,
            Long lastUpdateTimestamp, Integer entityVersion) {
    }

    public record CreateCatalogRequest(Catalog catalog) {
    }

    /**
     * Unlike UpdateEntityRequest, this also carries storage configuration alongside the
     * properties.
     */
    public record UpdateCatalogRequest(Integer currentEntityVersion, Map<String, String> properties,
            Map<String, Object> storageConfigInfo) {
    }

    /** A privilege on the catalog, a namespace, a table, a view or a policy. */
    public record Grant(String type, String privilege, List<String> namespace, String tableName, String viewName,
            String policyName) {
    }

    public record GrantRequest(Grant grant) {
    }
}
