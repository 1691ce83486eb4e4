/*
 * Starts a separate server for each option under test, since each needs its own -D settings, and
 * stops it in finally. Every check goes through the status of an authenticated principals listing.
 * That status shows the outcome: 200 when allowed, 401 when the token is refused, 403 when it is
 * accepted without the needed role, and 429 when rate limited. Root credentials are bootstrapped
 * the same way for every server, so token() can always obtain a root token.
 */
package org.apache.polaris.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.ServerProcess;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpRequest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The symmetric-key token broker, the rate limiter and mixed authentication, each through the server started as users start it. */
class OptionsTest {
    /**
     * Bootstraps the POLARIS realm's root principal with the client id and secret that token()
     * uses.
     */
    static final String ROOT = "-Dpolaris.bootstrap.credentials=POLARIS,root-id,root-secret";

    static String token(ServerProcess server) throws Exception {
        return server.token("root-id", "root-secret");
    }

    /**
     * Returns only the status code, which makes this one call a probe for authentication,
     * authorization and rate limiting.
     */
    static int principals(ServerProcess server, String token) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.api + "/api/management/v1/principals"))
                .header("Authorization", "Bearer " + token)).statusCode();
    }

    @Test
    void symmetricKeyTokensAreSignedWithTheSecretAndCheckedWithIt() throws Exception {
        ServerProcess server = ServerProcess.start(ROOT, "-Dpolaris.authentication.token-broker.type=symmetric-key",
                "-Dpolaris.authentication.token-broker.symmetric-key.secret=0123456789abcdef0123456789abcdef");
        try {
            String token = token(server);
            assertTrue(token.startsWith("eyJhbGciOiJIUzI1NiJ9."), token); // {"alg":"HS256"}
            assertEquals(200, principals(server, token));
            // A JWT has three dot-separated parts: header, claims and signature.
            String[] parts = token.split("\\.");
            // Puts an x in front of the jti value, which keeps the JSON valid but changes the
            // signed content. The claims are re-encoded as unpadded base64url and sent with the
            // old signature, which no longer matches and must give 401.
            String claims = new String(Base64.getUrlDecoder().decode(parts[1])).replace("\"jti\":\"", "\"jti\":\"x");
            assertEquals(401, principals(server, parts[0] + "." + Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(claims.getBytes()) + "." + parts[2]));
        } finally {
            server.stop();
        }
    }

    @Test
    void rateLimiterAnswers429OverTheLimitAndServesAgainAfterTheWindow() throws Exception {
        ServerProcess server = ServerProcess.start(ROOT, "-Dpolaris.rate-limiter.filter.type=default",
                "-Dpolaris.rate-limiter.token-bucket.requests-per-second=5", "-Dpolaris.rate-limiter.token-bucket.window=PT1S");
        try {
            String token = token(server);
            List<Integer> codes = new ArrayList<>();
            // Twelve quick requests exceed the five allowed per 1 s window, so at least one 429 is
            // expected. The exact count depends on timing, so it is not checked.
            for (int i = 0; i < 12; i++) {
                codes.add(principals(server, token));
            }
            assertTrue(codes.contains(429), codes.toString());
            // The management interface stays reachable while the API is throttled.
            assertEquals(200, server.get(server.management + "/q/health").statusCode());
            // Waiting 1100 ms, longer than the 1 s window, lets the bucket refill.
            Thread.sleep(1100);
            assertEquals(200, principals(server, token));
        } finally {
            server.stop();
        }
    }

    @Test
    void mixedAuthenticationTakesProviderTokensWithMappedRolesAndOwnTokens() throws Exception {
        int port;
        // Binds port 0 to get a free port and releases it so that the stub can take it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String idp = "http://localhost:" + port;
        // Runs the stub from its source file, on a path relative to the test's working directory,
        // listening on the chosen port.
        Process stub = new ProcessBuilder("java", "../stubs/IdentityProvider.java", String.valueOf(port)).start();
        ServerProcess server = null;
        try {
            // Blocks until the stub prints its first byte, so the server never starts before the
            // provider is reachable.
            stub.getInputStream().read(); // it prints once it serves
            // The mapper turns the group idp-service_admin into the principal role service_admin
            // through the regex idp-(.*) and the replacement $1.
            server = ServerProcess.start(ROOT, "-Dpolaris.authentication.type=mixed", "-Dquarkus.oidc.tenant-enabled=true",
                    "-Dquarkus.oidc.auth-server-url=" + idp, "-Dpolaris.oidc.principal-roles-mapper.mappings[0].regex=idp-(.*)",
                    "-Dpolaris.oidc.principal-roles-mapper.mappings[0].replacement=$1");
            assertEquals(200, principals(server, issue(server, idp, "{\"sub\":\"root\",\"groups\":[\"idp-service_admin\"]}")));
            // service_admin_x does not match idp-(.*), so no role is mapped. The token is
            // accepted, but the call is forbidden.
            assertEquals(403, principals(server, issue(server, idp, "{\"sub\":\"root\",\"groups\":[\"service_admin_x\"]}")));
            // The same claims with a different issuer are rejected as unauthenticated.
            assertEquals(401, principals(server, issue(server, idp,
                    "{\"sub\":\"root\",\"groups\":[\"idp-service_admin\"],\"iss\":\"http://elsewhere\"}")));
            // Under mixed authentication, the server's own tokens still work next to the
            // provider's tokens.
            assertEquals(200, principals(server, token(server)));
        } finally {
            // The server is still null if starting it threw.
            if (server != null) {
                server.stop();
            }
            stub.destroy();
        }
    }

    /**
     * Posts the raw claims to the stub's /token endpoint and returns the response body as the
     * token.
     */
    static String issue(ServerProcess server, String idp, String claims) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(idp + "/token")).POST(HttpRequest.BodyPublishers.ofString(claims)))
                .body();
    }
}
