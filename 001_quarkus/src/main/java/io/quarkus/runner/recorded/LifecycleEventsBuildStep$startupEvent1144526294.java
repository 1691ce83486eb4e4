/*
 * Runs near the end of start, after the router is set up and before the socket opens.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Fires the StartupEvent to its observers, and registers the ShutdownEvent for the stop.
 */
public class LifecycleEventsBuildStep$startupEvent1144526294 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        // There are no recorded proxies; the array is empty.
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // The shutdown context must already be in the startup context under its class name.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // Launch mode is fixed to NORMAL, matching the value the static block sets.
        new ArcRecorder().handleLifecycleEvents((ShutdownContext) shutdownContext, LaunchMode.NORMAL, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
