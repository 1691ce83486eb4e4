/*
 * Runs the admin tool in a child JVM, the way users run it, and checks its exit code and combined
 * output, then reads the database directly to see what the command changed. The child gets the
 * test's class path and whichever datasource properties are set. store() prepares the database
 * before each command test: it creates the schema and purges realms ADMIN_A and ADMIN_B, so
 * earlier runs leave nothing behind. root() then finds a realm's root principal.
 */
package org.apache.polaris.admin.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import io.quarkus.runner.GeneratedMain;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.polaris.service.auth.Credentials;
import org.apache.polaris.service.context.ServiceRuntime;
import org.apache.polaris.service.persistence.Entity;
import org.apache.polaris.service.persistence.JdbcEntityStore;
import org.junit.jupiter.api.Test;
import org.postgresql.ds.PGSimpleDataSource;

/**
 * The admin tool run as users run it, in a JVM of its own, on the database that
 * -Dquarkus.datasource.jdbc.url (with .username and .password) names; without one the commands' tests
 * are skipped.
 */
class AdminToolTest {
    static final List<String> DATASOURCE = List.of("quarkus.datasource.jdbc.url", "quarkus.datasource.username",
            "quarkus.datasource.password");

    record Run(int code, String output) {
    }

    static Run admin(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("java"));
        // Only properties that are set are passed on, so with none the child starts with no
        // datasource settings.
        DATASOURCE.stream().filter(key -> System.getProperty(key) != null)
                .forEach(key -> command.add("-D" + key + "=" + System.getProperty(key)));
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), GeneratedMain.class.getName()));
        command.addAll(List.of(args));
        // Merging stderr into stdout lets the tests find usage text and errors whichever stream
        // they go to.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The output is read to the end before waitFor, so the child cannot block on a full pipe
        // that nobody drains.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Run(process.waitFor(), output);
    }

    static JdbcEntityStore store() {
        // Without a URL the test is skipped, not failed.
        assumeTrue(System.getProperty(DATASOURCE.get(0)) != null, "no database given");
        PGSimpleDataSource dataSource = new PGSimpleDataSource();
        dataSource.setUrl(System.getProperty(DATASOURCE.get(0)));
        dataSource.setUser(System.getProperty(DATASOURCE.get(1)));
        dataSource.setPassword(System.getProperty(DATASOURCE.get(2)));
        JdbcEntityStore store = new JdbcEntityStore(dataSource);
        store.createSchema();
        // Both realms are purged so that the bootstrap test sees them as new.
        store.purge("ADMIN_A");
        store.purge("ADMIN_B");
        return store;
    }

    static Entity root(JdbcEntityStore store, String realm) {
        // orElseThrow turns a missing root principal into a test failure.
        return store.lookup(realm, 0, Entity.Type.PRINCIPAL, ServiceRuntime.ROOT).orElseThrow();
    }

    @Test
    void withoutACommandItPrintsUsageAndFails() throws Exception {
        Run run = admin();
        assertNotEquals(0, run.code());
        assertTrue(run.output().contains("Usage: polaris-admin"), run.output());
    }

    @Test
    void bootstrapGivesEachNewRealmARootAndLeavesABootstrappedRealmAlone() throws Exception {
        JdbcEntityStore store = store();
        // ADMIN_A gets its credentials from -c as realm,client id,secret. ADMIN_B gets none, so
        // its generated client id is printed, but ADMIN_A's given credentials are not.
        Run first = admin("bootstrap", "-r", "ADMIN_A", "-r", "ADMIN_B", "-c", "ADMIN_A,root-id,root-secret");
        assertEquals(0, first.code(), first.output());
        Entity rootA = root(store, "ADMIN_A");
        assertTrue(Credentials.secretMatches(rootA, "root-secret"));
        assertFalse(first.output().contains("realm: ADMIN_A root principal credentials"), first.output());
        assertTrue(first.output().contains("realm: ADMIN_B root principal credentials: "
                + root(store, "ADMIN_B").internal(Credentials.CLIENT_ID) + ":"), first.output());

        Run second = admin("bootstrap", "-r", "ADMIN_A");
        assertEquals(0, second.code(), second.output());
        assertTrue(second.output().contains("Realm ADMIN_A is already bootstrapped"), second.output());
        // A second bootstrap must leave ADMIN_A's root entity exactly as the first run made it.
        assertEquals(rootA, root(store, "ADMIN_A"));
    }

    @Test
    void purgeDeletesTheNamedRealmsOnly() throws Exception {
        JdbcEntityStore store = store();
        // Both realms are bootstrapped in-process, so this test only exercises the tool's purge.
        ServiceRuntime.bootstrapRealm(store, "ADMIN_A", Credentials.generate(null));
        ServiceRuntime.bootstrapRealm(store, "ADMIN_B", Credentials.generate(null));
        long rootA = root(store, "ADMIN_A").id();
        Run run = admin("purge", "-r", "ADMIN_A");
        assertEquals(0, run.code(), run.output());
        assertTrue(store.get("ADMIN_A", rootA).isEmpty());
        assertTrue(store.grantsTo("ADMIN_A", rootA).isEmpty());
        // This throws if the root of ADMIN_B was deleted, so the call itself is the check.
        root(store, "ADMIN_B");
    }
}
