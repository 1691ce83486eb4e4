package org.apache.polaris.service.catalog.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;
import java.util.Map;

/**
 * Request and response bodies of the catalog endpoints that Iceberg's REST API does not define; like
 * Iceberg's, their JSON fields are kebab-case.
 */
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

    public record GenericTable(String name, String format, String baseLocation, String doc,
            Map<String, String> properties) {
    }

    public record LoadGenericTableResponse(GenericTable table) {
    }

    /** A policy; inherited tells, among applicable policies, that it is attached to a parent of the target. */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public record Policy(String policyType, boolean inheritable, String name, String description, String content,
            int version, Boolean inherited) {
    }

    public record LoadPolicyResponse(Policy policy) {
    }
}
