package org.apache.polaris.service.persistence;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

import org.postgresql.ds.PGSimpleDataSource;

/**
 * The rules on PostgreSQL, at the database that -Dquarkus.datasource.jdbc.url (with .username and
 * .password) names, as .ci/run gives it; without one they are skipped.
 */
class JdbcEntityStoreTest extends EntityStoreTest {

    EntityStore newStore() {
        String url = System.getProperty("quarkus.datasource.jdbc.url");
        assumeTrue(url != null, "no database given");
        PGSimpleDataSource dataSource = new PGSimpleDataSource();
        dataSource.setUrl(url);
        dataSource.setUser(System.getProperty("quarkus.datasource.username"));
        dataSource.setPassword(System.getProperty("quarkus.datasource.password"));
        JdbcEntityStore store = new JdbcEntityStore(dataSource);
        store.createSchema();
        store.purge("R");
        store.purge("OTHER");
        return store;
    }
}
