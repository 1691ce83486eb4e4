/*
 * Builds the server's runtime configuration in-process and checks typed defaults, overrides by a
 * system property and by application properties, and that an unknown key is refused. Each build
 * installs a global static configuration, so the cleanup after each test clears it and no test
 * sees another test's configuration.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.time.Duration;
import java.util.List;

import org.apache.polaris.service.quarkus.context.QuarkusRealmContextConfiguration;
import org.apache.polaris.service.quarkus.ratelimiter.QuarkusTokenBucketConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// Builds the server's config as the program does: static config installed, then the runtime config.
class ConfigTest {

    /**
     * Applies the customizer class named by the string to a fresh builder, which fills in the
     * generated sources and mappings, then builds it.
     */
    static SmallRyeConfig build(String customizer) {
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();
        AbstractConfigBuilder.withCustomizer(builder, customizer);
        return builder.build();
    }

    /**
     * The static configuration stays installed while the runtime configuration is built, and
     * release() removes it after each test.
     */
    static SmallRyeConfig runtimeConfig() {
        LaunchMode.set(LaunchMode.NORMAL);
        QuarkusConfigFactory.setConfig(build("io.quarkus.runtime.generated.StaticInitConfig"));
        return build("io.quarkus.runtime.generated.RunTimeConfig");
    }

    @AfterEach
    void release() {
        QuarkusConfigFactory.setConfig(null);
    }

    @Test
    void defaultsAreTypedThroughMappings() {
        SmallRyeConfig config = runtimeConfig();
        VertxHttpConfig http = config.getConfigMapping(VertxHttpConfig.class);
        // The port default is 8181, and the body limit works out as 10 × 1024 × 1024 = 10485760
        // bytes.
        assertEquals(8181, http.port());
        assertEquals(10L * 1024 * 1024, http.limits().maxBodySize().orElseThrow().asLongValue());
        assertEquals(List.of("POLARIS"), config.getConfigMapping(QuarkusRealmContextConfiguration.class).realms());
        assertEquals(Duration.ofSeconds(10), config.getConfigMapping(QuarkusTokenBucketConfiguration.class).window());
    }

    @Test
    void systemPropertyOverridesDefault() {
        // The property is read when the configuration is built, so it is set beforehand and
        // cleared in finally to keep the default for other tests. "A,B" is split into a list of
        // two realms.
        System.setProperty("polaris.realm-context.realms", "A,B");
        try {
            assertEquals(List.of("A", "B"), runtimeConfig().getConfigMapping(QuarkusRealmContextConfiguration.class).realms());
        } finally {
            System.clearProperty("polaris.realm-context.realms");
        }
    }

    @Test
    void applicationPropertiesOverridesDefault() {
        // Expects 42, which is not the mapping's default, so a properties source must supply the
        // value.
        assertEquals(42, runtimeConfig().getConfigMapping(QuarkusTokenBucketConfiguration.class).requestsPerSecond());
    }

    @Test
    void unknownPropertyUnderMappedPrefixIsRefused() {
        System.setProperty("polaris.realm-context.bogus", "1");
        try {
            // Building must fail with a message that names the unknown key. String.valueOf keeps a
            // null message from failing the check itself.
            Exception e = assertThrows(Exception.class, ConfigTest::runtimeConfig);
            assertTrue(String.valueOf(e.getMessage()).contains("polaris.realm-context.bogus"), e::toString);
        } finally {
            System.clearProperty("polaris.realm-context.bogus");
        }
    }
}
