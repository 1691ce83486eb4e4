/*
 * Configures the tracing sampler by passing setupSampler a list of eight fixed URI paths and an
 * empty list. It reads nothing from the StartupContext and stores nothing in it.
 */
package io.quarkus.runner.recorded;

public class TracerProcessor$setupSampler1521736110 implements io.quarkus.runtime.StartupTask {

    public TracerProcessor$setupSampler1521736110() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("TracerProcessor.setupSampler");

        deploy_0(context, $quarkus$createArray());

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.opentelemetry.runtime.tracing.TracerRecorder recorder = new io.quarkus.opentelemetry.runtime.tracing.TracerRecorder(
        );

        java.util.List droppedUris =(java.util.List) new java.util.ArrayList(8);
        droppedUris.add("/q/health/started");
        droppedUris.add("/q/health/live");
        droppedUris.add("/q/health/group/*");
        droppedUris.add("/q/metrics");
        droppedUris.add("/q/health");
        droppedUris.add("/q/health/ready");
        droppedUris.add("/q/health/group");
        droppedUris.add("/q/health/well");

        // The second argument is an empty list, so setupSampler receives no static-resource paths.
        java.util.List dropStaticResources =(java.util.List) new java.util.ArrayList();
        recorder.setupSampler(
            droppedUris
            ,
            dropStaticResources
            );

    }

    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];

        return parameters;
    }

}
