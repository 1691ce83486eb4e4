/*
 * Registers the PostgreSQL connection configurer as a singleton created with no arguments.
 */
package io.quarkus.jdbc.postgresql.runtime;

import io.quarkus.agroal.runtime.AgroalConnectionConfigurer;
import io.quarkus.agroal.runtime.JdbcDriver;
import io.quarkus.arc.setup.SimpleBean;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.inject.Singleton;

import java.util.Set;

/** PostgreSQL's pool settings (its exception sorter: a broken connection leaves the pool). */
public final class PostgreSQLAgroalConnectionConfigurer_Bean extends SimpleBean<PostgreSQLAgroalConnectionConfigurer> {

    public PostgreSQLAgroalConnectionConfigurer_Bean() {
        // These qualifiers replace the defaults. Without Default, a lookup with no qualifier does
        // not find this bean, so a lookup must carry JdbcDriver("postgresql") or Any.
        super(PostgreSQLAgroalConnectionConfigurer.class, Singleton.class,
                Set.of(new JdbcDriver.JdbcDriverLiteral("postgresql"), Any.Literal.INSTANCE),
                PostgreSQLAgroalConnectionConfigurer.class, AgroalConnectionConfigurer.class, Object.class);
    }

    public PostgreSQLAgroalConnectionConfigurer create(
            CreationalContext<PostgreSQLAgroalConnectionConfigurer> creationalContext) {
        // Each call makes a new object; the singleton context keeps only the first.
        return new PostgreSQLAgroalConnectionConfigurer();
    }
}
