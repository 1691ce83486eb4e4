/*
 * Exercises the catalog server with Iceberg's own RESTCatalog client and with raw HTTP calls,
 * against a server process that allows only FILE storage. Before all tests it creates an INTERNAL
 * catalog wh and an EXTERNAL catalog ext, both under one temp warehouse folder. It then opens a
 * client on wh with the root credentials and creates namespace db, which every test reuses.
 * Because the tests share server, catalog and namespace, each one uses its own table names. send
 * attaches the root bearer token, and management prefixes the management API path.
 */
package org.apache.polaris.service.catalog.iceberg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.ServerProcess;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.iceberg.BaseTransaction;
import org.apache.iceberg.DataFiles;
import org.apache.iceberg.Schema;
import org.apache.iceberg.Table;
import org.apache.iceberg.Transaction;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableCommit;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.rest.RESTCatalog;
import org.apache.iceberg.types.Types;
import org.apache.polaris.service.catalog.io.LocalFileIO;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Iceberg's own REST client against the server started as users start it, on a FILE catalog in a temp folder. */
class IcebergRestCatalogTest {
    /**
     * One required long column with field id 1, enough for every table and view here.
     */
    static final Schema SCHEMA = new Schema(Types.NestedField.required(1, "id", Types.LongType.get()));
    static ServerProcess server;
    static Path warehouse;
    static RESTCatalog catalog;
    static String token;

    @BeforeAll
    static void start() throws Exception {
        // The feature flag limits catalogs to FILE storage, the only type the catalogs below use.
        server = ServerProcess.start("-Dpolaris.bootstrap.credentials=POLARIS,root-id,root-secret",
                "-Dpolaris.features.\"SUPPORTED_CATALOG_STORAGE_TYPES\"=[\"FILE\"]");
        warehouse = Files.createTempDirectory("warehouse");
        token = server.token("root-id", "root-secret");
        for (String name : List.of("wh", "ext")) {
            String type = name.equals("wh") ? "INTERNAL" : "EXTERNAL";
            // toUri of an existing directory ends with a slash, so appending the name gives the wh
            // and ext folders, and both catalogs allow the whole warehouse.
            assertEquals(201, management("POST", "/catalogs", "{\"catalog\":{\"type\":\"" + type + "\",\"name\":\"" + name
                    + "\",\"properties\":{\"default-base-location\":\"" + warehouse.toUri() + name + "\"},"
                    + "\"storageConfigInfo\":{\"storageType\":\"FILE\",\"allowedLocations\":[\"" + warehouse.toUri() + "\"]}}}").statusCode());
        }
        // The credential is client id and secret joined by a colon, which RESTCatalog exchanges
        // for a token.
        catalog = client("root-id:root-secret");
        catalog.createNamespace(Namespace.of("db"));
    }

    @AfterAll
    static void stop() throws Exception {
        server.stop();
    }

    static RESTCatalog client(String credential) {
        RESTCatalog client = new RESTCatalog();
        // The client builds its v1 paths under this uri and uses wh as warehouse; LocalFileIO
        // reads and writes the file locations directly.
        client.initialize("test", Map.of("uri", server.api + "/api/catalog", "credential", credential,
                "scope", "PRINCIPAL_ROLE:ALL", "warehouse", "wh", "io-impl", LocalFileIO.class.getName()));
        return client;
    }

