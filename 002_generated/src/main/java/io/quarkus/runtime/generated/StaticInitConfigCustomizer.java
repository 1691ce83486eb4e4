/*
 * Prepares a configuration builder. It adds a fixed table of default property values, eleven type
 * converters, a properties-location source factory and six configuration mappings. The converters
 * and mapping handles are not created here: they are read from SharedConfig's static fields, so
 * the first call initializes SharedConfig and later calls reuse the same objects.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.ConfigSourceFactory;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class StaticInitConfigCustomizer
        extends AbstractConfigBuilder
        implements SmallRyeConfigBuilderCustomizer {
    /**
     * A requested capacity of 13 rounds up to a 16-slot table with a resize threshold of 12 (16 ×
     * 0.75), so the nine entries below fit without a rehash. The map is static and filled once,
     * and the same map is passed to every builder this customizer sets up.
     */
    static Map defaults = new HashMap(13);

    static {
        // The quotes keep a dotted category name as a single key segment, so
        // com.arjuna.ats.jbossatx names one filter, not three nested levels.
        defaults.put("quarkus.log.filter.\"com.arjuna.ats.jbossatx\".if-starts-with",
                     "ARJUNA032010:,ARJUNA032013:");
        defaults.put("quarkus.log.level", "WARN");
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put("polaris.persistence.type", "relational-jdbc");
        defaults.put("quarkus.banner.enabled", "false");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        defaults.put("quarkus.profile", "prod");
        defaults.put("quarkus.log.category.\"io.agroal.pool\".level", "WARNING");
    }

    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withDefaultValues(builder, defaults);
        // All eleven converters are registered at the same priority, 200, and each is keyed by its
        // target type's class name given as a string.
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.cidrAddressConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.memorySizeConverter);
        withConverter(builder, "java.util.Locale", 200, SharedConfig.localeConverter);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig.levelConverter);
        withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.inetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.charsetConverter);
        withConverter(builder, "java.net.InetAddress", 200, SharedConfig.inetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.regexConverter);
        withConverter(builder, "java.time.ZoneId", 200, SharedConfig.zoneIdConverter);
        withConverter(builder, "java.time.Duration", 200, SharedConfig.durationConverter);
        withConverter(builder, "java.nio.file.Path", 200, SharedConfig.pathConverter);
        withSource(builder, (ConfigSourceFactory) new PropertiesLocationConfigSourceFactory());
        // Only six of SharedConfig's twenty mapping handles are registered on this builder.
        withMapping(builder, SharedConfig.logBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.applicationConfigMapping);
        withMapping(builder, SharedConfig.dataSourcesJdbcBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.localesBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.dataSourcesBuildTimeConfigMapping);
        withMapping(builder, SharedConfig.liveReloadConfigMapping);
    }
}
