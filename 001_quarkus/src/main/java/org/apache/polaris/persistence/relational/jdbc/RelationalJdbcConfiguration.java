/*
 * An interface with no members, which QuarkusRelationalJdbcConfiguration extends.
 */
package org.apache.polaris.persistence.relational.jdbc;

public interface RelationalJdbcConfiguration {
}
