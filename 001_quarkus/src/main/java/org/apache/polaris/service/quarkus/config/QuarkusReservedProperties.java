/*
 * Binds polaris.reserved-properties to the shared reserved-properties settings, adding nothing of
 * its own.
 */
package org.apache.polaris.service.quarkus.config;

import io.smallrye.config.ConfigMapping;

import org.apache.polaris.service.config.ReservedProperties;

@ConfigMapping(prefix = "polaris.reserved-properties")
public interface QuarkusReservedProperties extends ReservedProperties {
}
