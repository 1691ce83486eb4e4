/*
 * Binds polaris.persistence, whose type selects the entity store implementation.
 */
package org.apache.polaris.service.quarkus.persistence;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "polaris.persistence")
public interface QuarkusPersistenceConfiguration {
    // in-memory or relational-jdbc.
    String type();
}
