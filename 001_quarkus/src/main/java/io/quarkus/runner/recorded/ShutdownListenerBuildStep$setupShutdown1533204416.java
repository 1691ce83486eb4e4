/*
 * Builds a ShutdownRecorder from the quarkus.shutdown config mapping and gives it three shutdown
 * listeners in a fixed order: a new ShutdownReadinessListener first, then the objects other steps
 * stored under proxykey127 and proxykey581.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        // The cast assumes the active MicroProfile config is a SmallRyeConfig; any other
        // implementation throws ClassCastException before the recorder exists.
        Object shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        ShutdownRecorder shutdownRecorder = new ShutdownRecorder((ShutdownConfig) shutdownConfig);
        // Capacity 3 matches the three adds. The two context values are added as stored, with no
        // cast or null check, so the list order above is the order setListeners receives.
        List listeners = new ArrayList(3);
        listeners.add(new ShutdownReadinessListener());
        listeners.add(context.getValue("proxykey127"));
        listeners.add(context.getValue("proxykey581"));
        shutdownRecorder.setListeners(listeners, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{
        };
    }
}
