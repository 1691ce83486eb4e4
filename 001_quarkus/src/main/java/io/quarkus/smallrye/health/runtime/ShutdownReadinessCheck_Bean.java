/*
 * A singleton bean whose create returns a plain new ShutdownReadinessCheck, with nothing injected.
 */
package io.quarkus.smallrye.health.runtime;

import io.quarkus.arc.setup.SimpleBean;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.inject.Singleton;

import java.util.Set;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Readiness;

/** The readiness check that turns DOWN once shutdown begins. */
public final class ShutdownReadinessCheck_Bean extends SimpleBean<ShutdownReadinessCheck> {

    public ShutdownReadinessCheck_Bean() {
        // SmallRyeHealthReporter_Bean finds this check through the Readiness and Any qualifiers,
        // in its readinessChecks and allHealthChecks selections of HealthCheck; without Readiness,
        // the check would leave the readiness group.
        super(ShutdownReadinessCheck.class, Singleton.class, Set.of(Readiness.Literal.INSTANCE, Any.Literal.INSTANCE),
                ShutdownReadinessCheck.class, HealthCheck.class, Object.class);
    }

    public ShutdownReadinessCheck create(CreationalContext<ShutdownReadinessCheck> creationalContext) {
        return new ShutdownReadinessCheck();
    }
}
