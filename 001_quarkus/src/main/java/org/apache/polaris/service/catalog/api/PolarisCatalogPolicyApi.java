package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.service.catalog.model.CatalogModel;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class PolarisCatalogPolicyApi {

    public Response createPolicy(String prefix, String namespace, CatalogModel.CreatePolicyRequest createPolicyRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: createPolicy");
    }

    public Response detachPolicy(String prefix, String namespace, String policyName, CatalogModel.DetachPolicyRequest detachPolicyRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: detachPolicy");
    }

    public Response dropPolicy(String prefix, String namespace, String policyName, String detachAll, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: dropPolicy");
    }

    public Response getApplicablePolicies(String prefix, String pageToken, String pageSize, String namespace, String targetName, String policyType, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: getApplicablePolicies");
    }

    public Response listPolicies(String prefix, String namespace, String pageToken, String pageSize, String policyType, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listPolicies");
    }

    public Response loadPolicy(String prefix, String namespace, String policyName, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: loadPolicy");
    }

    public Response attachPolicy(String prefix, String namespace, String policyName, CatalogModel.AttachPolicyRequest attachPolicyRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: attachPolicy");
    }

    public Response updatePolicy(String prefix, String namespace, String policyName, CatalogModel.UpdatePolicyRequest updatePolicyRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: updatePolicy");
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
