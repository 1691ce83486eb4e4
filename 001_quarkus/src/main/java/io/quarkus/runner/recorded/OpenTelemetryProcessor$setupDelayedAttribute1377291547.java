/*
 * Reads the application name and version from the quarkus.application mapping and stores the
 * recorder's delayed-attributes supplier in the startup context for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Stores the OpenTelemetry resource attributes supplier under proxykey24.
 */
public class OpenTelemetryProcessor$setupDelayedAttribute1377291547 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OpenTelemetryProcessor.setupDelayedAttribute");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // Unlike the other mappings in these tasks, this one is assigned straight to its interface
        // type, so no later cast is needed.
        ApplicationConfig config = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ApplicationConfig.class, "quarkus.application");
        // name() and version() are Optionals; an application with no configured name, for example,
        // passes the literal "unset" for it instead of null.
        startupContext.putValue("proxykey24", new OpenTelemetryRecorder().delayedAttributes("3.21.4",
                config.name().orElse("unset"), config.version().orElse("unset")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
