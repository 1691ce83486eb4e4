/*
 * Binds the polaris.readiness prefix; the mapping declares no settings.
 */
package org.apache.polaris.service.quarkus.config;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "polaris.readiness")
public interface QuarkusReadinessConfiguration {
}
