/*
 * Binds polaris.realm-context to the shared realm context settings, adding the type selector
 * below.
 */
package org.apache.polaris.service.quarkus.context;

import io.smallrye.config.ConfigMapping;

import org.apache.polaris.service.context.RealmContextConfiguration;

@ConfigMapping(prefix = "polaris.realm-context")
public interface QuarkusRealmContextConfiguration extends RealmContextConfiguration {
    // Names the realm context resolver implementation.
    String type();
}
