/*
 * A startup task that hands one context value to VertxEventBusConsumerRecorder.forceStart and
 * stores what it returns as another context value.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

import java.util.function.Supplier;

/**
 * Starts Vert.x from the supplier under proxykey87 and stores it under proxykey334.
 */
public class VertxProcessor$build1398617022 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // The task that stores proxykey87 must run first, and the raw Supplier cast checks only
        // that the value is a Supplier, not what it supplies.
        startupContext.putValue("proxykey334", new VertxEventBusConsumerRecorder().forceStart((Supplier) startupContext.getValue("proxykey87")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
