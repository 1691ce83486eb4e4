/*
 * Runs a GCS catalog end to end against two Node programs from stubs/gcs: one serves object
 * storage from a temp folder and one serves OAuth tokens, and the server process points at both. A
 * home folder under the temp dir holds application default credentials whose token URI is the
 * OAuth program, which is also the server's token-exchange endpoint. The test creates a catalog
 * and tables, then checks downscoped tokens and written files. Finally it stops the token program
 * to see credential requests fail while catalog reads go on.
 */
package org.apache.polaris.service.catalog.iceberg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.ServerProcess;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** A GCS catalog against the storage and token stand-ins of stubs/gcs, through the server started as users start it. */
class GcsStorageTest {
    static final String TABLES = "/api/catalog/v1/g/namespaces/db/tables";
    /**
     * Ends with two closing braces, so appending it after a name field closes both the schema and
     * the request body; AzureStorageTest reuses it.
     */
    static final String SCHEMA = "\"schema\":{\"type\":\"struct\",\"schema-id\":0,\"fields\":[]}}";

    @Test
    void tablesAreCommittedToGcsAndGetDownscopedTokens() throws Exception {
        // Two ports are taken, one for each Node program.
        int storagePort = S3StorageTest.port();
        int oauthPort = S3StorageTest.port();
        Path dir = Files.createTempDirectory("gcs");
        // The server's user.home points at this folder, so the Google client libraries find these
        // authorized_user credentials in the usual gcloud location and refresh them through the
        // OAuth program.
        Files.writeString(Files.createDirectories(dir.resolve("home/.config/gcloud")).resolve("application_default_credentials.json"),
                "{\"type\":\"authorized_user\",\"client_id\":\"c\",\"client_secret\":\"s\",\"refresh_token\":\"r\",\"token_uri\":\"http://localhost:%d/token\"}"
                        .formatted(oauthPort));
        Process storage = new ProcessBuilder("node", "../stubs/gcs/storage.js", String.valueOf(storagePort), dir + "/data").inheritIO().start();
        Process oauth = new ProcessBuilder("node", "../stubs/gcs/oauth.js", String.valueOf(oauthPort)).inheritIO().start();
        ServerProcess server = ServerProcess.start("-Dpolaris.bootstrap.credentials=POLARIS,root-id,root-secret", "-Duser.home=" + dir.resolve("home"),
                "-Dpolaris.storage.gcp.token-exchange-endpoint=http://localhost:" + oauthPort + "/token");
        String token = server.token("root-id", "root-secret");
        try {
            server.call(token, "POST", "/api/management/v1/catalogs", "{\"catalog\":{\"type\":\"INTERNAL\",\"name\":\"g\",\"properties\":{\"default-base-location\":"
                    + "\"gs://b/g\"},\"storageConfigInfo\":{\"storageType\":\"GCS\",\"allowedLocations\":[\"gs://b/\"],\"endpoint\":\"http://localhost:"
                    + storagePort + "\"}}}", 201);
            server.call(token, "POST", "/api/catalog/v1/g/namespaces", "{\"namespace\":[\"db\"]}", 200);
            // The create response already carries a GCS access token in its config.
            assertTrue(server.call(token, "POST", TABLES, "{\"name\":\"t\"," + SCHEMA, 200).contains("\"gcs.oauth2.token\":\"ya29."));
            server.call(token, "POST", TABLES, "{\"name\":\"u\"," + SCHEMA, 200);
            server.call(token, "POST", TABLES + "/t", "{\"requirements\":[],\"updates\":[{\"action\":\"set-properties\",\"updates\":{\"k\":\"v\"}}]}", 200);
            assertTrue(server.call(token, "GET", TABLES + "/t", null, 200).contains("\"k\":\"v\""));
            // Creating t and then setting a property leave two metadata files under bucket b at
            // the catalog's base path.
            assertEquals(2, dir.resolve("data/b/g/db/t/metadata").toFile().list().length);
            // Two credential requests in a row must return different bodies, so each call is
            // expected to mint a fresh token.
            assertNotEquals(server.call(token, "GET", TABLES + "/t/credentials", null, 200), server.call(token, "GET", TABLES + "/t/credentials", null, 200));
            server.call(token, "POST", TABLES, "{\"name\":\"out\",\"location\":\"gs://other/t\"," + SCHEMA, 400);
            server.call(token, "DELETE", TABLES + "/u?purgeRequested=true", null, 204);
            // list() would return null for a missing folder, so a zero count means the purge
            // emptied the metadata folder without removing it.
            assertEquals(0, dir.resolve("data/b/g/db/u/metadata").toFile().list().length);
            oauth.destroy();
            // Waiting for the process to exit keeps the next call from reaching a token program
            // that is still answering.
            oauth.waitFor();
            // Without the token program, vending credentials answers 503, while a namespace
            // listing, which vends no token, still succeeds.
            server.call(token, "GET", TABLES + "/t/credentials", null, 503);
            server.call(token, "GET", "/api/catalog/v1/g/namespaces", null, 200);
        } finally {
            server.stop();
            storage.destroy();
            // Destroying again covers a failure before the earlier destroy.
            oauth.destroy();
        }
    }
}
