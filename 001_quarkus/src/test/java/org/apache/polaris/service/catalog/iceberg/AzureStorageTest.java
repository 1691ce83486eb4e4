/*
 * Runs an AZURE catalog end to end against a Node program from stubs/adls, which serves the Data
 * Lake API from a temp folder, and a server process given an account name and key. The test
 * creates catalogs and tables through the HTTP API, then checks the SAS tokens handed out and the
 * metadata files found under the temp folder. Both processes are stopped in finally, so a failed
 * assertion does not leave them running.
 */
package org.apache.polaris.service.catalog.iceberg;

import static org.apache.polaris.service.catalog.iceberg.GcsStorageTest.SCHEMA;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.ServerProcess;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.polaris.service.storage.AzureCredentialVendor;
import org.junit.jupiter.api.Test;

/** An AZURE catalog against the Data Lake stand-in of stubs/adls, through the server started as users start it. */
class AzureStorageTest {
    static final String TABLES = "/api/catalog/v1/az/namespaces/db/tables";

    @Test
    void tablesAreCommittedToAdlsAndGetDirectorySas() throws Exception {
        // The catalog endpoint below points at this port with the account name acct as its path.
        int port = S3StorageTest.port();
        Path dir = Files.createTempDirectory("adls");
        Process adls = new ProcessBuilder("node", "../stubs/adls/adls.js", String.valueOf(port), dir.toString()).inheritIO().start();
        ServerProcess server = ServerProcess.start("-Dpolaris.bootstrap.credentials=POLARIS,root-id,root-secret",
                "-DAZURE_STORAGE_ACCOUNT=acct", "-DAZURE_STORAGE_KEY=a2V5");
        String token = server.token("root-id", "root-secret");
        // The %s in the base location is filled in twice: with only the account, which the server
        // answers with 400, and with container c at account acct, which it accepts.
        String catalog = "{\"catalog\":{\"type\":\"INTERNAL\",\"name\":\"az\",\"properties\":{\"default-base-location\":\"abfss://%s.dfs.core.windows.net/a\"},"
                + "\"storageConfigInfo\":{\"storageType\":\"AZURE\",\"endpoint\":\"http://127.0.0.1:" + port + "/acct\"}}}";
        try {
            server.call(token, "POST", "/api/management/v1/catalogs", catalog.formatted("acct"), 400);
            server.call(token, "POST", "/api/management/v1/catalogs", catalog.formatted("c@acct"), 201);
            server.call(token, "POST", "/api/catalog/v1/az/namespaces", "{\"namespace\":[\"db\"]}", 200);
            // In the SAS of the create response, sr=d scopes it to a directory, sp lists the
            // granted permissions, and sdd=3 is that directory's depth below container c, here
            // a/db/t.
            assertTrue(server.call(token, "POST", TABLES, "{\"name\":\"t\"," + SCHEMA, 200).contains("sr=d&sp=racwdl&sdd=3&sig="));
            // Read-only access is expected to map to just read and list.
            assertEquals("rl", AzureCredentialVendor.permissions(false).toString());
            server.call(token, "POST", TABLES, "{\"name\":\"u\"," + SCHEMA, 200);
            server.call(token, "POST", TABLES + "/t", "{\"requirements\":[],\"updates\":[{\"action\":\"set-properties\",\"updates\":{\"k\":\"v\"}}]}", 200);
            assertTrue(server.call(token, "GET", TABLES + "/t", null, 200).contains("\"k\":\"v\""));
            // Creating t and then setting a property leave two metadata files in the table's
            // folder under account acct and container c.
            assertEquals(2, dir.resolve("acct/c/a/db/t/metadata").toFile().list().length);
            // The credentials endpoint keys the SAS by the account's DFS host name.
            assertTrue(server.call(token, "GET", TABLES + "/t/credentials", null, 200).contains("\"adls.sas-token.acct.dfs.core.windows.net\":\"sv="));
            // Folder b lies outside the catalog's base location a in the same container, and the
            // server refuses it with 400.
            server.call(token, "POST", TABLES, "{\"name\":\"out\",\"location\":\"abfss://c@acct.dfs.core.windows.net/b\"," + SCHEMA, 400);
            server.call(token, "DELETE", TABLES + "/u?purgeRequested=true", null, 204);
            // list() would return null for a missing folder, so a zero count means the purge
            // removed the files but left the metadata folder.
            assertEquals(0, dir.resolve("acct/c/a/db/u/metadata").toFile().list().length);
        } finally {
            server.stop();
            adls.destroy();
        }
    }
}
