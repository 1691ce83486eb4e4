/*
 * Drives the REST API of a server run as a separate process with two realms, POLARIS and OTHER,
 * each bootstrapped with its own root client id and secret. The server starts once before all
 * tests and stops after them. The helpers fetch a bearer token from the token endpoint, build
 * requests with an Authorization header, and parse response bodies as JSON. The tests cover token
 * issue and refusal, realm selection through the Polaris-Realm header, request ids in the log,
 * routing errors and the metrics endpoint.
 */
package org.apache.polaris.service.catalog.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.runner.ServerProcess;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The REST API through the server started as users start it. */
class RestApiTest {
    static ServerProcess server;
    static String api;

    @BeforeAll
    static void start() throws Exception {
        // Bootstrap entries are separated by semicolons, and each gives realm, client id and
        // secret in that order.
        server = ServerProcess.start("-Dpolaris.realm-context.realms=POLARIS,OTHER",
                "-Dpolaris.bootstrap.credentials=POLARIS,root-id,root-secret;OTHER,other-id,other-secret");
        api = server.api;
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    static String log() throws Exception {
        return server.log();
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return server.send(request);
    }

    static String bearer(String realm, String clientId, String secret) throws Exception {
        // Takes access_token from the token endpoint's JSON and prefixes it with "Bearer ", ready
        // for the Authorization header.
        return "Bearer " + json(server.tokenRequest(realm, clientId, secret)).get("access_token").asText();
    }

    static JsonNode json(HttpResponse<String> response) throws Exception {
        return new ObjectMapper().readTree(response.body());
    }

    static HttpRequest.Builder call(String path, String authorization) {
        return HttpRequest.newBuilder(URI.create(api + path)).header("Authorization", authorization);
    }

    @Test
    void rootCredentialsGetABearerTokenOfTheConfiguredLifetime() throws Exception {
        HttpResponse<String> response = server.tokenRequest("POLARIS", "root-id", "root-secret");
        assertEquals(200, response.statusCode());
        assertEquals("bearer", json(response).get("token_type").asText());
        // expires_in is in seconds, so the test expects a lifetime of one hour.
        assertEquals(3600, json(response).get("expires_in").asInt());
    }

    @Test
    void wrongSecretGetsAnOAuthError() throws Exception {
        HttpResponse<String> response = server.tokenRequest("POLARIS", "root-id", "wrong");
        assertEquals(401, response.statusCode());
        // invalid_client is the OAuth 2 error code for failed client authentication.
        assertEquals("invalid_client", json(response).get("error").asText());
    }

    @Test
    void configEndpointAnswersAnAuthenticatedCallerAndLogsItsRequestId() throws Exception {
        // The token comes from realm OTHER and the Polaris-Realm header also selects OTHER, so the
        // call is authenticated in the realm that issued it.
        HttpResponse<String> response = send(call("/api/catalog/v1/config", bearer("OTHER", "other-id",
                "other-secret")).header("Polaris-Realm", "OTHER").header("Polaris-Request-Id", "request-42"));
        assertEquals(200, response.statusCode());
        // The pause gives the server time to write the log line before the test reads it; the line
        // is expected to carry the request id and realm in brackets.
        Thread.sleep(500);
        assertTrue(log().contains("[request-42,OTHER]"));
    }

    @Test
    void callWithoutTokenIsUnauthorized() throws Exception {
        HttpResponse<String> response = send(HttpRequest.newBuilder(URI.create(api + "/api/catalog/v1/config")));
        assertEquals(401, response.statusCode());
        // The catalog API nests the status under error.code, unlike the flat OAuth error body of
        // the token endpoint.
        assertEquals(401, json(response).get("error").get("code").asInt());
    }

    @Test
    void tokenOfAnotherRealmIsUnauthorized() throws Exception {
        String token = bearer("POLARIS", "root-id", "root-secret");
        // A POLARIS token sent with the OTHER realm header is refused, so a token does not carry
        // over to another realm.
        assertEquals(401, send(call("/api/catalog/v1/config", token).header("Polaris-Realm", "OTHER")).statusCode());
    }

    @Test
    void routesReachTheirMethodsAndShowTemplatedUrisInMetrics() throws Exception {
        String token = bearer("POLARIS", "root-id", "root-secret");
        // No catalog named cat was created, so the namespace route answers 404; the path ending in
        // "nothing" gets 404 too, and the config route answers DELETE with 405.
        assertEquals(404, send(call("/api/catalog/v1/cat/namespaces/ns", token)).statusCode());
        assertEquals(404, send(call("/api/catalog/v1/cat/nothing", token)).statusCode());
        assertEquals(405, send(call("/api/catalog/v1/config", token).DELETE()).statusCode());
        // Metrics are read from the management address, and the expected label uses the route
        // template, so the request for namespace ns counts under {prefix} and {namespace}.
        String metrics = server.get(server.management + "/q/metrics").body();
        assertTrue(metrics.contains("uri=\"/api/catalog/v1/{prefix}/namespaces/{namespace}\""));
    }
}
