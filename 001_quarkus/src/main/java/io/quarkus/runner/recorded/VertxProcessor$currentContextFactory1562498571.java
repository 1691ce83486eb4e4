/*
 * A startup task that asks VertxEventBusConsumerRecorder for its current-context factory and
 * stores the result in the shared StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

/**
 * Records the Vert.x current-context factory under proxykey20, which the container start reads.
 */
public class VertxProcessor$currentContextFactory1562498571 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // It takes no input from the context, so its only ordering need is to run before the task
        // that reads proxykey20.
        startupContext.putValue("proxykey20", new VertxEventBusConsumerRecorder().currentContextFactory());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
