package org.apache.polaris.service.context;

import jakarta.ws.rs.core.SecurityContext;

import java.security.Principal;
import java.util.Set;

import org.apache.polaris.service.persistence.Entity;

/**
 * The realm of a call and, once its bearer token is checked, the principal it runs as and the
 * token's scope, or for an external token the principal role names mapped from it. The
 * filters put it in place of the request's SecurityContext; resource methods take it from there.
 */
public record CallContext(String realm, Entity principal, String scope, Set<String> principalRoles)
        implements SecurityContext {

    /** A call whose active principal roles follow its token's scope. */
    public CallContext(String realm, Entity principal, String scope) {
        this(realm, principal, scope, null);
    }

    public static CallContext of(SecurityContext securityContext) {
        return (CallContext) securityContext;
    }

    @Override
    public Principal getUserPrincipal() {
        return principal == null ? null : principal::name;
    }

    @Override
    public boolean isUserInRole(String role) {
        return false;
    }

    @Override
    public boolean isSecure() {
        return false;
    }

    @Override
    public String getAuthenticationScheme() {
        return principal == null ? null : "Bearer";
    }
}
