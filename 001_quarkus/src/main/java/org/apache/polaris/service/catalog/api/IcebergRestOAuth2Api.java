/*
 * Serves the OAuth2 token endpoint for the client_credentials grant. A request gets 400 when the
 * runtime uses external authentication or when the grant type differs. Otherwise the principal of
 * the caller's realm whose stored client id matches is looked up and its secret is checked. The
 * runtime's token broker then issues a bearer token, with its maximum token lifetime as the
 * expiry. Every refusal is returned as an OAuth2-style JSON body through oauthError rather than
 * thrown.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.Map;
import java.util.Optional;

import org.apache.iceberg.rest.auth.OAuth2Properties;
import org.apache.iceberg.rest.responses.OAuthTokenResponse;
import org.apache.polaris.service.auth.Credentials;
import org.apache.polaris.service.auth.TokenBroker;
import org.apache.polaris.service.context.CallContext;
import org.apache.polaris.service.context.ServiceRuntime;
import org.apache.polaris.service.persistence.Entity;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class IcebergRestOAuth2Api {

    /** client_credentials grant: a principal of the call's realm gets a bearer token. */
    public Response getToken(String grantType, String clientId, String clientSecret, String scope,
            SecurityContext securityContext) {
        ServiceRuntime runtime = ServiceRuntime.get();
        // Checked before the grant type, so under external authentication even client_credentials
        // gets the unsupported-grant-type error.
        if ("external".equals(runtime.authenticationType())) {
            return oauthError(400, OAuth2Properties.UNSUPPORTED_GRANT_TYPE_ERROR,
                    "Tokens come from the external identity provider");
        }
        if (!"client_credentials".equals(grantType)) {
            return oauthError(400, OAuth2Properties.UNSUPPORTED_GRANT_TYPE_ERROR, "Unsupported grant type: " + grantType);
        }
        String realm = CallContext.of(securityContext).realm();
        // Lists the realm's principals under parent id 0 and takes the first whose client id
        // matches; only then is the secret checked. An unknown client id and a wrong secret both
        // end in the same empty Optional.
        Optional<Entity> principal = runtime.store().list(realm, 0, Entity.Type.PRINCIPAL).stream()
                .filter(p -> p.internal(Credentials.CLIENT_ID).equals(clientId)).findFirst()
                .filter(p -> Credentials.secretMatches(p, clientSecret));
        // Both failure cases give one identical 401, so the response does not tell which part was
        // wrong.
        if (principal.isEmpty()) {
            return oauthError(401, OAuth2Properties.INVALID_CLIENT_ERROR, "Invalid client credentials");
        }
        TokenBroker broker = runtime.tokenBroker();
        // The expiry is the broker's maximum token duration in whole seconds, cast to int; a
        // one-hour duration gives 3600.
        OAuthTokenResponse token = OAuthTokenResponse.builder()
                .withToken(broker.issue(realm, principal.get(), scope))
                .withTokenType("bearer")
                .withIssuedTokenType(OAuth2Properties.ACCESS_TOKEN_TYPE)
                .setExpirationInSeconds((int) broker.maxTokenGeneration().toSeconds())
                .build();
        return Response.ok(token, MediaType.APPLICATION_JSON_TYPE).build();
    }

    /**
     * Writes the body under the OAuth2 error and error_description keys. Map.of rejects null
     * values, so both strings must be non-null.
     */
    private static Response oauthError(int status, String error, String description) {
        return Response.status(status).type(MediaType.APPLICATION_JSON_TYPE)
                .entity(Map.of("error", error, "error_description", description)).build();
    }

    public static class quarkusrestinvoker$getToken_f6dd65d68bbb7be8bc087c1c82d2d2a56984933f implements EndpointInvoker {
        /**
         * Arguments arrive by position: grant type, client id, client secret, scope, then the
         * security context.
         */
        public Object invoke(Object r, Object[] a) { return ((IcebergRestOAuth2Api) r).getToken((String) a[0], (String) a[1], (String) a[2], (String) a[3], (SecurityContext) a[4]); }
    }
}
