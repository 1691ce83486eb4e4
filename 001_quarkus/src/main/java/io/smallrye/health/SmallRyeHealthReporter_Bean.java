/*
 * An application-scoped bean that builds SmallRyeHealthReporter by hand. Its create assigns the
 * reporter's check selections, content filters, bean manager, status-change events and async check
 * factory, then calls postConstruct, so the reporter starts wired.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.setup.SimpleBean;
import io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.health.api.HealthContentFilter;
import io.smallrye.health.api.Wellness;
import io.smallrye.health.api.event.HealthStatusChangeEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.inject.Any;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;

/** The health reporter, over the health check beans of each kind. */
public final class SmallRyeHealthReporter_Bean extends SimpleBean<SmallRyeHealthReporter> {

    public SmallRyeHealthReporter_Bean() {
        super(SmallRyeHealthReporter.class, ApplicationScoped.class, SmallRyeHealthReporter.class, Object.class);
    }

    public SmallRyeHealthReporter create(CreationalContext<SmallRyeHealthReporter> creationalContext) {
        ArcContainer container = Arc.container();
        SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
        // Each selection filters HealthCheck beans by qualifier: a bean qualified Readiness, such
        // as ShutdownReadinessCheck, shows up in readinessChecks and also, through Any, in
        // allHealthChecks.
        reporter.livenessChecks = container.select(HealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.readinessChecks = container.select(HealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.wellnessChecks = container.select(HealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.startupChecks = container.select(HealthCheck.class, Startup.Literal.INSTANCE);
        reporter.allHealthChecks = container.select(HealthCheck.class, Any.Literal.INSTANCE);
        // The same five groups again, this time for AsyncHealthCheck beans.
        reporter.asyncLivenessChecks = container.select(AsyncHealthCheck.class, Liveness.Literal.INSTANCE);
        reporter.asyncReadinessChecks = container.select(AsyncHealthCheck.class, Readiness.Literal.INSTANCE);
        reporter.asyncWellnessChecks = container.select(AsyncHealthCheck.class, Wellness.Literal.INSTANCE);
        reporter.asyncStartupChecks = container.select(AsyncHealthCheck.class, Startup.Literal.INSTANCE);
        reporter.allAsyncHealthChecks = container.select(AsyncHealthCheck.class, Any.Literal.INSTANCE);
        reporter.healthContentFilters = container.select(HealthContentFilter.class, Any.Literal.INSTANCE);
        reporter.beanManager = container.beanManager();
        // One event handle serves HealthStatusChangeEvent, and the four per-kind events below
        // narrow it by a qualifier, so an observer that requires Liveness only gets what
        // livenessEvent fires.
        Event<HealthStatusChangeEvent> event = container.beanManager().getEvent().select(HealthStatusChangeEvent.class);
        reporter.healthEvent = event;
        reporter.livenessEvent = event.select(Liveness.Literal.INSTANCE);
        reporter.readinessEvent = event.select(Readiness.Literal.INSTANCE);
        reporter.wellnessEvent = event.select(Wellness.Literal.INSTANCE);
        reporter.startupEvent = event.select(Startup.Literal.INSTANCE);
        // The Vert.x supplier is called now, at creation, so the factory holds whatever instance
        // exists when the reporter is first created.
        reporter.asyncHealthCheckFactory = new QuarkusAsyncHealthCheckFactory(VertxCoreRecorder.getVertx().get());
        // Runs last, after every field above is set, because it is called by hand here rather than
        // by the container.
        reporter.postConstruct();
        return reporter;
    }
}
