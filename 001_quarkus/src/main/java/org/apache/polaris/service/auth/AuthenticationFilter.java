/*
 * Authenticates each request from its bearer token and puts the resulting CallContext in place of
 * the request's security context. The realm comes from the context present when the filter runs.
 * The runtime's authentication type then sends the token to the internal check, to the OIDC
 * authenticator, or to the internal check with the OIDC authenticator as fallback. The internal
 * check verifies the token through the token broker, matches the token's realm and reloads its
 * principal from the store.
 */
package org.apache.polaris.service.auth;

import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.core.HttpHeaders;

import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.polaris.service.context.CallContext;
import org.apache.polaris.service.context.ServiceRuntime;
import org.apache.polaris.service.persistence.Entity;

/**
 * A call bound to this filter runs only with a valid bearer token of its realm, as the token's
 * principal, which must still exist. polaris.authentication.type names the tokens taken: the
 * service's own (internal), an external identity provider's (external), or either (mixed).
 */
public class AuthenticationFilter implements ContainerRequestFilter {

    @Override
    public void filter(ContainerRequestContext request) {
        CallContext call = CallContext.of(request.getSecurityContext());
        String header = request.getHeaderString(HttpHeaders.AUTHORIZATION);
        // regionMatches with ignoreCase accepts any casing of "Bearer " including its space, and
        // the substring below drops exactly those 7 characters before trimming.
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            throw new NotAuthorizedException("Missing bearer token");
        }
        ServiceRuntime runtime = ServiceRuntime.get();
        String token = header.substring(7).trim();
        request.setSecurityContext(switch (runtime.authenticationType()) {
            case "external" -> runtime.oidcAuthenticator().authenticate(runtime.store(), call.realm(), token);
            // Only a NotAuthorizedException from the internal check falls through to the external
            // one; any other exception propagates unchanged.
            case "mixed" -> {
                try {
                    yield internal(runtime, call.realm(), token);
                } catch (NotAuthorizedException e) {
                    yield runtime.oidcAuthenticator().authenticate(runtime.store(), call.realm(), token);
                }
            }
            // Any other value, including internal, takes the internal path.
            default -> internal(runtime, call.realm(), token);
        });
    }

    private static CallContext internal(ServiceRuntime runtime, String realm, String token) {
        TokenBroker.TokenClaims claims = runtime.tokenBroker().verify(token);
        // A correctly signed token naming another realm is refused, so a token works only in the
        // realm it carries.
        if (!realm.equals(claims.realm())) {
            throw new NotAuthorizedException("Token was not issued for realm %s", realm);
        }
        // If the principal was deleted since issue, or the id now holds a non-principal entity,
        // its still-unexpired token fails here.
        Entity principal = runtime.store().get(realm, claims.principalId())
                .filter(p -> p.type() == Entity.Type.PRINCIPAL)
                .orElseThrow(() -> new NotAuthorizedException("Unknown principal"));
        return new CallContext(realm, principal, claims.scope());
    }
}
