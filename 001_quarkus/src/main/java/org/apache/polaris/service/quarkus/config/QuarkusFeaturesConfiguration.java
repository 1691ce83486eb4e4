/*
 * Binds polaris.features. @WithParentName makes each key directly under the prefix a default,
 * instead of nesting the defaults under a segment.
 */
package org.apache.polaris.service.quarkus.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithParentName;

import java.util.Map;

import org.apache.polaris.service.config.FeaturesConfiguration;

@ConfigMapping(prefix = "polaris.features")
public interface QuarkusFeaturesConfiguration extends FeaturesConfiguration {
    // polaris.features."NAME"=value
    @WithParentName
    @Override
    Map<String, String> defaults();

    interface QuarkusRealmOverrides extends RealmOverrides {
    }
}
