/*
 * Composes the static-init configuration: configBuilder forwards the SmallRye builder to two
 * customizers and two config builders, in the order written, and adds no properties or sources
 * itself.
 */
package io.quarkus.runtime.generated;

import io.quarkus.hibernate.validator.runtime.HibernateBeanValidationConfigValidatorBuilder;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.StaticInitConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

/**
 * Implements SmallRyeConfigBuilderCustomizer, so a SmallRye builder can hand itself to
 * configBuilder.
 */
public final class StaticInitConfig extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withCustomizer(builder, new StaticInitConfigCustomizer());
        withCustomizer(builder, new StaticInitConfigBuilder());
        withBuilder(builder, new BuildTimeRunTimeFixedConfigSourceBuilder());
        withBuilder(builder, new HibernateBeanValidationConfigValidatorBuilder());
    }
}
