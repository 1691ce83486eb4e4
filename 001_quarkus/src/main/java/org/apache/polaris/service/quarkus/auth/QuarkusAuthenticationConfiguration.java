/*
 * Maps the polaris.authentication tree into authentication settings keyed by realm name.
 */
package org.apache.polaris.service.quarkus.auth;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithParentName;
import io.smallrye.config.WithUnnamedKey;

import java.util.Map;

@ConfigMapping(prefix = "polaris.authentication")
public interface QuarkusAuthenticationConfiguration {
    /**
     * Key of the default entry in realms(), for realms().get(DEFAULT_REALM_KEY).
     */
    String DEFAULT_REALM_KEY = "<default>";

    // polaris.authentication.* is the default; polaris.authentication."<realm>".* a realm's own.
    @WithParentName
    @WithUnnamedKey(DEFAULT_REALM_KEY)
    Map<String, QuarkusAuthenticationRealmConfiguration> realms();
}
