/*
 * Creates the singleton ObjectMapper customizer by filling its two fields directly from the
 * Jackson build-time mapping and the JacksonSupport bean.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.SimpleBean;
import io.quarkus.jackson.ObjectMapperCustomizer;
import io.smallrye.config.SmallRyeConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;

/** Applies the quarkus.jackson settings to the ObjectMapper. */
public final class ConfigurationCustomizer_Bean extends SimpleBean<ConfigurationCustomizer> {

    public ConfigurationCustomizer_Bean() {
        // Listed as ObjectMapperCustomizer so that the mapper's selection of customizers finds it.
        super(ConfigurationCustomizer.class, Singleton.class, ObjectMapperCustomizer.class, Object.class);
    }

    public ConfigurationCustomizer create(CreationalContext<ConfigurationCustomizer> creationalContext) {
        ConfigurationCustomizer customizer = new ConfigurationCustomizer();
        customizer.jacksonBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(JacksonBuildTimeConfig.class, "quarkus.jackson");
        // JacksonSupport is a synthetic bean, so this call fails unless the Jackson support
        // function was recorded first.
        customizer.jacksonSupport = Arc.container().instance(JacksonSupport.class).get();
        return customizer;
    }
}
