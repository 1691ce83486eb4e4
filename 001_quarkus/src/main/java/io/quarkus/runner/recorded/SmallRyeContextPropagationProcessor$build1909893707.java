/*
 * Runs the runtime step of context propagation. A new SmallRyeContextPropagationRecorder receives
 * the executor stored under proxykey79 and the shared ShutdownContext through configureRuntime. It
 * then turns that same executor into a managed executor and stores it under proxykey86. proxykey79
 * must already be stored before deploy runs, and SyntheticBeansProcessor$initRuntime975230615
 * reads proxykey86.
 */
package io.quarkus.runner.recorded;

public class SmallRyeContextPropagationProcessor$build1909893707 implements io.quarkus.runtime.StartupTask {

    public SmallRyeContextPropagationProcessor$build1909893707() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");

        deploy_0(context, $quarkus$createArray());

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder(
        );

        // A missing key or a value that is not an ExecutorService fails here with a
        // ClassCastException or passes null on. Nothing is checked.
        java.util.concurrent.ExecutorService executor = (java.util.concurrent.ExecutorService)context.getValue("proxykey79");

        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext");


        recorder.configureRuntime(
            executor
            ,
            shutdownContext
            );

        // proxykey79 is read a second time, so initializeManagedExecutor gets whatever that key
        // holds, the same as configureRuntime got.
        java.util.concurrent.ExecutorService managedExecutorBase = (java.util.concurrent.ExecutorService)context.getValue("proxykey79");

        // Only the returned managed executor is kept; proxykey86 is the one way other tasks reach
        // it.
        context.putValue("proxykey86", recorder.initializeManagedExecutor(
            managedExecutorBase
            ));

    }

    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];

        return parameters;
    }

}
