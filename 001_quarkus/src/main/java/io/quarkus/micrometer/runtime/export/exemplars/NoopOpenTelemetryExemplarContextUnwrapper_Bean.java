/*
 * Registers the no-op OpenTelemetry context unwrapper as a dependent bean.
 */
package io.quarkus.micrometer.runtime.export.exemplars;

import io.quarkus.arc.setup.SimpleBean;

import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.context.spi.CreationalContext;

/** Exemplars off: the HTTP binder runs its work without an OpenTelemetry context. */
public final class NoopOpenTelemetryExemplarContextUnwrapper_Bean extends SimpleBean<NoopOpenTelemetryExemplarContextUnwrapper> {

    public NoopOpenTelemetryExemplarContextUnwrapper_Bean() {
        // Dependent scope: SimpleBean.get calls create for each reference, so each injection gets
        // a new object. Only the interface and Object are exposed, not the concrete class.
        super(NoopOpenTelemetryExemplarContextUnwrapper.class, Dependent.class, OpenTelemetryContextUnwrapper.class,
                Object.class);
    }

    public NoopOpenTelemetryExemplarContextUnwrapper create(
            CreationalContext<NoopOpenTelemetryExemplarContextUnwrapper> creationalContext) {
        return new NoopOpenTelemetryExemplarContextUnwrapper();
    }
}
