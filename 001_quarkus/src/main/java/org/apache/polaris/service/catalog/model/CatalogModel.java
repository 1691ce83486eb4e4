package org.apache.polaris.service.catalog.model;

import java.util.List;
import java.util.Map;

/** Request bodies of the catalog endpoints that Iceberg's REST API does not define. */
public final class CatalogModel {
    private CatalogModel() {
    }

    public record NotificationRequest(String notificationType, Map<String, Object> payload) {
    }

    public record CreateGenericTableRequest(String name, String format, String baseLocation, String doc,
            Map<String, String> properties) {
    }

    public record CreatePolicyRequest(String name, String type, String description, String content) {
    }

    public record UpdatePolicyRequest(String description, String content, Integer currentPolicyVersion) {
    }

    /** The catalog, a namespace or a table a policy applies to; path is its namespace levels and name. */
    public record PolicyTarget(String type, List<String> path) {
    }

    public record AttachPolicyRequest(PolicyTarget target, Map<String, String> parameters) {
    }

    public record DetachPolicyRequest(PolicyTarget target) {
    }
}
