package org.apache.polaris.service.auth;

import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.core.HttpHeaders;

import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.polaris.service.context.CallContext;
import org.apache.polaris.service.context.ServiceRuntime;
import org.apache.polaris.service.persistence.Entity;

/**
 * polaris.authentication.type=internal: a call bound to this filter runs only with a valid bearer
 * token of its realm, as the token's principal, which must still exist.
 */
public class AuthenticationFilter implements ContainerRequestFilter {

    @Override
    public void filter(ContainerRequestContext request) {
        CallContext call = CallContext.of(request.getSecurityContext());
        String header = request.getHeaderString(HttpHeaders.AUTHORIZATION);
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            throw new NotAuthorizedException("Missing bearer token");
        }
        ServiceRuntime runtime = ServiceRuntime.get();
        TokenBroker.TokenClaims claims = runtime.tokenBroker().verify(header.substring(7).trim());
        if (!call.realm().equals(claims.realm())) {
            throw new NotAuthorizedException("Token was not issued for realm %s", call.realm());
        }
        Entity principal = runtime.store().get(call.realm(), claims.principalId())
                .filter(p -> p.type() == Entity.Type.PRINCIPAL)
                .orElseThrow(() -> new NotAuthorizedException("Unknown principal"));
        request.setSecurityContext(new CallContext(call.realm(), principal, claims.scope()));
    }
}
