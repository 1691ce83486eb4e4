/*
 * Creates the main executor at runtime. The "quarkus.thread-pool" configuration is mapped to
 * ThreadPoolConfig and given to an ExecutorRecorder. setupRunTime combines it with the shutdown
 * context, the thread factory in proxykey18 and the context handler in proxykey22, and the result
 * is stored under proxykey79. Context propagation, Vert.x and synthetic-bean tasks read
 * proxykey79, and proxykey22 comes from VertxCoreProcessor$createVertxContextHandlers780169010, so
 * that task must run first.
 */
package io.quarkus.runner.recorded;

public class ThreadPoolSetup$createExecutor2117483448 implements io.quarkus.runtime.StartupTask {

    public ThreadPoolSetup$createExecutor2117483448() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");

        deploy_0(context, $quarkus$createArray());

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // The cast below throws ClassCastException if the active Config is not a SmallRyeConfig,
        // because getConfigMapping is only available on SmallRyeConfig.
        org.eclipse.microprofile.config.Config config = org.eclipse.microprofile.config.ConfigProvider.getConfig();

        io.smallrye.config.SmallRyeConfig smallRyeConfig = (io.smallrye.config.SmallRyeConfig)config;

        // The prefix "quarkus.thread-pool" selects which properties fill ThreadPoolConfig.
        // VertxCoreProcessor$build1754895780 maps the same prefix.
        io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = (io.quarkus.runtime.ThreadPoolConfig)smallRyeConfig.getConfigMapping(
            io.quarkus.runtime.ThreadPoolConfig.class
            ,
            "quarkus.thread-pool"
            );

        io.quarkus.runtime.ExecutorRecorder recorder = new io.quarkus.runtime.ExecutorRecorder(
            threadPoolConfig
            );

        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext");

        // The launch mode is the constant NORMAL and is not read from the runtime.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.NORMAL;


        java.util.concurrent.ThreadFactory threadFactory = (java.util.concurrent.ThreadFactory)context.getValue("proxykey18");

        org.jboss.threads.ContextHandler contextHandler = (org.jboss.threads.ContextHandler)context.getValue("proxykey22");

        // The returned executor is the only output, and other tasks reach it through proxykey79.
        context.putValue("proxykey79", recorder.setupRunTime(
            shutdownContext
            ,
            launchMode
            ,
            threadFactory
            ,
            contextHandler
            ));

    }

    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];

        return parameters;
    }

}
