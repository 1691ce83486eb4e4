package io.quarkus.runtime.generated;

import io.quarkus.oidc.runtime.OidcTenantDefaultIdConfigBuilder;
import io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfigBuilder;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.RuntimeConfigBuilder;
import io.quarkus.vertx.http.runtime.VertxConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

/**
 * Assembles the runtime configuration, the counterpart of {@link StaticInitConfig}: two
 * customizers, then the fixed build-time values and the extensions' runtime builders.
 */
public final class RunTimeConfig extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withCustomizer(builder, new RunTimeConfigCustomizer());
        withCustomizer(builder, new RuntimeConfigBuilder());
        withBuilder(builder, new BuildTimeRunTimeFixedConfigSourceBuilder());
        // Without these, quarkus.http.host, quarkus.management.host and the OTLP timeouts have no value.
        withBuilder(builder, new VertxConfigBuilder());
        withBuilder(builder, new OtlpExporterConfigBuilder());
        withBuilder(builder, new OidcTenantDefaultIdConfigBuilder());
    }
}
