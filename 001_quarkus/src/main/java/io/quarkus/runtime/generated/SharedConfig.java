/*
 * Builds, during class initialization, one config-mapping handle for each mapping class, made by
 * pairing the class's fully qualified name with the property prefix it binds, and names the group
 * classes each mapping is built from. The handles and one shared instance of each imported value
 * converter sit in package-visible static fields, so other code in io.quarkus.runtime.generated
 * reads them once this class is initialized. Java runs field initializers and the static block in
 * source order. The converters and the OTLP exporter runtime handle, all set in their
 * declarations, therefore exist before the block's first step. The block then fills every other
 * handle in the order the fields are declared.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.quarkus.vertx.http.runtime.TrustedProxyCheckPartConverter;
import io.smallrye.config.ConfigMappings;
import io.smallrye.config.SmallRyeConfigBuilder;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Final, so no subclass can add to the static setup. Every field is static, so all instances share
 * one set of handles and converters, and creating an instance never reruns the setup, which
 * happens once per class initialization.
 */
public final class SharedConfig extends AbstractConfigBuilder {
    /**
     * Handle for the mapping bound to quarkus.oidc. Like every handle declared here without an
     * initializer, it stays null until the static block assigns it, and the block assigns these
     * handles in the order they are declared.
     */
    static ConfigMappings.ConfigClass oidcConfig;
    /**
     * These fields are package-private and not final, so code in the same package reads whatever
     * was last stored; unless that code writes to a field, this is the value the static block set.
     */
    static ConfigMappings.ConfigClass jacksonBuildTimeConfig;
    /**
     * Shares the quarkus.log prefix with jsonLogConfig and logBuildTimeConfig, so a prefix alone
     * does not pick one mapping; code must choose the handle field it needs rather than look one
     * up by prefix.
     */
    static ConfigMappings.ConfigClass logRuntimeConfig;
    /**
     * Paired with vertxHttpConfig under quarkus.http: two handles carry two different mapping
     * classes over the same property space.
     */
    static ConfigMappings.ConfigClass vertxHttpBuildTimeConfig;
    static ConfigMappings.ConfigClass jsonLogConfig;
    static ConfigMappings.ConfigClass tlsConfig;
    /**
     * One of four handles bound to quarkus.datasource, together with
     * dataSourcesJdbcBuildTimeConfig, dataSourcesRuntimeConfig and dataSourcesBuildTimeConfig.
     */
    static ConfigMappings.ConfigClass dataSourcesJdbcRuntimeConfig;
    static ConfigMappings.ConfigClass threadPoolConfig;
    static ConfigMappings.ConfigClass smallRyeFaultToleranceConfig;
    /**
     * The first handle declared with a polaris.* prefix. Such handles go through the same
     * configClass call as the quarkus.* ones, and nothing in this class treats them differently.
     */
    static ConfigMappings.ConfigClass quarkusLoggingConfiguration;
    static ConfigMappings.ConfigClass dataSourcesJdbcBuildTimeConfig;
    static ConfigMappings.ConfigClass liveReloadConfig;
    static ConfigMappings.ConfigClass quarkusBehaviorChangesConfiguration;
    static ConfigMappings.ConfigClass smallRyeFaultToleranceBuildTimeConfig;
    static ConfigMappings.ConfigClass virtualThreadsConfig;
    static ConfigMappings.ConfigClass managementConfig;
    static ConfigMappings.ConfigClass quarkusAuthenticationConfiguration;
    static ConfigMappings.ConfigClass quarkusFileIOConfiguration;
    static ConfigMappings.ConfigClass httpClientConfig;
    static ConfigMappings.ConfigClass smallRyeHealthBuildFixedConfig;
    /**
     * Not to be confused with vertxConfig or vertxConfiguration: this one binds quarkus.http,
     * vertxConfig binds quarkus.micrometer.binder.vertx and vertxConfiguration binds
     * quarkus.vertx.
     */
    static ConfigMappings.ConfigClass vertxHttpConfig;
    static ConfigMappings.ConfigClass quarkusTaskHandlerConfiguration;
    static ConfigMappings.ConfigClass quarkusRealmContextConfiguration;
    static ConfigMappings.ConfigClass vertxConfig;
    static ConfigMappings.ConfigClass resteasyReactiveConfig;
    static ConfigMappings.ConfigClass smallRyeHealthRuntimeConfig;
    /**
     * Binds polaris.oidc and is separate from oidcConfig, which binds quarkus.oidc; the two names
     * differ only in their suffix.
     */
    static ConfigMappings.ConfigClass oidcConfiguration;
    static ConfigMappings.ConfigClass eclipseLinkConfiguration;
    static ConfigMappings.ConfigClass httpServerConfig;
    static ConfigMappings.ConfigClass quarkusRateLimiterFilterConfiguration;
    static ConfigMappings.ConfigClass shutdownConfig;
    static ConfigMappings.ConfigClass securityConfig;
    static ConfigMappings.ConfigClass dataSourcesRuntimeConfig;
    /**
     * One of three handles bound to the bare quarkus prefix, with configConfig and
     * localesBuildTimeConfig, so these mappings share the top-level namespace instead of a
     * sub-key.
     */
    static ConfigMappings.ConfigClass initRuntimeConfig;
    static ConfigMappings.ConfigClass resteasyReactiveServerRuntimeConfig;
    static ConfigMappings.ConfigClass applicationConfig;
    static ConfigMappings.ConfigClass prometheusRuntimeConfig;
    static ConfigMappings.ConfigClass quarkusStorageConfiguration;
    static ConfigMappings.ConfigClass oTelRuntimeConfig;
    static ConfigMappings.ConfigClass configConfig;
    static ConfigMappings.ConfigClass vertxConfiguration;
    static ConfigMappings.ConfigClass transactionManagerConfiguration;
    static ConfigMappings.ConfigClass localesBuildTimeConfig;
    static ConfigMappings.ConfigClass quarkusTokenBucketConfiguration;
    static ConfigMappings.ConfigClass logBuildTimeConfig;
    static ConfigMappings.ConfigClass hibernateValidatorBuildTimeConfig;
    static ConfigMappings.ConfigClass micrometerConfig;
    static ConfigMappings.ConfigClass oTelBuildConfig;
    static ConfigMappings.ConfigClass quarkusRelationalJdbcConfiguration;
    static ConfigMappings.ConfigClass quarkusPolarisEventListenerConfiguration;
    static ConfigMappings.ConfigClass quarkusReservedProperties;
    static ConfigMappings.ConfigClass managementInterfaceBuildTimeConfig;
    static ConfigMappings.ConfigClass quarkusReadinessConfiguration;
    static ConfigMappings.ConfigClass launchConfig;
    static ConfigMappings.ConfigClass consoleRuntimeConfig;
    static ConfigMappings.ConfigClass otlpExporterBuildConfig;
    static ConfigMappings.ConfigClass quarkusFeaturesConfiguration;
    static ConfigMappings.ConfigClass bannerRuntimeConfig;
    static ConfigMappings.ConfigClass quarkusSecretsManagerConfiguration;
    static ConfigMappings.ConfigClass quarkusMetricsConfiguration;
    static ConfigMappings.ConfigClass dataSourcesBuildTimeConfig;
    static ConfigMappings.ConfigClass quarkusPersistenceConfiguration;
    /**
     * Converter instances are created during class initialization, before the static block runs.
     * Each field name is _jsonConverter_ followed by the converter's fully qualified class name
     * with dots turned into underscores: io.quarkus.runtime.configuration.CidrAddressConverter
     * becomes _jsonConverter_io_quarkus_runtime_configuration_CidrAddressConverter.
     */
    static Converter _jsonConverter_io_quarkus_runtime_configuration_CidrAddressConverter = new CidrAddressConverter();
    /**
     * Declared with the raw Converter type, so convert called through this field returns Object.
     * The caller's cast, not a compile-time type check, fixes the result type.
     */
    static Converter _jsonConverter_io_quarkus_runtime_configuration_MemorySizeConverter = new MemorySizeConverter();
    static Converter _jsonConverter_io_quarkus_runtime_configuration_LocaleConverter = new LocaleConverter();
    /**
     * The only converter here from io.quarkus.runtime.logging rather than
     * io.quarkus.runtime.configuration, so its field name carries logging in the place where the
     * others carry configuration.
     */
    static Converter _jsonConverter_io_quarkus_runtime_logging_LevelConverter = new LevelConverter();
    static Converter _jsonConverter_io_quarkus_runtime_configuration_InetSocketAddressConverter = new InetSocketAddressConverter();
    static Converter _jsonConverter_io_quarkus_runtime_configuration_CharsetConverter = new CharsetConverter();
    static Converter _jsonConverter_io_quarkus_runtime_configuration_InetAddressConverter = new InetAddressConverter();
    static Converter _jsonConverter_io_quarkus_runtime_configuration_RegexConverter = new RegexConverter();
    static Converter _jsonConverter_io_quarkus_runtime_configuration_ZoneIdConverter = new ZoneIdConverter();
    /**
     * Comes from the vertx.http runtime package, so the naming rule gives
     * io_quarkus_vertx_http_runtime as the middle part. Moving or renaming the converter class
     * changes the name this rule yields.
     */
    static Converter _jsonConverter_io_quarkus_vertx_http_runtime_TrustedProxyCheckPartConverter = new TrustedProxyCheckPartConverter();
    /**
     * Each converter field holds a single instance made once per class initialization; reading the
     * field never builds a new one.
     */
    static Converter _jsonConverter_io_quarkus_runtime_configuration_DurationConverter = new DurationConverter();
    static Converter _jsonConverter_io_quarkus_runtime_configuration_PathConverter = new PathConverter();
    /**
     * The only handle set in its declaration rather than in the static block, so it already exists
     * when the block starts. The block's first steps name this mapping's groups without a
     * configClass call of their own. Its prefix, quarkus.otel.exporter.otlp, is also bound by
     * otlpExporterBuildConfig.
     */
    static ConfigMappings.ConfigClass otlpExporterRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig", "quarkus.otel.exporter.otlp");

