/*
 * Seeds a SmallRye configuration builder for static initialization. A class-wide map of 81 default
 * property values is filled once when the class loads. Later, configBuilder hands that map to the
 * builder, together with twelve type converters, two interceptors, one properties-file source
 * factory and twenty config mappings, using helper methods inherited from AbstractConfigBuilder.
 * The map is the only state, and every instance and every call share it, so configBuilder works on
 * whatever the static block left there. The defaults cover logging, HTTP, CORS, the management
 * interface, telemetry and the types of Polaris's pluggable components.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfigRelocate;
import io.smallrye.config.LoggingConfigSourceInterceptor;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

/**
 * This is a build-time-generated implementor of {@link SmallRyeConfigBuilderCustomizer}.
 * <p>
 * It registers default values, converters, interceptors, sources and static initialization mappings.
 */
public final class StaticInitConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * Raw map from property name to default value, both as strings. A capacity of 109 gives a
     * 128-slot table with a resize threshold of 96, so the 81 entries below go in without a
     * rehash. The field is static and non-final, so every instance and every configBuilder call
     * sees the same map.
     */
    static Map defaults = new HashMap<>(109);

    static {
        // Double quotes make one key segment, so a logger name such as org.apache.polaris keeps
        // its dots and is not split into nested config levels.
        defaults.put("quarkus.log.category.\"org.apache.polaris\".level", "INFO");
        defaults.put("quarkus.http.access-log.enabled", "true");
        defaults.put("polaris.file-io.type", "default");
        defaults.put("quarkus.log.console.darken", "0");
        // Feature flags use the same quoting, so each flag name stays a single key under
        // polaris.features.
        defaults.put("polaris.features.\"ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING\"", "false");
        defaults.put("quarkus.log.category.\"io.smallrye.config\".level", "INFO");
        defaults.put("polaris.realm-context.require-header", "false");
        defaults.put("quarkus.log.file.rotation.file-suffix", ".yyyy-MM-dd.gz");
        // Together with the .gz suffix on the line above, rotated log files are compressed and at
        // most 14 of them are kept.
        defaults.put("quarkus.log.file.rotation.max-backup-index", "14");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with", "Failed to load and parse hosts file");
        defaults.put("quarkus.config.mapping.validate-unknown", "true");
        defaults.put("quarkus.log.category.\"io.opentelemetry.exporter.internal.http.HttpExporter\".level", "OFF");
        // The value is a list written as text and is stored as a plain string. Only the code that
        // later reads this key interprets it.
        defaults.put("polaris.features.\"SUPPORTED_CATALOG_CONNECTION_TYPES\"", "[\"ICEBERG_REST\"]");
        // An ISO-8601 duration, ten minutes here, which the Duration converter registered in
        // configBuilder can turn into a java.time.Duration.
        defaults.put("quarkus.http.cors.access-control-max-age", "PT10M");
        defaults.put("quarkus.http.cors.headers", "*");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        defaults.put("polaris.active-roles-provider.type", "default");
        defaults.put("quarkus.http.cors.access-control-allow-credentials", "true");
        defaults.put("quarkus.http.test-port", "0");
        defaults.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with", "You have disabled TCCL checks");
        defaults.put("polaris.secrets-manager.type", "in-memory");
        defaults.put("io.smallrye.health.delayChecksInitializations", "true");
        defaults.put("quarkus.http.body.handle-file-uploads", "false");
        defaults.put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        defaults.put("quarkus.http.cors.methods", "PATCH, POST, DELETE, GET, PUT");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        defaults.put("quarkus.management.port", "8182");
        defaults.put("polaris.oidc.principal-roles-mapper.type", "default");
        defaults.put("quarkus.log.category.\"io.micrometer.core.instrument.composite.CompositeMeterRegistry\".level", "ERROR");
        defaults.put("quarkus.log.file.rotation.max-file-size", "10M");
        defaults.put("quarkus.oidc.tenant-enabled", "false");
        defaults.put("polaris.authentication.type", "internal");
        defaults.put("polaris.realm-context.header-name", "Polaris-Realm");
        defaults.put("quarkus.log.file.json", "false");
        // Several message prefixes share one comma-separated value, so this filter matches a
        // message that starts with any of the three.
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put("polaris.persistence.type", "in-memory");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("quarkus.log.file.level", "ALL");
        defaults.put("quarkus.micrometer.export.prometheus.enabled", "true");
        // The console format and the file format set further down are identical strings. A change
        // to one layout needs the same change to the other to keep both outputs alike.
        defaults.put("quarkus.log.console.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] [%X{requestId},%X{realmId}] [%X{traceId},%X{parentId},%X{spanId},%X{sampled}] (%t) %s%e%n");
        defaults.put("polaris.features.\"SUPPORTED_CATALOG_STORAGE_TYPES\"", "[\"S3\",\"GCS\",\"AZURE\"]");
        defaults.put("quarkus.fault-tolerance.global.timeout.enabled", "false");
        defaults.put("polaris.authentication.token-service.type", "default");
        defaults.put("polaris.event-listener.type", "no-op");
        defaults.put("quarkus.http.ssl-port", "8443");
        defaults.put("quarkus.otel.sdk.disabled", "true");
        defaults.put("polaris.oidc.principal-mapper.type", "default");
        defaults.put("quarkus.log.file.enable", "true");
        // PT1H is an ISO-8601 duration of one hour.
        defaults.put("polaris.authentication.token-broker.max-token-generation", "PT1H");
        defaults.put("quarkus.log.console.json", "false");
        defaults.put("quarkus.management.test-port", "0");
        defaults.put("smallrye.faulttolerance.mp-compatibility", "false");
        defaults.put("quarkus.log.console.level", "ALL");
        defaults.put("polaris.rate-limiter.token-bucket.window", "PT10S");
        defaults.put("polaris.authentication.token-broker.type", "rsa-key-pair");
        defaults.put("quarkus.log.category.\"io.vertx.core.impl.ContextImpl\".level", "ERROR");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        defaults.put("polaris.realm-context.type", "default");
        defaults.put("quarkus.http.cors.origins", "http://localhost:8080");
        defaults.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with", "ARJUNA032010:,ARJUNA032013:");
        defaults.put("quarkus.log.file.path", "./logs/polaris.log");
        defaults.put("quarkus.http.static-resources.index-page", "index.html");
        defaults.put("quarkus.log.file.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] [%X{requestId},%X{realmId}] [%X{traceId},%X{parentId},%X{spanId},%X{sampled}] (%t) %s%e%n");
        defaults.put("quarkus.log.filter.\"org.hibernate.validator.internal.util.Version\".if-starts-with", "HV000001:");
        defaults.put("quarkus.http.cors.exposed-headers", "*");
        // As a default value, prod applies only when no other config source sets the profile.
        defaults.put("quarkus.profile", "prod");
        defaults.put("polaris.authentication.authenticator.type", "default");
        defaults.put("quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
        defaults.put("quarkus.log.category.\"org.apache.iceberg.rest\".level", "INFO");
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        defaults.put("polaris.log.request-id-header-name", "Polaris-Request-Id");
        defaults.put("quarkus.log.category.\"io.opentelemetry.exporter.internal.grpc.GrpcExporter\".level", "OFF");
        // 10240K is read as a MemorySize of 10240 kibibytes, which is 10 MiB, through the
        // MemorySize converter registered in configBuilder.
        defaults.put("quarkus.http.limits.max-body-size", "10240K");
        defaults.put("polaris.rate-limiter.token-bucket.type", "default");
        defaults.put("quarkus.log.level", "INFO");
        // The limit counts requests per window, which the token-bucket.window default above sets to 10 seconds.
        defaults.put("polaris.rate-limiter.token-bucket.requests-per-second", "9999");
        defaults.put("polaris.metrics.tags.application", "Polaris");
        defaults.put("polaris.rate-limiter.filter.type", "no-op");
        defaults.put("polaris.realm-context.realms", "POLARIS");
        defaults.put("quarkus.log.console.enable", "true");
        // The main HTTP port 8181 differs from the management port 8182 and the TLS port 8443 set
        // earlier, so the three listeners get distinct ports.
        defaults.put("quarkus.http.port", "8181");
    }

    /**
     * Registers everything on the given builder in a fixed sequence: defaults, converters,
     * interceptors, sources, then mappings. It returns nothing and keeps no reference to the
     * builder, so each call repeats the same registration on the builder it receives.
     */
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        // Passes the whole static map at once, so any entry put into it after class loading would
        // show up on the next call.
        withDefaultValues(builder, defaults);
        /* converters */
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_CidrAddressConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_MemorySizeConverter);
        withConverter(builder, "java.util.Locale", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_LocaleConverter);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig._jsonConverter_io_quarkus_runtime_logging_LevelConverter);
        withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_InetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_CharsetConverter);
        withConverter(builder, "java.net.InetAddress", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_InetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_RegexConverter);
        withConverter(builder, "java.time.ZoneId", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_ZoneIdConverter);
        // The nested type is named in its binary form with a dollar sign, as Class.getName reports
        // it.
        withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200, SharedConfig._jsonConverter_io_quarkus_vertx_http_runtime_TrustedProxyCheckPartConverter);
        withConverter(builder, "java.time.Duration", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_DurationConverter);
        withConverter(builder, "java.nio.file.Path", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_PathConverter);
        /* interceptors */
        withInterceptor(builder, new SmallRyeFaultToleranceConfigRelocate());
        withInterceptor(builder, new LoggingConfigSourceInterceptor());
        /* sources */
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        /* static initialization mappings */
        withMapping(builder, SharedConfig.hibernateValidatorBuildTimeConfig);
        withMapping(builder, SharedConfig.smallRyeHealthBuildFixedConfig);
        withMapping(builder, SharedConfig.micrometerConfig);
        withMapping(builder, SharedConfig.jacksonBuildTimeConfig);
        withMapping(builder, SharedConfig.oTelBuildConfig);
        withMapping(builder, SharedConfig.vertxHttpBuildTimeConfig);
        withMapping(builder, SharedConfig.applicationConfig);
        withMapping(builder, SharedConfig.quarkusPolarisEventListenerConfiguration);
        withMapping(builder, SharedConfig.managementInterfaceBuildTimeConfig);
        withMapping(builder, SharedConfig.resteasyReactiveConfig);
        withMapping(builder, SharedConfig.quarkusReadinessConfiguration);
        withMapping(builder, SharedConfig.liveReloadConfig);
        withMapping(builder, SharedConfig.dataSourcesJdbcBuildTimeConfig);
        withMapping(builder, SharedConfig.otlpExporterBuildConfig);
        withMapping(builder, SharedConfig.smallRyeFaultToleranceBuildTimeConfig);
        withMapping(builder, SharedConfig.localesBuildTimeConfig);
        withMapping(builder, SharedConfig.quarkusSecretsManagerConfiguration);
        withMapping(builder, SharedConfig.virtualThreadsConfig);
        withMapping(builder, SharedConfig.dataSourcesBuildTimeConfig);
        withMapping(builder, SharedConfig.logBuildTimeConfig);
    }
}
