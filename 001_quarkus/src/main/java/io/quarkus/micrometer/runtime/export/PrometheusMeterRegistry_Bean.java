/*
 * Builds the singleton Prometheus registry from the prometheus runtime mapping, first through the
 * provider's configure step and then through the producer.
 */
package io.quarkus.micrometer.runtime.export;

import io.micrometer.core.instrument.Clock;
import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.prometheus.PrometheusMeterRegistry;
import io.prometheus.client.CollectorRegistry;
import io.quarkus.arc.setup.SimpleBean;
import io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig;
import io.smallrye.config.SmallRyeConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import java.util.Optional;

import org.eclipse.microprofile.config.ConfigProvider;

/** The Prometheus registry that /q/metrics scrapes. */
public final class PrometheusMeterRegistry_Bean extends SimpleBean<PrometheusMeterRegistry> {

    public PrometheusMeterRegistry_Bean() {
        // Also typed as MeterRegistry, so a MeterRegistry lookup can resolve to this registry.
        super(PrometheusMeterRegistryProducer.class, Singleton.class, PrometheusMeterRegistry.class, MeterRegistry.class,
                Object.class);
    }

    public PrometheusMeterRegistry create(CreationalContext<PrometheusMeterRegistry> creationalContext) {
        PrometheusRuntimeConfig config = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(PrometheusRuntimeConfig.class, "quarkus.micrometer.export.prometheus");
        // Passes a new CollectorRegistry with auto-describe on, not the shared default one, plus
        // an empty Optional and the system clock. The mapping is read once, since a singleton is
        // created once.
        return new PrometheusMeterRegistryProducer().registry(new PrometheusMeterRegistryProvider().configure(config),
                new CollectorRegistry(true), Optional.empty(), Clock.SYSTEM);
    }
}
