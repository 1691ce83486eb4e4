/*
 * Binds polaris.behavior-changes, adding only a Quarkus subtype of the shared realm overrides.
 */
package org.apache.polaris.service.quarkus.config;

import io.smallrye.config.ConfigMapping;

import org.apache.polaris.service.config.FeaturesConfiguration;

@ConfigMapping(prefix = "polaris.behavior-changes")
public interface QuarkusBehaviorChangesConfiguration {
    interface QuarkusRealmOverrides extends FeaturesConfiguration.RealmOverrides {
    }
}
