/*
 * Serves the policy endpoints. Policies are POLICY entities inside a namespace. Attaching one to a
 * target is stored as a grant record whose securable is the target and whose grantee is the
 * policy, with the POLICY_ATTACHMENT privilege. Create and update check the type against
 * POLICY_TYPES and the content as JSON before writing. Attach, detach and drop work through these
 * grants, and getApplicablePolicies walks the store's path to the target, keeping one policy per
 * type. Most handlers authorize through IcebergRestCatalogApi.catalog before touching the store;
 * getApplicablePolicies builds its IcebergCatalog directly and authorizes the resolved target.
 */
package org.apache.polaris.service.catalog.api;

import static org.apache.polaris.service.catalog.api.PolarisCatalogGenericTableApi.required;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.polaris.service.catalog.iceberg.IcebergCatalog;
import org.apache.polaris.service.catalog.model.CatalogModel;
import org.apache.polaris.service.persistence.Entity;
import org.apache.polaris.service.persistence.GrantRecord;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class PolarisCatalogPolicyApi {
    /** The policy types that the service knows, each with whether the children of its target inherit it. */
    static final Map<String, Boolean> POLICY_TYPES = Map.of("system.data-compaction", true,
            "system.snapshot-expiry", true, "system.orphan-file-removal", false);
    /** A policy attached to a target: the target is the securable, the policy the grantee. */
    static final String POLICY_ATTACHMENT = "POLICY_ATTACHMENT";
    private static final Entity.Type POLICY = Entity.Type.POLICY;

    /**
     * Searches the POLICY children of the resolved namespace; a miss becomes NotFoundException.
     */
    private static Entity policy(IcebergCatalog catalog, Namespace namespace, String name) {
        return catalog.find(catalog.namespace(namespace), POLICY, name)
                .orElseThrow(() -> new NotFoundException("Policy does not exist: %s", name));
    }

    /**
     * Whether the policy is inheritable is looked up in POLICY_TYPES by its stored type. The
     * inherited argument is null for a plain load and true or false in the applicable list.
     */
    private static CatalogModel.Policy view(Entity policy, Boolean inherited) {
        return new CatalogModel.Policy(policy.internal("policy-type"), POLICY_TYPES.get(policy.internal("policy-type")),
                policy.name(), policy.internal("description"), policy.internal("content"), policy.entityVersion(), inherited);
    }

    private static Response load(Entity policy) {
        return IcebergRestCatalogApi.ok(new CatalogModel.LoadPolicyResponse(view(policy, null)));
    }

    /**
     * Parses the content only to prove it is JSON and returns the original string unchanged, so
     * stored content keeps its exact text. required throws BadRequestException, which the catch
     * does not take, so blank content is reported as missing rather than as invalid JSON.
     */
    private static String content(String content) {
        try {
            new ObjectMapper().readTree(required(content, "content"));
            return content;
        } catch (JsonProcessingException e) {
            throw new BadRequestException("Policy content is not JSON: %s", e.getOriginalMessage());
        }
    }

    /** The catalog, a namespace or a table-like entity (table, view or generic table) that a policy applies to. */
    private static Entity target(IcebergCatalog catalog, CatalogModel.PolicyTarget target) {
        // String.valueOf turns a null target or null type into the string "null", which matches no
        // branch and ends in the 400 below.
        String type = String.valueOf(target == null ? null : target.type());
        // A missing path becomes an empty list, so a table-like target without a path falls
        // through to the error.
        List<String> path = target == null || target.path() == null ? List.of() : target.path();
        if (type.equals("catalog")) {
            return catalog.entity();
        } else if (type.equals("namespace")) {
            return catalog.namespace(Namespace.of(path.toArray(String[]::new)));
        } else if (type.startsWith("table") && !path.isEmpty()) {
            Entity namespace = catalog.namespace(Namespace.of(path.subList(0, path.size() - 1).toArray(String[]::new)));
            return catalog.find(namespace, Entity.Type.TABLE, path.get(path.size() - 1)).or(() -> catalog.find(namespace,
                    Entity.Type.GENERIC_TABLE, path.get(path.size() - 1))).or(() -> catalog.find(namespace,
                    Entity.Type.VIEW, path.get(path.size() - 1)))
                    .orElseThrow(() -> new NoSuchTableException("Table does not exist: %s", path));
        }
        throw new BadRequestException("A policy target is catalog, namespace or table-like with a path, not %s", type);
    }

    /**
     * Unlike generic tables, a policy has no user properties; everything it stores is internal.
     */
    public Response createPolicy(String prefix, String namespace, CatalogModel.CreatePolicyRequest request, SecurityContext securityContext) {
        Namespace ns = IcebergRestCatalogApi.namespace(namespace);
        IcebergCatalog catalog = IcebergRestCatalogApi.catalog(securityContext, prefix, "createPolicy", ns, null, null);
        // A null request fails here as a missing name, before request.type() is read.
        String name = required(request == null ? null : request.name(), "name");
        if (!POLICY_TYPES.containsKey(request.type())) {
            throw new BadRequestException("Unknown policy type: %s", request.type());
        }
        // Content is validated by content() before the map is built, and the copy into a HashMap
        // lets description be added.
        Map<String, String> internal = new HashMap<>(Map.of("policy-type", request.type(), "content", content(request.content())));
        if (request.description() != null) {
            internal.put("description", request.description());
        }
        // The entity gets the catalog's id and the namespace's id, empty user properties, and the
        // type, content and description as internal properties.
        return load(catalog.store().create(catalog.realm(), Entity.of(POLICY, catalog.entity().id(),
                catalog.namespace(ns).id(), name, Map.of(), internal)));
    }

    public Response detachPolicy(String prefix, String namespace, String policyName, CatalogModel.DetachPolicyRequest detachPolicyRequest, SecurityContext securityContext) {
        Namespace ns = IcebergRestCatalogApi.namespace(namespace);
        IcebergCatalog catalog = IcebergRestCatalogApi.catalog(securityContext, prefix, "detachPolicy", ns, policyName, POLICY);
        // The target is resolved before the policy is looked up. The revoked record has the same
        // shape that attachPolicy grants: the target as securable and the policy as grantee.
        Entity target = target(catalog, detachPolicyRequest == null ? null : detachPolicyRequest.target());
        catalog.store().revoke(catalog.realm(), new GrantRecord(target.id(), policy(catalog, ns, policyName).id(), POLICY_ATTACHMENT));
        return IcebergRestCatalogApi.noContent();
    }

    /** A policy still attached somewhere stays, unless detachAll=true. */
    public Response dropPolicy(String prefix, String namespace, String policyName, String detachAll, SecurityContext securityContext) {
        Namespace ns = IcebergRestCatalogApi.namespace(namespace);
        IcebergCatalog catalog = IcebergRestCatalogApi.catalog(securityContext, prefix, "dropPolicy", ns, policyName, POLICY);
        Entity policy = policy(catalog, ns, policyName);
        // Only POLICY_ATTACHMENT grants to the policy block the drop. Boolean.parseBoolean treats
        // anything but a case-insensitive "true", including null, as false.
        if (!Boolean.parseBoolean(detachAll) && catalog.store().grantsTo(catalog.realm(), policy.id()).stream()
                .anyMatch(g -> g.privilege().equals(POLICY_ATTACHMENT))) {
            throw new BadRequestException("Policy %s is attached; drop it with detachAll=true", policyName);
        }
        catalog.store().drop(catalog.realm(), policy);
        return IcebergRestCatalogApi.noContent();
    }

    /**
     * The policies attached to the target and the inheritable ones attached to its parents, from the
     * catalog down; of each type the one attached lowest wins.
     */
    public Response getApplicablePolicies(String prefix, String pageToken, String pageSize, String namespace, String targetName, String policyType, SecurityContext securityContext) {
        // The catalog is built directly here, and authorization happens only once the target is
        // resolved.
        IcebergCatalog catalog = new IcebergCatalog(securityContext, prefix);
        // Without a namespace the target is the catalog itself; with a namespace but no targetName
        // it is that namespace.
        Entity target = namespace == null ? catalog.entity() : catalog.namespace(IcebergRestCatalogApi.namespace(namespace));
        if (targetName != null) {
            // A targetName needs a namespace, and required makes a null one a 400. Example: a
            // namespace with levels [a, b] and targetName t give path [a, b, t], which is resolved
            // as in target().
            List<String> path = new ArrayList<>(List.of(IcebergRestCatalogApi.namespace(required(namespace, "namespace")).levels()));
            path.add(targetName);
            target = target(catalog, new CatalogModel.PolicyTarget("table-like", path));
        }
        Map<String, CatalogModel.Policy> applicable = new LinkedHashMap<>();
        // authorize returns the target that was checked, and the store's path for it is walked
        // level by level. A later level's put replaces an earlier entry of the same type, so the
        // order of the path decides which attachment wins.
        for (Entity level : catalog.store().path(catalog.realm(), catalog.authorize("getApplicablePolicies", target))) {
            // Entities are compared by id, and every level other than the target itself counts as
            // inherited.
            boolean inherited = level.id() != target.id();
            // On inherited levels only types whose POLICY_TYPES flag is true pass, so an
            // orphan-file-removal policy on a namespace does not reach its tables. Example:
            // compaction policies on both the catalog and a namespace leave the namespace's,
            // marked inherited when the target is a table in it.
            catalog.store().granteesOf(catalog.realm(), level.id(), POLICY_ATTACHMENT).stream()
                    .filter(p -> !inherited || POLICY_TYPES.get(p.internal("policy-type")))
                    .filter(p -> policyType == null || policyType.equals(p.internal("policy-type")))
                    .forEach(p -> applicable.put(p.internal("policy-type"), view(p, inherited)));
        }
        // Paging runs over the merged list, which holds one entry per type in the order each type
        // was first seen.
        return PolarisCatalogGenericTableApi.page("applicable-policies", List.copyOf(applicable.values()), pageToken, pageSize);
    }

    public Response listPolicies(String prefix, String namespace, String pageToken, String pageSize, String policyType, SecurityContext securityContext) {
        Namespace ns = IcebergRestCatalogApi.namespace(namespace);
        IcebergCatalog catalog = IcebergRestCatalogApi.catalog(securityContext, prefix, "listPolicies", ns, null, null);
        // The type filter runs before paging, so page offsets count only the matching policies.
        return PolarisCatalogGenericTableApi.page("identifiers", catalog.store().list(catalog.realm(), catalog.namespace(ns).id(), POLICY)
                .stream().filter(p -> policyType == null || policyType.equals(p.internal("policy-type")))
                .map(p -> TableIdentifier.of(ns, p.name())).toList(), pageToken, pageSize);
    }

    /**
     * Only the named policy is loaded; its inherited field stays null.
     */
    public Response loadPolicy(String prefix, String namespace, String policyName, SecurityContext securityContext) {
        Namespace ns = IcebergRestCatalogApi.namespace(namespace);
        IcebergCatalog catalog = IcebergRestCatalogApi.catalog(securityContext, prefix, "loadPolicy", ns, policyName, POLICY);
        return load(policy(catalog, ns, policyName));
    }

    /** One policy of a type per target: a second of the same type is 409. */
    public Response attachPolicy(String prefix, String namespace, String policyName, CatalogModel.AttachPolicyRequest attachPolicyRequest, SecurityContext securityContext) {
        Namespace ns = IcebergRestCatalogApi.namespace(namespace);
        IcebergCatalog catalog = IcebergRestCatalogApi.catalog(securityContext, prefix, "attachPolicy", ns, policyName, POLICY);
        Entity policy = policy(catalog, ns, policyName);
        Entity target = target(catalog, attachPolicyRequest == null ? null : attachPolicyRequest.target());
        // Looks for a different policy of the same type that is already attached to the target.
        // Attaching the same policy again passes this check and goes on to the grant.
        catalog.store().granteesOf(catalog.realm(), target.id(), POLICY_ATTACHMENT).stream().filter(p -> p.id() != policy.id()
                && p.internal("policy-type").equals(policy.internal("policy-type"))).findFirst().ifPresent(p -> {
                    // Throwing inside ifPresent stops the call before the grant is written.
                    throw new AlreadyExistsException("Policy %s of the same type is already attached to %s", p.name(), target.name());
                });
        catalog.store().grant(catalog.realm(), new GrantRecord(target.id(), policy.id(), POLICY_ATTACHMENT));
        return IcebergRestCatalogApi.noContent();
    }

    /** Each update needs the current version and raises it (a stale one is 409). */
    public Response updatePolicy(String prefix, String namespace, String policyName, CatalogModel.UpdatePolicyRequest request, SecurityContext securityContext) {
        Namespace ns = IcebergRestCatalogApi.namespace(namespace);
        IcebergCatalog catalog = IcebergRestCatalogApi.catalog(securityContext, prefix, "updatePolicy", ns, policyName, POLICY);
        Entity policy = policy(catalog, ns, policyName);
        // The policy is looked up first, so a missing policy is reported before a missing version.
        if (request == null || request.currentPolicyVersion() == null) {
            throw new BadRequestException("Missing current-policy-version");
        }
        // Starts from a copy of the stored internal properties, so the type and any unchanged
        // content or description carry over; a null request field means keep the stored value.
        Map<String, String> internal = new HashMap<>(policy.internalProperties());
        if (request.content() != null) {
            internal.put("content", content(request.content()));
        }
        if (request.description() != null) {
            internal.put("description", request.description());
        }
        // atVersion sets the client's version on the entity, and the user properties pass through
        // unchanged. The store's update applies the result, and the entity it returns becomes the
        // response.
        return load(catalog.store().update(catalog.realm(), policy.atVersion(request.currentPolicyVersion())
                .withProperties(policy.properties(), internal)));
    }

    public static class quarkusrestinvoker$createPolicy_682840f8f309c3a039d4bde56a3be5a9056bac4f implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogPolicyApi) r).createPolicy((String) a[0], (String) a[1], (CatalogModel.CreatePolicyRequest) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$detachPolicy_621b394ad4e867c3c572bad9b70c691910fd45ec implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogPolicyApi) r).detachPolicy((String) a[0], (String) a[1], (String) a[2], (CatalogModel.DetachPolicyRequest) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$dropPolicy_d7d165c1b81b4cc91a69a3c22589c08a56516c57 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogPolicyApi) r).dropPolicy((String) a[0], (String) a[1], (String) a[2], (String) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$getApplicablePolicies_8b4cd369a22861189626d0d7b2dc0844cab9fdd3 implements EndpointInvoker {
        /**
         * Seven arguments by position: prefix, page token, page size, namespace, target name,
         * policy type, then the security context.
         */
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogPolicyApi) r).getApplicablePolicies((String) a[0], (String) a[1], (String) a[2], (String) a[3], (String) a[4], (String) a[5], (SecurityContext) a[6]); }
    }
    public static class quarkusrestinvoker$listPolicies_7c6c3c3f496de5ff416d19e35ef52a960d0fa785 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogPolicyApi) r).listPolicies((String) a[0], (String) a[1], (String) a[2], (String) a[3], (String) a[4], (SecurityContext) a[5]); }
    }
    public static class quarkusrestinvoker$loadPolicy_15b55fb650e8e04bcc32bc399d57613e0bea6956 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogPolicyApi) r).loadPolicy((String) a[0], (String) a[1], (String) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$attachPolicy_7d3b0dc5584a72f79718a3ee8294e53c13da714b implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogPolicyApi) r).attachPolicy((String) a[0], (String) a[1], (String) a[2], (CatalogModel.AttachPolicyRequest) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$updatePolicy_0bdb1bdc02ecabd858ac8479d0a1faf9072c39de implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogPolicyApi) r).updatePolicy((String) a[0], (String) a[1], (String) a[2], (CatalogModel.UpdatePolicyRequest) a[3], (SecurityContext) a[4]); }
    }
}
