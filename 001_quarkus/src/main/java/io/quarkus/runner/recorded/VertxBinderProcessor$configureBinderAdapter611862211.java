/*
 * A startup task that records its step name on the StartupContext and then has
 * VertxMeterBinderRecorder configure the binder adapter.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Hands the HTTP binder configuration bean to the Vert.x metrics adapter.
 */
public class VertxBinderProcessor$configureBinderAdapter611862211 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxBinderProcessor.configureBinderAdapter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // Nothing is read from or stored in the context here, so the call's effect stays inside
        // the recorder.
        new VertxMeterBinderRecorder().configureBinderAdapter();
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
