/*
 * Runs the static-init step of context propagation. It builds the fixed list of context providers
 * and context-manager extensions and hands both lists to configureStaticInit on a new recorder. It
 * reads nothing from the StartupContext and stores nothing in it, so it has no order dependency on
 * the other tasks shown.
 */
package io.quarkus.runner.recorded;

public class SmallRyeContextPropagationProcessor$buildStatic677493008 implements io.quarkus.runtime.StartupTask {

    public SmallRyeContextPropagationProcessor$buildStatic677493008() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");

        deploy_0(context, $quarkus$createArray());

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder(
        );

        // The initial capacity of 3 matches the three providers added below: Arc, OpenTelemetry
        // and JTA. Adding a provider only makes the list grow. List order is insertion order, so
        // it is the order configureStaticInit sees.
        java.util.List providers =(java.util.List) new java.util.ArrayList(3);
        io.quarkus.arc.runtime.context.ArcContextProvider arcProvider = new io.quarkus.arc.runtime.context.ArcContextProvider();
        providers.add(arcProvider);

        io.quarkus.opentelemetry.runtime.propagation.OpenTelemetryMpContextPropagationProvider openTelemetryProvider = new io.quarkus.opentelemetry.runtime.propagation.OpenTelemetryMpContextPropagationProvider();
        providers.add(openTelemetryProvider);

        io.smallrye.context.jta.context.propagation.JtaContextProvider jtaProvider = new io.smallrye.context.jta.context.propagation.JtaContextProvider();
        providers.add(jtaProvider);

        // The single extension is the Mutiny context-manager extension, and the list is sized for
        // exactly one entry.
        java.util.List extensions =(java.util.List) new java.util.ArrayList(1);
        io.smallrye.mutiny.context.MutinyContextManagerExtension mutinyExtension = new io.smallrye.mutiny.context.MutinyContextManagerExtension();
        extensions.add(mutinyExtension);

        // Both lists are raw java.util.List values, so their element types are not checked at
        // compile time.
        recorder.configureStaticInit(
            providers
            ,
            extensions
            );

    }

    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];

        return parameters;
    }

}
