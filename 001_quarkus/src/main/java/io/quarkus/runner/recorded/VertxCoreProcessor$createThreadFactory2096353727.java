/*
 * A startup task that asks VertxCoreRecorder for a thread factory and publishes it in the shared
 * StartupContext for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Stores the worker thread factory under proxykey18, which the executor setup reads.
 */
public class VertxCoreProcessor$createThreadFactory2096353727 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createThreadFactory");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // The launch mode is the constant NORMAL rather than one read at startup, so the factory
        // is built the same way on every run.
        startupContext.putValue("proxykey18", new VertxCoreRecorder().createThreadFactory(LaunchMode.NORMAL));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