    static HttpResponse<String> send(String method, String path, String body) throws Exception {
        // A null body sends no body, which the GET and DELETE calls rely on.
        return server.send(HttpRequest.newBuilder(URI.create(server.api + path))
                .header("Authorization", "Bearer " + token)
                .header("Content-Type", "application/json").method(method, body == null
                        ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)));
    }

    static HttpResponse<String> management(String method, String path, String body) throws Exception {
        return send(method, "/api/management/v1" + path, body);
    }

    static long files(String table) throws Exception {
        // Counts regular files whose path holds the table name as a folder anywhere under wh; the
        // test uses it to see files exist and then vanish on purge.
        try (Stream<Path> files = Files.walk(warehouse.resolve("wh"))) {
            return files.filter(f -> f.toString().contains("/" + table + "/") && Files.isRegularFile(f)).count();
        }
    }

    @Test
    void tablesAreCreatedAppendedRenamedRegisteredAndPurged() throws Exception {
        catalog.createNamespace(Namespace.of("db", "inner"));
        assertEquals(List.of(Namespace.of("db", "inner")), catalog.listNamespaces(Namespace.of("db")));
        Table table = catalog.createTable(TableIdentifier.of("db", "events"), SCHEMA);
        // Only a data file entry is committed and no bytes are written at that path; the commit
        // just needs a snapshot.
        table.newAppend().appendFile(DataFiles.builder(table.spec()).withPath(table.location() + "/data/a.parquet")
                .withFileSizeInBytes(10).withRecordCount(1).build()).commit();
        // Planning files reads the manifests back, so they must have been written and be readable.
        table.newScan().planFiles().forEach(task -> { });
        TableIdentifier moved = TableIdentifier.of("db", "inner", "events");
        catalog.renameTable(TableIdentifier.of("db", "events"), moved);
        Table loaded = catalog.loadTable(moved);
        // The renamed table keeps the snapshot created before the rename.
        assertEquals(table.currentSnapshot().snapshotId(), loaded.currentSnapshot().snapshotId());
        // The table's folder keeps its name after the rename and still holds the metadata,
        // manifest list and manifest written so far.
        assertTrue(files("events") >= 3);
        String metadata = ((org.apache.iceberg.HasTableOperations) loaded).operations().current().metadataFileLocation();
        // Registers a second table on the same metadata file, so it starts at the same snapshot.
        Table copy = catalog.registerTable(TableIdentifier.of("db", "copy"), metadata);
        assertEquals(loaded.currentSnapshot().snapshotId(), copy.currentSnapshot().snapshotId());
        assertTrue(catalog.dropTable(moved, true));
        assertEquals(0, files("events"));
        // The purge also deleted the metadata file copy was registered on, so loading or
        // refreshing copy ends in NoSuchTableException.
        assertThrows(NoSuchTableException.class, () -> catalog.loadTable(TableIdentifier.of("db", "copy")).refresh());
        // Waits for the server to log the metrics report the client sent for the scan.
        Thread.sleep(300);
        assertTrue(server.log().contains("Metrics report for table db.events"));
    }

    @Test
    void transactionCommitsEveryTableOrNone() throws Exception {
        Table a = catalog.createTable(TableIdentifier.of("db", "a"), SCHEMA);
        Table b = catalog.createTable(TableIdentifier.of("db", "b"), SCHEMA);
        // Each transaction stages a property change locally; nothing reaches the server until
        // commitTransaction sends both changes as one commit.
        Transaction ta = a.newTransaction();
        ta.updateProperties().set("k", "1").commit();
        Transaction tb = b.newTransaction();
        tb.updateProperties().set("k", "1").commit();
        catalog.commitTransaction(commit(ta, "a"), commit(tb, "b"));
        assertEquals("1", catalog.loadTable(TableIdentifier.of("db", "b")).properties().get("k"));
        // The requirement on b asserts a UUID other than b's own, so the whole commit fails with
        // 409 and a's change, which had no requirement, is not applied either.
        HttpResponse<String> stale = send("POST", "/api/catalog/v1/wh/transactions/commit", "{\"table-changes\":["
                + "{\"identifier\":{\"namespace\":[\"db\"],\"name\":\"a\"},\"requirements\":[],\"updates\":[{\"action\":\"set-properties\",\"updates\":{\"k\":\"2\"}}]},"
                + "{\"identifier\":{\"namespace\":[\"db\"],\"name\":\"b\"},\"requirements\":[{\"type\":\"assert-table-uuid\",\"uuid\":\"00000000-0000-0000-0000-000000000000\"}],"
                + "\"updates\":[{\"action\":\"set-properties\",\"updates\":{\"k\":\"2\"}}]}]}");
        assertEquals(409, stale.statusCode(), stale.body());
        assertEquals("1", catalog.loadTable(TableIdentifier.of("db", "a")).properties().get("k"));
    }

    static TableCommit commit(Transaction transaction, String name) {
        BaseTransaction base = (BaseTransaction) transaction;
        // TableCommit takes the metadata before and after the staged changes, and the client
        // derives the requirements and updates from the two.
        return TableCommit.create(TableIdentifier.of("db", name), base.startMetadata(), base.currentMetadata());
    }

    @Test
    void viewsAreCreatedReplacedAndDropped() {
        TableIdentifier view = TableIdentifier.of("db", "recent");
        catalog.buildView(view).withSchema(SCHEMA).withDefaultNamespace(Namespace.of("db")).withQuery("spark", "select 1").create();
        // Replacing adds a version, so the current version id moves from 1 to 2.
        catalog.buildView(view).withSchema(SCHEMA).withDefaultNamespace(Namespace.of("db")).withQuery("spark", "select 2").replace();
        assertEquals(2, catalog.loadView(view).currentVersion().versionId());
        assertEquals(List.of(view), catalog.listViews(Namespace.of("db")));
        assertTrue(catalog.dropView(view));
        assertFalse(catalog.viewExists(view));
    }

    @Test
    void staleCommitOutsideLocationMissingTableAndStrangerAreRefused() throws Exception {
        catalog.createTable(TableIdentifier.of("db", "guarded"), SCHEMA);
        // SCHEMA assigned field id 1 last, so requiring 7 is stale and gets 409.
        HttpResponse<String> stale = send("POST", "/api/catalog/v1/wh/namespaces/db/tables/guarded", "{\"requirements\":"
                + "[{\"type\":\"assert-last-assigned-field-id\",\"last-assigned-field-id\":7}],\"updates\":[]}");
        assertEquals(409, stale.statusCode());
        // file:/elsewhere lies outside the warehouse folder the catalog allows, so creation is
        // refused.
        assertThrows(BadRequestException.class, () -> catalog.buildTable(TableIdentifier.of("db", "far"), SCHEMA)
                .withLocation("file:/elsewhere/far").create());
        assertThrows(NoSuchTableException.class, () -> catalog.loadTable(TableIdentifier.of("db", "missing")));
        // The credentials endpoint answers this FILE table with an empty list.
        assertEquals("{\"storage-credentials\":[]}", send("GET", "/api/catalog/v1/wh/namespaces/db/tables/guarded/credentials", null).body());
        // The new principal comes back with its client id and secret, and the regex joins them
        // with a colon into the client's credential format.
        String credentials = management("POST", "/principals", "{\"principal\":{\"name\":\"stranger\"}}").body()
                .replaceAll(".*\"clientId\":\"([^\"]+)\",\"clientSecret\":\"([^\"]+)\".*", "$1:$2");
        // The stranger holds no roles, so even initializing a client, which fetches the catalog
        // config, is forbidden.
        assertThrows(ForbiddenException.class, () -> client(credentials));
    }

    @Test
    void externalCatalogTakesNotificationsOfNewMetadata() throws Exception {
        Table source = catalog.createTable(TableIdentifier.of("db", "source"), SCHEMA);
        String metadata = ((org.apache.iceberg.HasTableOperations) source).operations().current().metadataFileLocation();
        // The metadata location comes from a table in wh, so an EXTERNAL catalog can point a table
        // at it.
        String notification = "{\"notification-type\":\"%s\",\"payload\":{\"metadata-location\":\"" + metadata + "\"}}";
        // The INTERNAL catalog wh refuses notifications with 400; only the EXTERNAL catalog ext
        // takes them.
        assertEquals(400, send("POST", "/api/catalog/v1/wh/namespaces/db/tables/x/notifications", notification.formatted("CREATE")).statusCode());
        assertEquals(200, send("POST", "/api/catalog/v1/ext/namespaces", "{\"namespace\":[\"n\"]}").statusCode());
        // CREATE registers x at the notified metadata location, which the GET then returns; DROP
        // removes x, so the later GET is 404.
        assertEquals(204, send("POST", "/api/catalog/v1/ext/namespaces/n/tables/x/notifications", notification.formatted("CREATE")).statusCode());
        assertTrue(send("GET", "/api/catalog/v1/ext/namespaces/n/tables/x", null).body().contains(metadata));
        assertEquals(204, send("POST", "/api/catalog/v1/ext/namespaces/n/tables/x/notifications", notification.formatted("DROP")).statusCode());
        assertEquals(404, send("GET", "/api/catalog/v1/ext/namespaces/n/tables/x", null).statusCode());
    }

    /**
     * The extension API puts ext before v1 and uses wh as the catalog prefix; this ext is not the
     * catalog named ext.
     */
    static final String EXT = "/api/catalog/ext/v1/wh/namespaces/db";

    /**
     * The body goes in as the assertion message, so a wrong status shows the server's error.
     */
    static void expect(int status, String method, String path, String body) throws Exception {
        HttpResponse<String> response = send(method, path, body);
        assertEquals(status, response.statusCode(), response.body());
    }

    @Test
    void genericTablesShareTheNamespacesNamesWithIcebergTables() throws Exception {
        catalog.createTable(TableIdentifier.of("db", "iceberg"), SCHEMA);
        expect(200, "POST", EXT + "/generic-tables", "{\"name\":\"delta\",\"format\":\"delta\",\"doc\":\"d\"}");
        expect(200, "POST", EXT + "/generic-tables", "{\"name\":\"csv\",\"format\":\"csv\"}");
        // iceberg clashes with the Iceberg table of that name in db, and a base location outside
        // the warehouse is refused.
        expect(409, "POST", EXT + "/generic-tables", "{\"name\":\"iceberg\",\"format\":\"csv\"}");
        expect(400, "POST", EXT + "/generic-tables", "{\"name\":\"far\",\"format\":\"csv\",\"base-location\":\"file:/elsewhere\"}");
        String list = send("GET", EXT + "/generic-tables", null).body();
        assertTrue(list.contains("\"name\":\"delta\"") && list.contains("\"name\":\"csv\""), list);
        assertTrue(send("GET", EXT + "/generic-tables/delta", null).body().contains("\"format\":\"delta\""));
        expect(204, "DELETE", EXT + "/generic-tables/delta", null);
        expect(404, "GET", EXT + "/generic-tables/delta", null);
    }

    @Test
    void lowestAttachedPolicyOfATypeWinsAndOnlyInheritableOnesReachChildren() throws Exception {
        catalog.createTable(TableIdentifier.of("db", "compacted"), SCHEMA);
        // The content is itself a JSON string; an empty name or content that is not valid JSON
        // gets 400.
        String policy = "{\"name\":\"%s\",\"type\":\"%s\",\"content\":\"{}\"}";
        expect(200, "POST", EXT + "/policies", policy.formatted("wide", "system.data-compaction"));
        expect(200, "POST", EXT + "/policies", policy.formatted("narrow", "system.data-compaction"));
        expect(200, "POST", EXT + "/policies", policy.formatted("orphans", "system.orphan-file-removal"));
        expect(400, "POST", EXT + "/policies", policy.formatted("", "system.data-compaction"));
        expect(400, "POST", EXT + "/policies", "{\"name\":\"bad\",\"type\":\"system.data-compaction\",\"content\":\"{no\"}");
        expect(204, "PUT", EXT + "/policies/wide/mappings", "{\"target\":{\"type\":\"catalog\"}}");
        // A second data-compaction policy on the catalog is refused with 409, so narrow is
        // attached to the table compacted instead.
        expect(409, "PUT", EXT + "/policies/narrow/mappings", "{\"target\":{\"type\":\"catalog\"}}");
        expect(204, "PUT", EXT + "/policies/narrow/mappings", "{\"target\":{\"type\":\"table-like\",\"path\":[\"db\",\"compacted\"]}}");
        expect(204, "PUT", EXT + "/policies/orphans/mappings", "{\"target\":{\"type\":\"namespace\",\"path\":[\"db\"]}}");
        String onTable = send("GET", "/api/catalog/ext/v1/wh/applicable-policies?namespace=db&target-name=compacted", null).body();
        // On the table, narrow, attached directly, is the applicable data-compaction policy, and
        // neither wide from the catalog nor orphans from the namespace is expected.
        assertTrue(onTable.contains("\"name\":\"narrow\",\"content\":\"{}\",\"version\":1,\"inherited\":false"), onTable);
        assertFalse(onTable.contains("wide") || onTable.contains("orphans"), onTable);
        String onNamespace = send("GET", "/api/catalog/ext/v1/wh/applicable-policies?namespace=db", null).body();
        // At namespace db, wide from the catalog shows up marked as inherited.
        assertTrue(onNamespace.contains("\"name\":\"wide\",\"content\":\"{}\",\"version\":1,\"inherited\":true"), onNamespace);
        expect(200, "PUT", EXT + "/policies/wide", "{\"description\":\"d\",\"current-policy-version\":1}");
        // The first update moves the policy past version 1, so repeating version 1 is stale and
        // gets 409.
        expect(409, "PUT", EXT + "/policies/wide", "{\"description\":\"e\",\"current-policy-version\":1}");
        // A policy that is still attached is dropped only when detachAll is set.
        expect(400, "DELETE", EXT + "/policies/wide", null);
        expect(204, "DELETE", EXT + "/policies/wide?detachAll=true", null);
    }

    @Test
    void federatedCatalogServesTheRemoteCatalogsNamespacesAndTables() throws Exception {
        catalog.createTable(TableIdentifier.of("db", "remote"), SCHEMA);
        // The federated catalog connects over REST back to this server's wh catalog with the root
        // credentials, so wh's namespaces and tables show up through fed.
        String federated = "{\"catalog\":{\"type\":\"EXTERNAL\",\"name\":\"fed\",\"properties\":{\"default-base-location\":\""
                + warehouse.toUri() + "fed\"},\"storageConfigInfo\":{\"storageType\":\"FILE\"},\"connectionConfigInfo\":"
                + "{\"connectionType\":\"%s\",\"uri\":\"" + server.api + "/api/catalog\",\"remoteCatalogName\":\"wh\","
                + "\"authenticationParameters\":{\"authenticationType\":\"OAUTH\",\"clientId\":\"root-id\","
                + "\"clientSecret\":\"root-secret\",\"scopes\":[\"PRINCIPAL_ROLE:ALL\"]}}}}";
        // HIVE is refused with 400; the accepted ICEBERG_REST response must not echo the client
        // secret.
        assertEquals(400, management("POST", "/catalogs", federated.formatted("HIVE")).statusCode());
        assertFalse(management("POST", "/catalogs", federated.formatted("ICEBERG_REST")).body().contains("root-secret"));
        assertTrue(send("GET", "/api/catalog/v1/fed/namespaces", null).body().contains("[\"db\"]"));
        HttpResponse<String> table = send("GET", "/api/catalog/v1/fed/namespaces/db/tables/remote", null);
        // Matching table UUIDs show that fed serves the remote table from wh.
        assertEquals(catalog.loadTable(TableIdentifier.of("db", "remote")).uuid().toString(),
                table.body().replaceAll(".*\"table-uuid\":\"([^\"]+)\".*", "$1"));
    }
}
