/*
 * Calls setVertxMetricsOptions on a new VertxMeterBinderRecorder and stores the result under
 * proxykey48. VertxCoreProcessor$build1754895780 adds it to its Vert.x customizer list, so this
 * task must run first.
 */
package io.quarkus.runner.recorded;

public class VertxBinderProcessor$build1514299033 implements io.quarkus.runtime.StartupTask {

    public VertxBinderProcessor$build1514299033() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.build");

        deploy_0(context, $quarkus$createArray());

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder recorder = new io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder(
        );

        // The call takes no arguments, so the result depends only on the recorder.
        context.putValue("proxykey48", recorder.setVertxMetricsOptions(
            
            ));

    }

    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];

        return parameters;
    }

}
