/*
 * Drives the management API over HTTP against one shared server, acting as root and as principals
 * that root creates. Each helper builds its JSON by hand, and `as` both prefixes the management
 * path and asserts the expected status, using the body as the failure message. The server allows
 * only FILE storage, enforces required credential rotation and reserves the polaris. property
 * prefix, and the tests rely on these settings.
 */
package org.apache.polaris.service.admin.api;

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

/** The management API through the server started as users start it, as root and as principals it creates. */
class ManagementApiTest {
    static ServerProcess server;
    static String root;

    @BeforeAll
    static void start() throws Exception {
        server = ServerProcess.start("-Dpolaris.bootstrap.credentials=POLARIS,root-id,root-secret",
                "-Dpolaris.features.\"SUPPORTED_CATALOG_STORAGE_TYPES\"=[\"FILE\"]",
                "-Dpolaris.features.\"ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING\"=true",
                "-Dpolaris.reserved-properties.prefixes=polaris.");
        // One root token is obtained up front and reused by all tests.
        root = token("root-id", "root-secret");
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    static String token(String clientId, String secret) throws Exception {
        return server.token(clientId, secret);
    }

    static JsonNode json(HttpResponse<String> response) throws Exception {
        return new ObjectMapper().readTree(response.body());
    }

    /**
     * Sends to any path, including the catalog API, which is why the tests call it directly for
     * /api/catalog/v1 requests.
     */
    static HttpResponse<String> call(String token, String method, String path, String body) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.api + path)).header("Authorization", "Bearer " + token)
                .header("Content-Type", "application/json").method(method, body == null
                        ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)));
    }

    static HttpResponse<String> as(String token, String method, String path, String body, int status) throws Exception {
        HttpResponse<String> response = call(token, method, "/api/management/v1" + path, body);
        assertEquals(status, response.statusCode(), response.body());
        return response;
    }

    /**
     * Root creates the principal, which must answer 201. The returned credentials node holds
     * clientId and clientSecret.
     */
    static JsonNode principal(String name, boolean rotationRequired) throws Exception {
        return json(as(root, "POST", "/principals", "{\"principal\":{\"name\":\"" + name + "\"},\"credentialRotationRequired\":"
                + rotationRequired + "}", 201)).get("credentials");
    }

    /**
     * Gives no allowedLocations, so CatalogStorage.validate makes the base, file:/tmp/<name>, the
     * only allowed location. For an empty name, the base is file:/tmp/.
     */
    static String catalog(String name, String storageType) {
        return "{\"catalog\":{\"type\":\"INTERNAL\",\"name\":\"" + name + "\",\"properties\":{\"default-base-location\":"
                + "\"file:/tmp/" + name + "\"},\"storageConfigInfo\":{\"storageType\":\"" + storageType + "\"}}}";
    }

    @Test
    void rotatedOrDeletedPrincipalLosesItsOldAccess() throws Exception {
        JsonNode credentials = principal("rotating", false);
        String token = token(credentials.get("clientId").asText(), credentials.get("clientSecret").asText());
        // The principal rotates its own credentials with its own token. The version assertion
        // expects the rotation to bring entityVersion to 2.
        JsonNode rotated = json(as(token, "POST", "/principals/rotating/rotate", null, 200));
        assertEquals(2, rotated.get("principal").get("entityVersion").asInt());
        // token() returns null on any status other than 200, so a null here means the old secret
        // is now refused.
        assertEquals(null, token(credentials.get("clientId").asText(), credentials.get("clientSecret").asText()));
        assertTrue(token(credentials.get("clientId").asText(), rotated.get("credentials").get("clientSecret").asText()) != null);
        as(root, "DELETE", "/principals/rotating", null, 204);
        // After deletion, a token issued earlier is no longer accepted.
        as(token, "GET", "/principals", null, 401);
        // Root cannot delete its own principal.
        as(root, "DELETE", "/principals/root", null, 400);
    }

    @Test
    void principalThatMustRotateDoesNothingElseFirst() throws Exception {
        JsonNode credentials = principal("fresh", true);
        as(root, "PUT", "/principals/fresh/principal-roles", "{\"principalRole\":{\"name\":\"service_admin\"}}", 201);
        String token = token(credentials.get("clientId").asText(), credentials.get("clientSecret").asText());
        // Even with service_admin, the principal is forbidden everything until it rotates, and the
        // same token then works once rotation is done.
        as(token, "GET", "/principals", null, 403);
        as(token, "POST", "/principals/fresh/rotate", null, 200);
        as(token, "GET", "/principals", null, 200);
    }

    @Test
    void catalogRoleGrantReachesAPrincipalThroughItsPrincipalRole() throws Exception {
        JsonNode credentials = principal("reader", false);
        as(root, "POST", "/principal-roles", "{\"principalRole\":{\"name\":\"readers\"}}", 201);
        as(root, "PUT", "/principals/reader/principal-roles", "{\"principalRole\":{\"name\":\"readers\"}}", 201);
        as(root, "POST", "/catalogs", catalog("shared", "FILE"), 201);
        as(root, "POST", "/catalogs", catalog("private", "FILE"), 201);
        as(root, "POST", "/catalogs/shared/catalog-roles", "{\"catalogRole\":{\"name\":\"read\"}}", 201);
        as(root, "PUT", "/catalogs/shared/catalog-roles/read/grants", "{\"grant\":{\"type\":\"catalog\",\"privilege\":\"TABLE_READ_DATA\"}}", 201);
        as(root, "PUT", "/principal-roles/readers/catalog-roles/shared", "{\"catalogRole\":{\"name\":\"read\"}}", 201);
        assertEquals("readers", json(as(root, "GET", "/catalogs/shared/catalog-roles/read/principal-roles", null, 200))
                .get("roles").get(0).get("name").asText());
        String token = token(credentials.get("clientId").asText(), credentials.get("clientSecret").asText());
        // A catalog-level data privilege gives no management rights, not even over the catalog's
        // own roles.
        as(token, "GET", "/principals", null, 403);
        as(token, "GET", "/catalogs/shared/catalog-roles", null, 403);
        // Reading a catalog's config is allowed only for the catalog reachable through the grant
        // chain.
        assertEquals(200, call(token, "GET", "/api/catalog/v1/config?warehouse=shared", null).statusCode());
        assertEquals(403, call(token, "GET", "/api/catalog/v1/config?warehouse=private", null).statusCode());
        // Revoking the catalog role from the principal role takes away the principal's access to
        // the catalog.
        as(root, "DELETE", "/principal-roles/readers/catalog-roles/shared/read", null, 204);
        assertEquals(403, call(token, "GET", "/api/catalog/v1/config?warehouse=shared", null).statusCode());
    }

    @Test
    void entityRulesAnswerWithTheirStatus() throws Exception {
        as(root, "POST", "/catalogs", catalog("checked", "FILE"), 201);
        as(root, "POST", "/catalogs", catalog("checked", "FILE"), 409);
        // S3 is not among the supported storage types, FILE only, so validation refuses it with
        // 400.
        as(root, "POST", "/catalogs", catalog("remote", "S3"), 400);
        as(root, "POST", "/catalogs", catalog("", "FILE"), 400);
        // The new base must lie below the stored allowed location. "file:/elsewhere/" does not
        // start with "file:/tmp/checked/", so the update is refused.
        as(root, "PUT", "/catalogs/checked", "{\"currentEntityVersion\":1,\"properties\":{\"default-base-location\":\"file:/elsewhere\"}}", 400);
        // "file:/tmp/checked/sub/" starts with "file:/tmp/checked/", so the update succeeds and
        // the entity version moves on.
        as(root, "PUT", "/catalogs/checked", "{\"currentEntityVersion\":1,\"properties\":{\"default-base-location\":\"file:/tmp/checked/sub\"}}", 200);
        // currentEntityVersion 1 is stale after the previous update, so the server answers 409
        // even though the location is valid.
        as(root, "PUT", "/catalogs/checked", "{\"currentEntityVersion\":1,\"properties\":{\"default-base-location\":\"file:/tmp/checked\"}}", 409);
        // Property keys under the reserved polaris. prefix are refused.
        as(root, "POST", "/principal-roles", "{\"principalRole\":{\"name\":\"r\",\"properties\":{\"polaris.x\":\"1\"}}}", 400);
        // A grant with privilege ALL is refused with 400.
        as(root, "PUT", "/catalogs/checked/catalog-roles/catalog_admin/grants", "{\"grant\":{\"type\":\"catalog\",\"privilege\":\"ALL\"}}", 400);
        as(root, "GET", "/catalogs/missing", null, 404);
        // A truncated JSON body must give 400, not a server error.
        as(root, "POST", "/principals", "{\"principal\":", 400);
    }
}