    // Resolves each config mapping and makes sure the classes it is built from are loaded.
    static {
        // Names the root mapping class first, then the group types reached from it. Each later
        // mapping keeps this shape, with the root string matching the class name given to its
        // configClass call.
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterTracesConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig");
        // The strings are Java binary names, where a nested type follows its enclosing type after
        // '$': OtlpExporterConfig$ProxyConfig is ProxyConfig declared inside OtlpExporterConfig. A
        // dot in that place would instead name a top-level class in a package called
        // OtlpExporterConfig.
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$ProxyConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$TrustCert");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$KeyCert");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterMetricsConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterLogsConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$KeyCert");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$TrustCert");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$ProxyConfig");
        // configClass takes the mapping's fully qualified class name and the prefix it binds. If
        // this call or any ensureLoaded call throws, initialization of the whole class fails, and
        // Java reports later uses of the class as NoClassDefFoundError instead of running the
        // block again.
        oidcConfig = AbstractConfigBuilder.configClass("io.quarkus.oidc.runtime.OidcConfig", "quarkus.oidc");
        ensureLoaded("io.quarkus.oidc.runtime.OidcConfig");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig");
        // Group types need not share the root's package. The OIDC mapping pulls in types from
        // io.quarkus.oidc.common.runtime.config, so moving such a type means changing its string
        // here too.
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Jwks");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials");
        // Nesting can go more than one level deep, each level adding another '$': Credentials$Jwt
        // sits inside Credentials, which sits inside OidcClientCommonConfig.
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Jwt");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Provider");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Secret");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Roles");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$IntrospectionCredentials");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$CodeGrant");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Logout");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Frontchannel");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Backchannel");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$TokenStateManager");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Authentication");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$CertificateChain");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Token");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Binding");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcCommonConfig$Proxy");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcCommonConfig$Tls");
        ensureLoaded("io.quarkus.oidc.runtime.OidcConfig$TokenCache");
        // A mapping with no nested groups lists only its root class after configClass.
        jacksonBuildTimeConfig = AbstractConfigBuilder.configClass("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");
        ensureLoaded("io.quarkus.jackson.runtime.JacksonBuildTimeConfig");
        // quarkus.log is bound three times in this block: here, for the JSON log mapping and for
        // the log build-time mapping. Each binding gets its own handle and its own list of groups.
        logRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        // This build-time HTTP mapping lists AuthConfig and FormAuthConfig. The runtime mapping
        // under the same quarkus.http prefix lists AuthRuntimeConfig and FormAuthRuntimeConfig
        // instead, so each list belongs to one mapping.
        vertxHttpBuildTimeConfig = AbstractConfigBuilder.configClass("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", "quarkus.http");
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthConfig");
        // JSON logging binds quarkus.log as well. Its nested JsonConfig and AdditionalFieldConfig
        // groups are separate from the groups of LogRuntimeConfig listed just before.
        jsonLogConfig = AbstractConfigBuilder.configClass("io.quarkus.logging.json.runtime.JsonLogConfig", "quarkus.log");
        ensureLoaded("io.quarkus.logging.json.runtime.JsonLogConfig");
        ensureLoaded("io.quarkus.logging.json.runtime.JsonLogConfig$JsonConfig");
        ensureLoaded("io.quarkus.logging.json.runtime.JsonLogConfig$AdditionalFieldConfig");
        // The TLS mapping lists key-store and trust-store groups in P12, JKS and PEM forms, and
        // each store family is followed by its credential-provider group.
        tlsConfig = AbstractConfigBuilder.configClass("io.quarkus.tls.runtime.config.TlsConfig", "quarkus.tls");
        ensureLoaded("io.quarkus.tls.runtime.config.TlsConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TlsBucketConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSKeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig$KeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSTrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemCertsConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreCredentialProviderConfig");
        // The first of four mappings under quarkus.datasource. The JDBC runtime mapping reaches
        // DataSourceJdbcRuntimeConfig through a nested outer named-config type, so both levels are
        // listed.
        dataSourcesJdbcRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", "quarkus.datasource");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcRuntimeConfig");
        // The shortest form: one configClass call and one ensureLoaded for the same class name.
        threadPoolConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
        // The runtime fault-tolerance mapping lists one nested group per strategy under
        // StrategiesConfig, two '$' levels below the root. The build-time mapping under the same
        // quarkus.fault-tolerance prefix lists only its before-retry and fallback groups.
        smallRyeFaultToleranceConfig = AbstractConfigBuilder.configClass("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig", "quarkus.fault-tolerance");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$TimeoutConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RetryConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RetryWhenConfig");
        // The first mapping bound to a polaris.* prefix, here polaris.log. It is registered in
        // exactly the same way as the framework mappings around it.
        quarkusLoggingConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.logging.QuarkusLoggingConfiguration", "polaris.log");
        ensureLoaded("org.apache.polaris.service.quarkus.logging.QuarkusLoggingConfiguration");
        // The JDBC build-time mapping adds a nested dev-UI group besides the outer named-config
        // group that wraps DataSourceJdbcBuildTimeConfig.
        dataSourcesJdbcBuildTimeConfig = AbstractConfigBuilder.configClass("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", "quarkus.datasource");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DevUIBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DataSourceJdbcOuterNamedBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig");
        liveReloadConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
        // The behavior-changes mapping also names FeaturesConfiguration$RealmOverrides from
        // org.apache.polaris.service.config, which the features mapping lists as well. A group
        // used by two mappings appears in each mapping's list.
        quarkusBehaviorChangesConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.config.QuarkusBehaviorChangesConfiguration", "polaris.behavior-changes");
        ensureLoaded("org.apache.polaris.service.quarkus.config.QuarkusBehaviorChangesConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.config.QuarkusBehaviorChangesConfiguration$QuarkusRealmOverrides");
        ensureLoaded("org.apache.polaris.service.config.FeaturesConfiguration$RealmOverrides");
        smallRyeFaultToleranceBuildTimeConfig = AbstractConfigBuilder.configClass("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig", "quarkus.fault-tolerance");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$FallbackConfig");
        virtualThreadsConfig = AbstractConfigBuilder.configClass("io.quarkus.virtual.threads.VirtualThreadsConfig", "quarkus.virtual-threads");
        ensureLoaded("io.quarkus.virtual.threads.VirtualThreadsConfig");
        // The management mapping shares group types with the HTTP runtime mapping, such as
        // FilterConfig, ProxyConfig, BodyConfig, ServerSslConfig and ServerLimitsConfig, so those
        // names recur in both lists.
        managementConfig = AbstractConfigBuilder.configClass("io.quarkus.vertx.http.runtime.management.ManagementConfig", "quarkus.management");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        // Where the HTTP runtime mapping lists AuthRuntimeConfig, the management mapping lists
        // ManagementRuntimeAuthConfig.
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementRuntimeAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        // The authentication mapping lists each Quarkus-side nested type next to a like-named type
        // from org.apache.polaris.service.auth, for example QuarkusTokenBrokerConfiguration
        // followed by TokenBrokerConfiguration.
        quarkusAuthenticationConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration", "polaris.authentication");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration$QuarkusTokenBrokerConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenBrokerConfiguration");
        // Token broker key settings appear as two nested groups under TokenBrokerConfiguration:
        // one named for an RSA key pair and one for a symmetric key.
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenBrokerConfiguration$RSAKeyPairConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenBrokerConfiguration$SymmetricKeyConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration$QuarkusTokenServiceConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenServiceConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.QuarkusAuthenticationRealmConfiguration$QuarkusAuthenticatorConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration$AuthenticatorConfiguration");
        // A polaris.file-io mapping with no listed groups beyond its root.
        quarkusFileIOConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.catalog.io.QuarkusFileIOConfiguration", "polaris.file-io");
        ensureLoaded("org.apache.polaris.service.quarkus.catalog.io.QuarkusFileIOConfiguration");
        // Micrometer binder mappings sit under quarkus.micrometer.binder.<name> prefixes
        // (http-client here, vertx and http-server later), while micrometerConfig takes the
        // shorter quarkus.micrometer prefix.
        httpClientConfig = AbstractConfigBuilder.configClass("io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig", "quarkus.micrometer.binder.http-client");
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig");
        smallRyeHealthBuildFixedConfig = AbstractConfigBuilder.configClass("io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig", "quarkus.smallrye-health");
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig");
        // The HTTP runtime mapping lists body, multipart, auth, policy, header, static-resource,
        // websocket, TLS, limits, CORS, access-log, traffic-shaping and same-site-cookie groups.
        // CORSConfig comes from the cors subpackage.
        vertxHttpConfig = AbstractConfigBuilder.configClass("io.quarkus.vertx.http.runtime.VertxHttpConfig", "quarkus.http");
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthRuntimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthRuntimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.StaticResourcesConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.WebsocketServerConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.cors.CORSConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AccessLogConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.TrafficShapingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.SameSiteCookieConfig");
        // The task handler and realm-context mappings each list their Quarkus-side root and then a
        // like-named type from org.apache.polaris.service. Several polaris.* mappings in this
        // block follow the same pattern.
        quarkusTaskHandlerConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.task.QuarkusTaskHandlerConfiguration", "polaris.tasks");
        ensureLoaded("org.apache.polaris.service.quarkus.task.QuarkusTaskHandlerConfiguration");
        ensureLoaded("org.apache.polaris.service.task.TaskHandlerConfiguration");
        quarkusRealmContextConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.context.QuarkusRealmContextConfiguration", "polaris.realm-context");
        ensureLoaded("org.apache.polaris.service.quarkus.context.QuarkusRealmContextConfiguration");
        ensureLoaded("org.apache.polaris.service.context.RealmContextConfiguration");
        // Named vertxConfig but bound to quarkus.micrometer.binder.vertx, so it is a Micrometer
        // binder mapping, unlike vertxConfiguration under quarkus.vertx.
        vertxConfig = AbstractConfigBuilder.configClass("io.quarkus.micrometer.runtime.config.runtime.VertxConfig", "quarkus.micrometer.binder.vertx");
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.VertxConfig");
        resteasyReactiveConfig = AbstractConfigBuilder.configClass("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig", "quarkus.rest");
        ensureLoaded("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig");
        smallRyeHealthRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig", "quarkus.smallrye-health");
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig");
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig$Enabled");
        // The principal mapper groups nest two levels deep, with RegexMapping inside
        // PrincipalRolesMapper inside OidcTenantConfiguration.
        oidcConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.auth.external.OidcConfiguration", "polaris.oidc");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.external.OidcConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration$PrincipalRolesMapper");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration$PrincipalRolesMapper$RegexMapping");
        ensureLoaded("org.apache.polaris.service.quarkus.auth.external.OidcTenantConfiguration$PrincipalMapper");
        // Binds polaris.persistence.eclipselink, a sub-prefix of polaris.persistence. That parent
        // prefix is bound by quarkusPersistenceConfiguration at the end of the block, and each
        // keeps its own handle.
        eclipseLinkConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration", "polaris.persistence.eclipselink");
        ensureLoaded("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration");
        httpServerConfig = AbstractConfigBuilder.configClass("io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig", "quarkus.micrometer.binder.http-server");
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig");
        // Two rate-limiter mappings split the polaris.rate-limiter space: filter here and
        // token-bucket later in the block.
        quarkusRateLimiterFilterConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.ratelimiter.QuarkusRateLimiterFilterConfiguration", "polaris.rate-limiter.filter");
        ensureLoaded("org.apache.polaris.service.quarkus.ratelimiter.QuarkusRateLimiterFilterConfiguration");
        shutdownConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
        securityConfig = AbstractConfigBuilder.configClass("io.quarkus.security.runtime.SecurityConfig", "quarkus.security");
        ensureLoaded("io.quarkus.security.runtime.SecurityConfig");
        ensureLoaded("io.quarkus.security.runtime.SecurityConfig$SecurityEventsConfig");
        // quarkus.datasource again; this runtime mapping lists DataSourceRuntimeConfig as its
        // single group.
        dataSourcesRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", "quarkus.datasource");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceRuntimeConfig");
        // Bound to the bare quarkus prefix, as are configConfig and localesBuildTimeConfig, so all
        // three read keys directly under quarkus.
        initRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
        // The second mapping under quarkus.rest, after resteasyReactiveConfig; its multipart and
        // input-part groups are nested inside the server runtime class.
        resteasyReactiveServerRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig", "quarkus.rest");
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig");
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$MultipartConfigGroup");
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$InputPartConfigGroup");
        applicationConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
        prometheusRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig", "quarkus.micrometer.export.prometheus");
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig");
        quarkusStorageConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.storage.QuarkusStorageConfiguration", "polaris.storage");
        ensureLoaded("org.apache.polaris.service.quarkus.storage.QuarkusStorageConfiguration");
        ensureLoaded("org.apache.polaris.service.storage.StorageConfiguration");
        // The runtime OpenTelemetry mapping under quarkus.otel. oTelBuildConfig binds the same
        // prefix, and the exporter mappings use the longer quarkus.otel.exporter.otlp.
        oTelRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig", "quarkus.otel");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.SpanConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.TracesRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.AttributeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.MetricsRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.LogsRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.BatchSpanProcessorConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.BatchLogRecordProcessorConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.InstrumentRuntimeConfig");
        // The second of the three mappings bound to the bare quarkus prefix.
        configConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.ConfigConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
        // The Vert.x core mapping lists its resolver, cluster, event-bus and key or trust material
        // groups, all top-level types in io.quarkus.vertx.core.runtime.config.
        vertxConfiguration = AbstractConfigBuilder.configClass("io.quarkus.vertx.core.runtime.config.VertxConfiguration", "quarkus.vertx");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.VertxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.AddressResolverConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.ClusterConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.EventBusConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.JksConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemTrustCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PfxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemKeyCertConfiguration");
        // The transaction manager mapping lists its object-store group as a nested type of the
        // root.
        transactionManagerConfiguration = AbstractConfigBuilder.configClass("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", "quarkus.transaction-manager");
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration");
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration$ObjectStoreConfig");
        // The last of the three mappings bound to the bare quarkus prefix.
        localesBuildTimeConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
        quarkusTokenBucketConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.ratelimiter.QuarkusTokenBucketConfiguration", "polaris.rate-limiter.token-bucket");
        ensureLoaded("org.apache.polaris.service.quarkus.ratelimiter.QuarkusTokenBucketConfiguration");
        ensureLoaded("org.apache.polaris.service.ratelimiter.TokenBucketConfiguration");
        // The third quarkus.log mapping. Its category group is the nested CategoryBuildTimeConfig,
        // separate from LogRuntimeConfig$CategoryConfig listed earlier.
        logBuildTimeConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
        // The validator mapping's method and expression-language groups are nested types, so each
        // takes one '$' after the root name.
        hibernateValidatorBuildTimeConfig = AbstractConfigBuilder.configClass("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig", "quarkus.hibernate-validator");
        ensureLoaded("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig");
        ensureLoaded("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig$HibernateValidatorMethodBuildTimeConfig");
        ensureLoaded("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig$HibernateValidatorExpressionLanguageBuildTimeConfig");
        // The Micrometer root lists export, capability and binder groups, plus one config group
        // per binder kind, all from io.quarkus.micrometer.runtime.config.
        micrometerConfig = AbstractConfigBuilder.configClass("io.quarkus.micrometer.runtime.config.MicrometerConfig", "quarkus.micrometer");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig$ExportConfig");
        ensureLoaded("io.quarkus.micrometer.runtime.config.JsonConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig$CapabilityEnabled");
        ensureLoaded("io.quarkus.micrometer.runtime.config.PrometheusConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig$BinderConfig");
        ensureLoaded("io.quarkus.micrometer.runtime.config.HttpClientConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.GrpcClientConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.VertxConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.HttpServerConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.StorkConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.RedisConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.ReactiveMessagingConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.VirtualThreadsConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.KafkaConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.GrpcServerConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MPMetricsConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.NettyConfigGroup");
        // The OTel build mapping. SecurityEvents is nested in OTelBuildConfig, while the traces,
        // metrics, logs and instrument groups are top-level types in the build package.
        oTelBuildConfig = AbstractConfigBuilder.configClass("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig", "quarkus.otel");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.TracesBuildConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.MetricsBuildConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.LogsBuildConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.InstrumentBuildTimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig$SecurityEvents");
        // A polaris.persistence.relational.jdbc mapping, followed by the like-named
        // RelationalJdbcConfiguration from org.apache.polaris.persistence.relational.jdbc.
        quarkusRelationalJdbcConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration", "polaris.persistence.relational.jdbc");
        ensureLoaded("org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration");
        ensureLoaded("org.apache.polaris.persistence.relational.jdbc.RelationalJdbcConfiguration");
        quarkusPolarisEventListenerConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.events.QuarkusPolarisEventListenerConfiguration", "polaris.event-listener");
        ensureLoaded("org.apache.polaris.service.quarkus.events.QuarkusPolarisEventListenerConfiguration");
        // The reserved-properties mapping lists its Quarkus-side root and then ReservedProperties
        // from org.apache.polaris.service.config.
        quarkusReservedProperties = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.config.QuarkusReservedProperties", "polaris.reserved-properties");
        ensureLoaded("org.apache.polaris.service.quarkus.config.QuarkusReservedProperties");
        ensureLoaded("org.apache.polaris.service.config.ReservedProperties");
        // The second quarkus.management mapping, alongside managementConfig; its auth group is
        // ManagementAuthConfig.
        managementInterfaceBuildTimeConfig = AbstractConfigBuilder.configClass("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", "quarkus.management");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementAuthConfig");
        quarkusReadinessConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.config.QuarkusReadinessConfiguration", "polaris.readiness");
        ensureLoaded("org.apache.polaris.service.quarkus.config.QuarkusReadinessConfiguration");
        launchConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
        consoleRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
        // The exporter build mapping under quarkus.otel.exporter.otlp, the same prefix the
        // exporter runtime handle received in its declaration.
        otlpExporterBuildConfig = AbstractConfigBuilder.configClass("io.quarkus.opentelemetry.runtime.config.build.exporter.OtlpExporterBuildConfig", "quarkus.otel.exporter.otlp");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.exporter.OtlpExporterBuildConfig");
        // The features mapping names its own nested QuarkusRealmOverrides group and the
        // FeaturesConfiguration types from org.apache.polaris.service.config, including the
        // RealmOverrides group the behavior-changes mapping also listed.
        quarkusFeaturesConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.config.QuarkusFeaturesConfiguration", "polaris.features");
        ensureLoaded("org.apache.polaris.service.quarkus.config.QuarkusFeaturesConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.config.QuarkusFeaturesConfiguration$QuarkusRealmOverrides");
        ensureLoaded("org.apache.polaris.service.config.FeaturesConfiguration$RealmOverrides");
        ensureLoaded("org.apache.polaris.service.config.FeaturesConfiguration");
        ensureLoaded("org.apache.polaris.service.config.FeaturesConfiguration$RealmOverrides");
        bannerRuntimeConfig = AbstractConfigBuilder.configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
        quarkusSecretsManagerConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.secrets.QuarkusSecretsManagerConfiguration", "polaris.secrets-manager");
        ensureLoaded("org.apache.polaris.service.quarkus.secrets.QuarkusSecretsManagerConfiguration");
        // A polaris.metrics mapping with a nested RealmIdTag group.
        quarkusMetricsConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration", "polaris.metrics");
        ensureLoaded("org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration");
        ensureLoaded("org.apache.polaris.service.quarkus.metrics.QuarkusMetricsConfiguration$RealmIdTag");
        // The fourth and last quarkus.datasource mapping; besides its data source group it also
        // lists the dev-services build-time group.
        dataSourcesBuildTimeConfig = AbstractConfigBuilder.configClass("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", "quarkus.datasource");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DevServicesBuildTimeConfig");
        // The final step of the block. Once it returns, every handle field declared without an
        // initializer has been assigned, and the class is fully initialized for readers in the
        // package.
        quarkusPersistenceConfiguration = AbstractConfigBuilder.configClass("org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration", "polaris.persistence");
        ensureLoaded("org.apache.polaris.service.quarkus.persistence.QuarkusPersistenceConfiguration");
    }

    // A holder of shared handles and converters: it adds nothing to a builder itself.
    public void configBuilder(final SmallRyeConfigBuilder builder) {
    }
}
