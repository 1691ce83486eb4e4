/*
 * Hands the ArC container stored under "proxykey411", plus a one-element listener list, to
 * ArcRecorder.initBeanContainer. The result is stored under "proxykey413", which the
 * authentication-handler task reads as a BeanContainer. So this task must run after the
 * container-starting task and after whatever stores "proxykey332".
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$notifyBeanContainerListeners1304312071 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        ArcRecorder recorder = new ArcRecorder();
        // Capacity 1 matches the single listener added. The list stays raw and is cast to List at
        // the call.
        ArrayList listeners = new ArrayList(1);
        Object listener = startupContext.getValue("proxykey332");
        listeners.add(listener);
        try {
            startupContext.putValue("proxykey413", recorder.initBeanContainer((ArcContainer)startupContext.getValue("proxykey411"), (List)listeners));
        } catch (Throwable $quarkus$chainT) {
            throw $quarkus$throw($quarkus$chainT);
        }
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }

    /**
     * Same rethrow helper as in the container task: the caught Throwable propagates as it is,
     * checked or not.
     */
    private static <T extends Throwable> RuntimeException $quarkus$throw(Throwable t) throws T {
        throw (T) t;
    }
}
