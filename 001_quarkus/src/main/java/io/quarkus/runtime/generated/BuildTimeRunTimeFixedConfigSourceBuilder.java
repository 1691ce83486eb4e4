package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.Map;

/**
 * Gives back, at the highest ordinal, the build-time values that the recorded calls already assume,
 * so that runtime code reading them through config sees the same values.
 */
public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {
    static Map<String, String> values = Map.of(
            // The management interface was built in: without this, 8182 never opens.
            "quarkus.management.enabled", "true",
            // Matches the recorded authenticationMechanismHandler(false).
            "quarkus.http.auth.proactive", "false");

    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        return builder.withSources(new PropertiesConfigSource(values, "BuildTime RunTime Fixed", Integer.MAX_VALUE));
    }
}
