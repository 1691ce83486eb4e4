package io.quarkus.hibernate.validator.runtime;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.Set;

/**
 * Registers the bean-validation validator of config mappings. No mapping of this service carries a
 * constraint, so the validator is built with none.
 */
public final class HibernateBeanValidationConfigValidatorBuilder implements ConfigBuilder {

    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        return builder.withValidator(new HibernateBeanValidationConfigValidator(Set.of(), Set.of()));
    }
}
