/*
 * Gives a SmallRye config builder its runtime setup: a fixed table of default property values,
 * type converters, interceptors, a config source factory and config mappings. The static block
 * fills the defaults map once, when the class is initialized. configBuilder reads that map on
 * every call, so each builder it customizes gets the same shared table. configBuilder only
 * registers these items through the inherited AbstractConfigBuilder helpers, and properties are
 * resolved later inside the builder. Every default is a plain string, and the converters and
 * mappings registered alongside turn those strings into typed values.
 */
package io.quarkus.runtime.generated;

import io.quarkus.opentelemetry.runtime.config.MpTelemetryRelocateConfigSourceInterceptor;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfigRelocate;
import io.smallrye.config.LoggingConfigSourceInterceptor;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

/**
 * As a SmallRyeConfigBuilderCustomizer, it receives the builder through configBuilder, and the
 * inherited with... helpers do each registration.
 */
public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    /**
     * Maps each property name to its default string value. The map is raw-typed, static and
     * package-visible, so all instances, and any code in this package that reaches it, share the
     * one map that configBuilder passes on.
     */
    static Map defaults;

    static {
        // An initial capacity of 109 rounds up to a 128-slot table whose resize threshold, at the
        // default 0.75 load factor, is 96. The 81 entries below therefore fit without rehashing,
        // and adding 16 or more would cause one harmless resize. Each key is put once here, and a
        // repeated put would silently replace the earlier value.
        defaults = new HashMap<>(109);
        // The double quotes keep a dotted logger or class name as one segment of the property
        // name, so org.apache.polaris is a single category key rather than three nested names.
        defaults.put("quarkus.log.category.\"org.apache.polaris\".level", "INFO");
        defaults.put("quarkus.http.access-log.enabled", "true");
        defaults.put("polaris.file-io.type", "default");
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put("polaris.features.\"ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING\"", "false");
        defaults.put("quarkus.log.category.\"io.smallrye.config\".level", "INFO");
        defaults.put("polaris.realm-context.require-header", "false");
        // The suffix is a date pattern followed by .gz, so each rolled-over log file is named with
        // its date and compressed. The size limit and backup index below cap how large and how
        // many rolled files there are.
        defaults.put("quarkus.log.file.rotation.file-suffix", ".yyyy-MM-dd.gz");
        defaults.put("quarkus.log.file.rotation.max-backup-index", "14");
        // Each filter entry pairs a logger name with a message prefix. Matching records are
        // dropped unless a target-level entry for the same logger, like those further down, has
        // them logged at that level instead.
        defaults.put("quarkus.log.filter.\"io.netty.resolver.HostsFileParser\".if-starts-with",
                "Failed to load and parse hosts file");
        defaults.put("quarkus.config.mapping.validate-unknown", "true");
        defaults.put("quarkus.log.category.\"io.opentelemetry.exporter.internal.http.HttpExporter\".level", "OFF");
        // List-valued feature flags are stored as JSON array text; for example,
        // ["S3","GCS","AZURE"] below holds three storage types. Nothing here parses them, so the
        // text must stay valid for whatever reads the property.
        defaults.put("polaris.features.\"SUPPORTED_CATALOG_CONNECTION_TYPES\"", "[\"ICEBERG_REST\"]");
        // Durations use ISO-8601 text: PT10M is ten minutes, PT1H below is one hour and PT10S is
        // ten seconds. The java.time.Duration converter registered in configBuilder can read them.
        defaults.put("quarkus.http.cors.access-control-max-age", "PT10M");
        defaults.put("quarkus.http.cors.headers", "*");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        defaults.put("polaris.active-roles-provider.type", "default");
        defaults.put("quarkus.http.cors.access-control-allow-credentials", "true");
        // Port 0 asks the operating system for any free port, and the management test port below
        // uses the same value.
        defaults.put("quarkus.http.test-port", "0");
        defaults.put("quarkus.log.filter.\"io.vertx.core.impl.ContextImpl\".if-starts-with",
                "You have disabled TCCL checks");
        defaults.put("polaris.secrets-manager.type", "in-memory");
        defaults.put("io.smallrye.health.delayChecksInitializations", "true");
        defaults.put("quarkus.http.body.handle-file-uploads", "false");
        defaults.put("quarkus.log.category.\"io.vertx.core.http.impl.Http1xServerRequest\".level", "OFF");
        defaults.put("quarkus.http.cors.methods", "PATCH, POST, DELETE, GET, PUT");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with",
                "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        defaults.put("quarkus.management.port", "8182");
        defaults.put("polaris.oidc.principal-roles-mapper.type", "default");
        defaults.put("quarkus.log.category.\"io.micrometer.core.instrument.composite.CompositeMeterRegistry\".level",
                "ERROR");
        defaults.put("quarkus.log.file.rotation.max-file-size", "10M");
        defaults.put("quarkus.oidc.tenant-enabled", "false");
        defaults.put("polaris.authentication.type", "internal");
        defaults.put("polaris.realm-context.header-name", "Polaris-Realm");
        defaults.put("quarkus.log.file.json", "false");
        // Several prefixes for one logger are joined with commas in a single value, as here with
        // three prefixes.
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with",
                "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put("polaris.persistence.type", "in-memory");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("quarkus.log.file.level", "ALL");
        defaults.put("quarkus.micrometer.export.prometheus.enabled", "true");
        // In this pattern, %d prints the timestamp, %-5p the level padded to five characters,
        // %c{3.} the shortened category, each %X{...} an MDC key such as requestId or traceId, %t
        // the thread, %s the message, %e any exception and %n a newline. The file format below is
        // an identical copy, so an edit to one must be repeated in the other to keep the two
        // outputs alike.
        defaults.put("quarkus.log.console.format", "%d{yyyy-MM-dd HH:mm:ss,SSS} %-5p [%c{3.}] [%X{requestId},%X{realmId}] [%X{traceId},%X{parentId},%X{spanId},%X{sampled}] (%t) %s%e%n");
        defaults.put("polaris.features.\"SUPPORTED_CATALOG_STORAGE_TYPES\"", "[\"S3\",\"GCS\",\"AZURE\"]");
        defaults.put("quarkus.fault-tolerance.global.timeout.enabled", "false");
        defaults.put("polaris.authentication.token-service.type", "default");
        defaults.put("polaris.event-listener.type", "no-op");
        defaults.put("quarkus.http.ssl-port", "8443");
        defaults.put("quarkus.otel.sdk.disabled", "true");
        defaults.put("polaris.oidc.principal-mapper.type", "default");
        defaults.put("quarkus.log.file.enable", "true");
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
        defaults.put("quarkus.profile", "prod");
        defaults.put("polaris.authentication.authenticator.type", "default");
        defaults.put("quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
        defaults.put("quarkus.log.category.\"org.apache.iceberg.rest\".level", "INFO");
        // Matching messages from this logger are lowered to TRACE, so they vanish under the INFO
        // root level set below yet reappear if TRACE is enabled for it.
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        defaults.put("polaris.log.request-id-header-name", "Polaris-Request-Id");
        defaults.put("quarkus.log.category.\"io.opentelemetry.exporter.internal.grpc.GrpcExporter\".level", "OFF");
        // 10240K means 10240 kibibytes, which is 10 MiB, in the form the MemorySize converter
        // registered in configBuilder reads.
        defaults.put("quarkus.http.limits.max-body-size", "10240K");
        defaults.put("polaris.rate-limiter.token-bucket.type", "default");
        defaults.put("quarkus.log.level", "INFO");
        defaults.put("polaris.rate-limiter.token-bucket.requests-per-second", "9999");
        defaults.put("polaris.metrics.tags.application", "Polaris");
        defaults.put("polaris.rate-limiter.filter.type", "no-op");
        defaults.put("polaris.realm-context.realms", "POLARIS");
        defaults.put("quarkus.log.console.enable", "true");
        defaults.put("quarkus.http.port", "8181");
    }

    /**
     * Keeps no state of its own and returns nothing, so each builder passed in receives the same
     * static defaults map and freshly created interceptor and source objects.
     */
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withDefaultValues(builder, defaults);
        // Each converter is registered for the type named by the string, with priority 200, and a
        // higher priority is preferred over lower ones for the same type. The converter objects
        // come from SharedConfig fields, so their creation and sharing are decided there.
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_CidrAddressConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_MemorySizeConverter);
        withConverter(builder, "java.util.Locale", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_LocaleConverter);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig._jsonConverter_io_quarkus_runtime_logging_LevelConverter);
        withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_InetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_CharsetConverter);
        withConverter(builder, "java.net.InetAddress", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_InetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_RegexConverter);
        withConverter(builder, "java.time.ZoneId", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_ZoneIdConverter);
        withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200, SharedConfig._jsonConverter_io_quarkus_vertx_http_runtime_TrustedProxyCheckPartConverter);
        withConverter(builder, "java.time.Duration", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_DurationConverter);
        withConverter(builder, "java.nio.file.Path", 200, SharedConfig._jsonConverter_io_quarkus_runtime_configuration_PathConverter);
        withInterceptor(builder, new SmallRyeFaultToleranceConfigRelocate());
        // Interceptors wrap property lookups made through the built config, and SmallRye's
        // LoggingConfigSourceInterceptor logs each lookup with the source that supplied the value.
        withInterceptor(builder, new LoggingConfigSourceInterceptor());
        // This object is passed as an interceptor factory rather than an interceptor, so the
        // builder asks it for the interceptor when the config is built.
        withInterceptorFactory(builder, new MpTelemetryRelocateConfigSourceInterceptor());
        // Adds sources for properties files listed in the smallrye.config.locations property,
        // which is itself resolved from the sources already present.
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        // This group passes the objects held in SharedConfig through withMappingInstance, while
        // the group below uses withMapping. Moving an entry between the groups changes which of
        // the two registration paths handles it.
        withMappingInstance(builder, SharedConfig.hibernateValidatorBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.smallRyeHealthBuildFixedConfig);
        withMappingInstance(builder, SharedConfig.micrometerConfig);
        withMappingInstance(builder, SharedConfig.jacksonBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.oTelBuildConfig);
        withMappingInstance(builder, SharedConfig.vertxHttpBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.applicationConfig);
        withMappingInstance(builder, SharedConfig.quarkusPolarisEventListenerConfiguration);
        withMappingInstance(builder, SharedConfig.managementInterfaceBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.resteasyReactiveConfig);
        withMappingInstance(builder, SharedConfig.quarkusReadinessConfiguration);
        withMappingInstance(builder, SharedConfig.liveReloadConfig);
        withMappingInstance(builder, SharedConfig.dataSourcesJdbcBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.otlpExporterBuildConfig);
        withMappingInstance(builder, SharedConfig.smallRyeFaultToleranceBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.localesBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.quarkusSecretsManagerConfiguration);
        withMappingInstance(builder, SharedConfig.virtualThreadsConfig);
        withMappingInstance(builder, SharedConfig.dataSourcesBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.logBuildTimeConfig);
        // Each withMapping call registers one mapping from SharedConfig. With
        // quarkus.config.mapping.validate-unknown set to true in the defaults, properties under a
        // mapped prefix that no mapping covers can be reported as unknown.
        withMapping(builder, SharedConfig.otlpExporterRuntimeConfig);
        withMapping(builder, SharedConfig.oidcConfig);
        withMapping(builder, SharedConfig.logRuntimeConfig);
        withMapping(builder, SharedConfig.jsonLogConfig);
        withMapping(builder, SharedConfig.tlsConfig);
        withMapping(builder, SharedConfig.dataSourcesJdbcRuntimeConfig);
        withMapping(builder, SharedConfig.threadPoolConfig);
        withMapping(builder, SharedConfig.smallRyeFaultToleranceConfig);
        withMapping(builder, SharedConfig.quarkusLoggingConfiguration);
        withMapping(builder, SharedConfig.quarkusBehaviorChangesConfiguration);
        withMapping(builder, SharedConfig.managementConfig);
        withMapping(builder, SharedConfig.quarkusAuthenticationConfiguration);
        withMapping(builder, SharedConfig.quarkusFileIOConfiguration);
        withMapping(builder, SharedConfig.httpClientConfig);
        withMapping(builder, SharedConfig.vertxHttpConfig);
        withMapping(builder, SharedConfig.quarkusTaskHandlerConfiguration);
        withMapping(builder, SharedConfig.quarkusRealmContextConfiguration);
        withMapping(builder, SharedConfig.vertxConfig);
        withMapping(builder, SharedConfig.smallRyeHealthRuntimeConfig);
        withMapping(builder, SharedConfig.oidcConfiguration);
        withMapping(builder, SharedConfig.eclipseLinkConfiguration);
        withMapping(builder, SharedConfig.httpServerConfig);
        withMapping(builder, SharedConfig.quarkusRateLimiterFilterConfiguration);
        withMapping(builder, SharedConfig.shutdownConfig);
        withMapping(builder, SharedConfig.securityConfig);
        withMapping(builder, SharedConfig.dataSourcesRuntimeConfig);
        withMapping(builder, SharedConfig.initRuntimeConfig);
        withMapping(builder, SharedConfig.resteasyReactiveServerRuntimeConfig);
        withMapping(builder, SharedConfig.prometheusRuntimeConfig);
        withMapping(builder, SharedConfig.quarkusStorageConfiguration);
        withMapping(builder, SharedConfig.oTelRuntimeConfig);
        withMapping(builder, SharedConfig.configConfig);
        withMapping(builder, SharedConfig.vertxConfiguration);
        withMapping(builder, SharedConfig.transactionManagerConfiguration);
        withMapping(builder, SharedConfig.quarkusTokenBucketConfiguration);
        withMapping(builder, SharedConfig.quarkusRelationalJdbcConfiguration);
        withMapping(builder, SharedConfig.quarkusReservedProperties);
        withMapping(builder, SharedConfig.launchConfig);
        withMapping(builder, SharedConfig.consoleRuntimeConfig);
        withMapping(builder, SharedConfig.quarkusFeaturesConfiguration);
        withMapping(builder, SharedConfig.bannerRuntimeConfig);
        withMapping(builder, SharedConfig.quarkusMetricsConfiguration);
        withMapping(builder, SharedConfig.quarkusPersistenceConfiguration);
    }
}
