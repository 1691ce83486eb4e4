/*
 * Creates the execution context handler by calling executionContextHandler(true) on a new
 * VertxCoreRecorder and stores it under proxykey22. ThreadPoolSetup$createExecutor2117483448 reads
 * that key when it builds the executor.
 */
package io.quarkus.runner.recorded;

public class VertxCoreProcessor$createVertxContextHandlers780169010 implements io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$createVertxContextHandlers780169010() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");

        deploy_0(context, $quarkus$createArray());

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(
        );

        // The argument is the fixed value true, so the handler's behaviour does not depend on
        // configuration read here.
        context.putValue("proxykey22", recorder.executionContextHandler(
            true
            ));

    }

    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];

        return parameters;
    }

}
