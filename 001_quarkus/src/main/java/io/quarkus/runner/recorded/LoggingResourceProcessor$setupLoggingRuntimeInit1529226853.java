/*
 * Reads the console and log mappings from the runtime config that doStart installs. It builds the
 * logging recorder around the console mapping and passes the rest to initializeLogging, with empty
 * discovered components, an empty handler map and empty lists.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Sets up the log handlers from the runtime config, printing the banner stored under proxykey106, and stores the logging shutdown listener under proxykey127.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1529226853 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        // There are no recorded proxies; the array is empty.
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        Object consoleConfig = config.getConfigMapping(ConsoleRuntimeConfig.class, "quarkus.console");
        Object logConfig = config.getConfigMapping(LogRuntimeConfig.class, "quarkus.log");
        // The runtime and build-time log mappings share the prefix "quarkus.log".
        Object logBuildConfig = config.getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        // The console mapping is wrapped in a RuntimeValue, which is what the recorder's
        // constructor takes.
        LoggingSetupRecorder recorder = new LoggingSetupRecorder(new RuntimeValue((ConsoleRuntimeConfig) consoleConfig));
        // proxykey106 has to be stored by a task that runs earlier in doStart. The result is
        // stored here, not run, and launch mode is fixed to NORMAL.
        startupContext.putValue("proxykey127", recorder.initializeLogging((LogRuntimeConfig) logConfig, (LogBuildTimeConfig) logBuildConfig,
                DiscoveredLogComponents.ofEmpty(), Map.of(), false, null, List.of(), List.of(), List.of(), List.of(), List.of(),
                List.of(), (RuntimeValue) startupContext.getValue("proxykey106"), LaunchMode.NORMAL, true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
