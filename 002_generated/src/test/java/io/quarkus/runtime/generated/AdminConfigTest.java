/*
 * Builds a SmallRyeConfig the way the program's static init does. It applies the generated
 * customizer by class name, then Quarkus's static-init builder. The test checks that the result
 * selects the relational-jdbc persistence type and turns the banner off.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.StaticInitConfigBuilder;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import org.junit.jupiter.api.Test;

class AdminConfigTest {

    @Test
    void staticConfigSelectsJdbcAndDisablesBanner() {
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();
        AbstractConfigBuilder.withCustomizer(builder, "io.quarkus.runtime.generated.StaticInitConfigCustomizer");
        // Quarkus's own static-init setup, as the program applies it: leaves quarkus.* to Quarkus's checks.
        new StaticInitConfigBuilder().configBuilder(builder);
        // getValue throws when a property is missing, so a property that is not set fails the test
        // with an exception rather than an assertion mismatch.
        SmallRyeConfig config = builder.build();
        assertEquals("relational-jdbc", config.getValue("polaris.persistence.type", String.class));
        assertFalse(config.getValue("quarkus.banner.enabled", boolean.class));
    }
}
