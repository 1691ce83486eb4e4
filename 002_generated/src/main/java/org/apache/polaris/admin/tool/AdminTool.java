/*
 * Parses the arguments with picocli into one of two subcommands. Each one opens a
 * single-connection Agroal pool from MicroProfile Config and works through a JdbcEntityStore realm
 * by realm. Bootstrap checks its credential options before it touches the database. It then
 * creates the schema and bootstraps each realm that has no root principal yet. Purge purges every
 * realm it is given. Exceptions thrown inside a command's call become one "Failed:" line on stderr
 * and exit code 1.
 */
package org.apache.polaris.admin.tool;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.api.security.NamePrincipal;
import io.agroal.api.security.SimplePassword;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.apache.polaris.service.auth.Credentials;
import org.apache.polaris.service.context.ServiceRuntime;
import org.apache.polaris.service.persistence.Entity;
import org.apache.polaris.service.persistence.JdbcEntityStore;
import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

import picocli.CommandLine;
import picocli.CommandLine.Command;
import picocli.CommandLine.Model.CommandSpec;
import picocli.CommandLine.Option;
import picocli.CommandLine.ParameterException;
import picocli.CommandLine.Spec;

/**
 * The admin tool's commands, on the relational-jdbc store at the database of quarkus.datasource.*
 * (system properties or environment, as for the server).
 */
@Command(name = "polaris-admin", mixinStandardHelpOptions = true, subcommands = { AdminTool.Bootstrap.class,
        AdminTool.Purge.class }, description = "Bootstraps and purges realms of the relational-jdbc store.")
public class AdminTool implements Runnable {
    // Injected by picocli, so run() can attach its error to this command line.
    @Spec
    CommandSpec spec;

    /** Runs the command that the arguments name (usage when none): its exit code. */
    public static int run(String... args) {
        // This handler sees only exceptions thrown while a command executes, such as the
        // IllegalStateException from dataSource(). It prints just the message and returns exit
        // code 1.
        return new CommandLine(new AdminTool()).setExecutionExceptionHandler((e, commandLine, parsed) -> {
            commandLine.getErr().println("Failed: " + e.getMessage());
            return 1;
        }).execute(args);
    }

    public void run() {
        // Reached only when no subcommand is given. A ParameterException is reported by picocli as
        // a usage error, not through the "Failed:" handler.
        throw new ParameterException(spec.commandLine(), "Missing command");
    }

    /** A pool on the database that quarkus.datasource.jdbc.url, .username and .password name. */
    static AgroalDataSource dataSource() throws SQLException {
        Config config = ConfigProvider.getConfig();
        // Without a URL the command fails here, before any pool exists.
        String url = config.getOptionalValue("quarkus.datasource.jdbc.url", String.class).orElseThrow(
                () -> new IllegalStateException("No database: set quarkus.datasource.jdbc.url (and its username and password)"));
        AgroalDataSourceConfigurationSupplier supplier = new AgroalDataSourceConfigurationSupplier();
        // The pool holds at most one connection. The PostgreSQL driver is used whatever the URL
        // says.
        var connections = supplier.connectionPoolConfiguration().maxSize(1).connectionFactoryConfiguration()
                .connectionProviderClass(org.postgresql.Driver.class).jdbcUrl(url);
        // Username and password are optional; when absent, no principal or credential is set on
        // the connection.
        config.getOptionalValue("quarkus.datasource.username", String.class)
                .ifPresent(user -> connections.principal(new NamePrincipal(user)));
        config.getOptionalValue("quarkus.datasource.password", String.class)
                .ifPresent(password -> connections.credential(new SimplePassword(password)));
        return AgroalDataSource.from(supplier);
    }

    @Command(name = "bootstrap", mixinStandardHelpOptions = true, description = "Creates the schema if missing and "
            + "gives each realm not yet bootstrapped its root principal and service_admin principal role.")
    static class Bootstrap implements Callable<Integer> {
        @Option(names = { "-r", "--realm" }, required = true, paramLabel = "REALM", description = "A realm to bootstrap.")
        List<String> realms;

        @Option(names = { "-c", "--credentials" }, paramLabel = "REALM,CLIENT_ID,CLIENT_SECRET",
                description = "The root principal's credentials of a realm; else new ones are made and printed once.")
        List<String> credentials = List.of();

        @Spec
        CommandSpec spec;

        public Integer call() throws SQLException {
            Map<String, Credentials> given = new HashMap<>();
            for (String entry : credentials) {
                // Splits on every comma. "r1,id,sec,ret" gives four parts and is rejected.
                // "r1,id," gives two, because trailing empty strings are dropped, and is rejected
                // too.
                String[] parts = entry.split(",");
                if (parts.length != 3) {
                    throw new ParameterException(spec.commandLine(), "Credentials take REALM,CLIENT_ID,CLIENT_SECRET: " + entry);
                }
                // A later entry for the same realm replaces an earlier one.
                given.put(parts[0], new Credentials(parts[1], parts[2]));
            }
            int failures = 0;
            try (AgroalDataSource dataSource = dataSource()) {
                JdbcEntityStore store = new JdbcEntityStore(dataSource);
                // Runs once before the loop, so every lookup below finds the tables.
                store.createSchema();
                for (String realm : realms) {
                    // Only RuntimeExceptions are caught per realm, so the other realms still run.
                    // A checked SQLException ends the whole command.
                    try {
                        // A realm with a root principal under parent id 0 is skipped and not
                        // counted as a failure. Rerunning with the same realms leaves those realms
                        // unchanged.
                        if (store.lookup(realm, 0, Entity.Type.PRINCIPAL, ServiceRuntime.ROOT).isPresent()) {
                            System.out.printf("Realm %s is already bootstrapped: left as it is%n", realm);
                            continue;
                        }
                        Credentials root = given.containsKey(realm) ? given.get(realm) : Credentials.generate(null);
                        ServiceRuntime.bootstrapRealm(store, realm, root);
                        System.out.printf("Realm %s bootstrapped%n", realm);
                        // Generated credentials exist nowhere else, so they are printed here,
                        // once. Given credentials are not echoed.
                        if (!given.containsKey(realm)) {
                            System.out.printf("realm: %s root principal credentials: %s:%s%n", realm, root.clientId(),
                                    root.clientSecret());
                        }
                    } catch (RuntimeException e) {
                        System.err.printf("Realm %s not bootstrapped: %s%n", realm, e.getMessage());
                        failures++;
                    }
                }
            }
            // One failure among any number of realms gives exit code 1. For example, realms a, b
            // and c with only b failing return 1.
            return failures == 0 ? 0 : 1;
        }
    }

    @Command(name = "purge", mixinStandardHelpOptions = true,
            description = "Deletes every entity and grant of the realms.")
    static class Purge implements Callable<Integer> {
        @Option(names = { "-r", "--realm" }, required = true, paramLabel = "REALM", description = "A realm to purge.")
        List<String> realms;

        public Integer call() throws SQLException {
            try (AgroalDataSource dataSource = dataSource()) {
                JdbcEntityStore store = new JdbcEntityStore(dataSource);
                // There is no per-realm catch, so the first failing purge ends the command and
                // later realms are not tried.
                for (String realm : realms) {
                    store.purge(realm);
                    System.out.printf("Realm %s purged%n", realm);
                }
            }
            return 0;
        }
    }
}
