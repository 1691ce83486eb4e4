/*
 * Maps the polaris.persistence.relational.jdbc prefix onto RelationalJdbcConfiguration, so code
 * typed against that interface can be given this mapping, though neither type declares a property.
 */
package org.apache.polaris.quarkus.common.config.jdbc;

import io.smallrye.config.ConfigMapping;

import org.apache.polaris.persistence.relational.jdbc.RelationalJdbcConfiguration;

@ConfigMapping(prefix = "polaris.persistence.relational.jdbc")
public interface QuarkusRelationalJdbcConfiguration extends RelationalJdbcConfiguration {
}
