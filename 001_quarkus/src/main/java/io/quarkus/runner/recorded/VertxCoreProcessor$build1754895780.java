/*
 * Builds the Vert.x instance at runtime. It maps the "quarkus.vertx" and "quarkus.thread-pool"
 * configuration and collects two option customizers (proxykey75 and proxykey48). Together with the
 * shutdown context and the proxykey79 executor, it passes them to configureVertx. The Vert.x
 * result goes to proxykey87, and the main and boss event-loop suppliers go to proxykey91 and
 * proxykey92, all three of which SyntheticBeansProcessor$initRuntime975230615 reads.
 */
package io.quarkus.runner.recorded;

public class VertxCoreProcessor$build1754895780 implements io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$build1754895780() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");

        deploy_0(context, $quarkus$createArray());

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(
        );

        org.eclipse.microprofile.config.Config config = org.eclipse.microprofile.config.ConfigProvider.getConfig();

        io.smallrye.config.SmallRyeConfig smallRyeConfig = (io.smallrye.config.SmallRyeConfig)config;

        io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfiguration = (io.quarkus.vertx.core.runtime.config.VertxConfiguration)smallRyeConfig.getConfigMapping(
            io.quarkus.vertx.core.runtime.config.VertxConfiguration.class
            ,
            "quarkus.vertx"
            );

        io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = (io.quarkus.runtime.ThreadPoolConfig)smallRyeConfig.getConfigMapping(
            io.quarkus.runtime.ThreadPoolConfig.class
            ,
            "quarkus.thread-pool"
            );

        // Capacity 2 matches the two customizers. Tracing comes first and metrics second, and list
        // order is the order configureVertx receives them.
        java.util.List customizers =(java.util.List) new java.util.ArrayList(2);

        java.lang.Object tracingOptions = context.getValue("proxykey75");

        customizers.add(tracingOptions);

        // proxykey48 is the value VertxBinderProcessor$build1514299033 stores, so that task has to
        // run before this one.
        java.lang.Object metricsOptions = context.getValue("proxykey48");

        customizers.add(metricsOptions);

        // As in ThreadPoolSetup$createExecutor2117483448, the launch mode is the constant NORMAL.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;


        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext");

        // This is the executor that ThreadPoolSetup$createExecutor2117483448 stores under
        // proxykey79, so the thread pool must exist before Vert.x is configured.
        java.util.concurrent.ExecutorService executor = (java.util.concurrent.ExecutorService)context.getValue("proxykey79");


        // configureVertx runs before mainSupplier and bossSupplier, and both of those are called
        // on the same recorder instance afterwards.
        context.putValue("proxykey87", recorder.configureVertx(
            vertxConfiguration
            ,
            threadPoolConfig
            ,
            launchMode
            ,
            shutdownContext
            ,
            customizers
            ,
            executor
            ));

        // Neither supplier call takes an argument. Both results are stored separately, so other
        // tasks can tell the main and boss groups apart.
        context.putValue("proxykey91", recorder.mainSupplier(
            
            ));

        context.putValue("proxykey92", recorder.bossSupplier(
            
            ));

    }

    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];

        return parameters;
    }

}
