/*
 * Produces a singleton Micrometer MeterFilter from the polaris.metrics tag map.
 */
package org.apache.polaris.service.quarkus.metrics;

import io.micrometer.core.instrument.Tag;
import io.micrometer.core.instrument.config.MeterFilter;
import io.quarkus.arc.setup.SimpleBean;
import io.smallrye.config.SmallRyeConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

/** Adds the polaris.metrics.tags to every meter. */
public final class CommonTagsMeterFilter_Bean extends SimpleBean<MeterFilter> {

    public CommonTagsMeterFilter_Bean() {
        super(QuarkusMetricsConfiguration.class, Singleton.class, MeterFilter.class, Object.class);
    }

    public MeterFilter create(CreationalContext<MeterFilter> creationalContext) {
        // Reads the mapping from the global config, which the cast requires to be SmallRye's. The
        // tags are read once, when the bean is created.
        QuarkusMetricsConfiguration config = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(QuarkusMetricsConfiguration.class);
        // Each entry becomes one tag: polaris.metrics.tags.env=prod gives env=prod, and an empty
        // map adds none.
        List<Tag> tags = config.tags().entrySet().stream().map(e -> Tag.of(e.getKey(), e.getValue())).toList();
        return MeterFilter.commonTags(tags);
    }
}
