/*
 * Starts the ArC container and stores the result under "proxykey411", where the
 * listener-notification task reads it as an ArcContainer. The ShutdownContext entry and the
 * "proxykey20" entry must both be in the StartupContext before this runs.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$initializeContainer1770303700 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        ArcRecorder recorder = new ArcRecorder();
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object currentContextFactory = startupContext.getValue("proxykey20");
        try {
            startupContext.putValue("proxykey411", recorder.initContainer((ShutdownContext)shutdownContext, (RuntimeValue)currentContextFactory, false));
        } catch (Throwable $quarkus$chainT) {
            throw $quarkus$throw($quarkus$chainT);
        }
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }

    /**
     * Rethrows t unchanged. Since T is inferred at the call site, a checked exception escapes
     * deploy_0 without being wrapped or declared. The RuntimeException return type is never
     * produced; it only lets callers write throw so the branch ends there.
     */
    private static <T extends Throwable> RuntimeException $quarkus$throw(Throwable t) throws T {
        throw (T) t;
    }
}
