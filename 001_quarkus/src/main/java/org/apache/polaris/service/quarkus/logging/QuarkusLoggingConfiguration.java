package org.apache.polaris.service.quarkus.logging;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "polaris.log")
public interface QuarkusLoggingConfiguration {
    // The header whose value goes into the log context as requestId.
    String requestIdHeaderName();
}
