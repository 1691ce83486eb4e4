/*
 * A startup task that sets up virtual threads from the quarkus.virtual-threads config and the
 * shutdown context, then publishes the recorder's current supplier for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.quarkus.virtual.threads.VirtualThreadsRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Sets up the virtual-thread executor and stores its supplier under proxykey28.
 */
public class VirtualThreadsProcessor$setup964727129 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        VirtualThreadsRecorder recorder = new VirtualThreadsRecorder();
        // Binds the mapping through the global config, which the cast assumes is a SmallRyeConfig.
        Object config = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VirtualThreadsConfig.class, "quarkus.virtual-threads");
        // The shutdown context is stored under its class name as key, so whatever puts it there
        // must run before this task.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.setupVirtualThreads((VirtualThreadsConfig) config, (ShutdownContext) shutdownContext, LaunchMode.NORMAL);
        // getCurrentSupplier is called only after setupVirtualThreads, on the same recorder.
        startupContext.putValue("proxykey28", recorder.getCurrentSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
