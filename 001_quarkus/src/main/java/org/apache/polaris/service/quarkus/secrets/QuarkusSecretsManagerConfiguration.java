package org.apache.polaris.service.quarkus.secrets;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "polaris.secrets-manager")
public interface QuarkusSecretsManagerConfiguration {
    // Names the secrets manager implementation.
    String type();
}
