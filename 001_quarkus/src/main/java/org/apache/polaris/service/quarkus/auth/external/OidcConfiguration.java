/*
 * Binds polaris.oidc into mapper settings keyed by tenant; OidcAuthenticator reads only the
 * default entry.
 */
package org.apache.polaris.service.quarkus.auth.external;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithParentName;
import io.smallrye.config.WithUnnamedKey;

import java.util.Map;

@ConfigMapping(prefix = "polaris.oidc")
public interface OidcConfiguration {
    /**
     * Key of the unprefixed polaris.oidc.* entry.
     */
    String DEFAULT_TENANT_KEY = "<default>";

    // polaris.oidc.* is the default tenant; polaris.oidc."<tenant>".* a named one.
    @WithParentName
    @WithUnnamedKey(DEFAULT_TENANT_KEY)
    Map<String, OidcTenantConfiguration> tenants();
}
