/*
 * Startup step that builds the default authentication failure handler for the deployment already
 * held in the startup context, and publishes it for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.addDefaultAuthFailureHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        RuntimeValue deployment = (RuntimeValue) context.getValue("proxykey565");
        // The handler is stored under proxykey579 for later startup tasks to read, and the
        // RuntimeValue under proxykey565 must already be present.
        context.putValue("proxykey579", recorder.defaultAuthFailureHandler(deployment, true));
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
}
