/*
 * Computes the event-loop thread count from the "quarkus.vertx" configuration through
 * calculateEventLoopThreads and stores the result under proxykey63 for any task that reads that
 * key.
 */
package io.quarkus.runner.recorded;

public class VertxCoreProcessor$eventLoopCount1012482323 implements io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$eventLoopCount1012482323() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");

        deploy_0(context, $quarkus$createArray());

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(
        );

        org.eclipse.microprofile.config.Config config = org.eclipse.microprofile.config.ConfigProvider.getConfig();

        io.smallrye.config.SmallRyeConfig smallRyeConfig = (io.smallrye.config.SmallRyeConfig)config;

        // The cast below throws ClassCastException if the active Config is not a SmallRyeConfig.
        // The mapping prefix is the same "quarkus.vertx" that VertxCoreProcessor$build1754895780
        // uses.
        io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfiguration = (io.quarkus.vertx.core.runtime.config.VertxConfiguration)smallRyeConfig.getConfigMapping(
            io.quarkus.vertx.core.runtime.config.VertxConfiguration.class
            ,
            "quarkus.vertx"
            );

        // Only the computed count is stored; the configuration object itself is not.
        context.putValue("proxykey63", recorder.calculateEventLoopThreads(
            vertxConfiguration
            ));

    }

    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];

        return parameters;
    }

}
