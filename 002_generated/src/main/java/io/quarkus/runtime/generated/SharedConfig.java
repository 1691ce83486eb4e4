/*
 * Holds one shared instance of each value converter and one mapping handle per configuration
 * interface, each handle pairing an interface's fully qualified name with the property prefix it
 * reads. Every field is static, so all of them are built once, when the class is initialized.
 * Other builders in the package, such as StaticInitConfigCustomizer, read them as
 * SharedConfig.field, and that first read triggers the initialization. Field initializers run in
 * textual order before the static block, so every configClass call finishes before any
 * ensureLoaded call. configBuilder contributes nothing to a builder.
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
import io.smallrye.config.ConfigMappings;
import io.smallrye.config.SmallRyeConfigBuilder;

import org.eclipse.microprofile.config.spi.Converter;

public final class SharedConfig
        extends AbstractConfigBuilder {
    /**
     * Each converter is created once here and passed by reference to every builder that registers
     * it, so those builders share one instance. The eleven fields match, one for one, the eleven
     * withConverter calls in StaticInitConfigCustomizer, where each is keyed by its target type's
     * class name.
     */
    static Converter cidrAddressConverter = new CidrAddressConverter();
    static Converter memorySizeConverter = new MemorySizeConverter();
    static Converter localeConverter = new LocaleConverter();
    static Converter levelConverter = new LevelConverter();
    static Converter inetSocketAddressConverter = new InetSocketAddressConverter();
    static Converter charsetConverter = new CharsetConverter();
    static Converter inetAddressConverter = new InetAddressConverter();
    static Converter regexConverter = new RegexConverter();
    static Converter zoneIdConverter = new ZoneIdConverter();
    static Converter durationConverter = new DurationConverter();
    static Converter pathConverter = new PathConverter();
    /**
     * configClass takes the mapping interface's name as a string, not a class literal, together
     * with its prefix. A prefix can be shared: this handle and logRuntimeConfigMapping below both
     * read quarkus.log, so a key such as quarkus.log.level falls under both prefixes.
     */
    static ConfigMappings.ConfigClass logBuildTimeConfigMapping =
            configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
    static ConfigMappings.ConfigClass bannerRuntimeConfigMapping =
            configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");
    static ConfigMappings.ConfigClass consoleRuntimeConfigMapping =
            configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
    static ConfigMappings.ConfigClass picocliConfigurationMapping =
            configClass("io.quarkus.picocli.runtime.PicocliConfiguration", "quarkus.picocli");
    static ConfigMappings.ConfigClass logRuntimeConfigMapping =
            configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
    /**
     * The bare quarkus prefix is used by three handles: this one, configConfigMapping and
     * initRuntimeConfigMapping. Every quarkus.* key therefore lies under each of their prefixes.
     */
    static ConfigMappings.ConfigClass localesBuildTimeConfigMapping =
            configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
    static ConfigMappings.ConfigClass configConfigMapping =
            configClass("io.quarkus.runtime.ConfigConfig", "quarkus");
    static ConfigMappings.ConfigClass transactionManagerConfigurationMapping =
            configClass("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", "quarkus.transaction-manager");
    /**
     * Four handles read quarkus.datasource: a JDBC runtime one, a JDBC build-time one and two
     * general datasource ones. They are declared at different points in this list, not side by
     * side.
     */
    static ConfigMappings.ConfigClass dataSourcesJdbcRuntimeConfigMapping =
            configClass("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", "quarkus.datasource");
    static ConfigMappings.ConfigClass liveReloadConfigMapping =
            configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
    static ConfigMappings.ConfigClass launchConfigMapping =
            configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");
    static ConfigMappings.ConfigClass threadPoolConfigMapping =
            configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
    /**
     * Not every prefix starts with quarkus. This handle and relationalJdbcConfigurationMapping
     * below read keys under the application's own persistence namespace.
     */
    static ConfigMappings.ConfigClass eclipseLinkConfigurationMapping =
            configClass("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration", "polaris.persistence.eclipselink");
    static ConfigMappings.ConfigClass applicationConfigMapping =
            configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");
    static ConfigMappings.ConfigClass dataSourcesJdbcBuildTimeConfigMapping =
            configClass("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", "quarkus.datasource");
    static ConfigMappings.ConfigClass relationalJdbcConfigurationMapping =
            configClass("org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration", "polaris.persistence.relational.jdbc");
    static ConfigMappings.ConfigClass dataSourcesRuntimeConfigMapping =
            configClass("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", "quarkus.datasource");
    static ConfigMappings.ConfigClass initRuntimeConfigMapping =
            configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
    static ConfigMappings.ConfigClass dataSourcesBuildTimeConfigMapping =
            configClass("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", "quarkus.datasource");
    static ConfigMappings.ConfigClass shutdownConfigMapping =
            configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");

    static {
        // This block runs after every static field above has been assigned, so all twenty handles
        // already exist when it starts. It names 39 types in all, more than the twenty handles.
        // The extra names include nested groups, written in binary form with a dollar sign, such
        // as LogRuntimeConfig$FileConfig$RotationConfig for a type nested two levels deep. They
        // also include related interfaces that have no handle of their own, such as
        // DataSourceJdbcRuntimeConfig listed just after DataSourcesJdbcRuntimeConfig.
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
        ensureLoaded("io.quarkus.picocli.runtime.PicocliConfiguration");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration");
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration$ObjectStoreConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
        ensureLoaded("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration");
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DataSourceJdbcOuterNamedBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DevUIBuildTimeConfig");
        ensureLoaded("org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration");
        // This interface is in a different package from the QuarkusRelationalJdbcConfiguration
        // handle listed just before it, and it has no configClass handle of its own.
        ensureLoaded("org.apache.polaris.persistence.relational.jdbc.RelationalJdbcConfiguration");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DevServicesBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
    }

    // A holder of shared handles and converters: it adds nothing to a builder itself.
    public void configBuilder(final SmallRyeConfigBuilder builder) {
    }
}
