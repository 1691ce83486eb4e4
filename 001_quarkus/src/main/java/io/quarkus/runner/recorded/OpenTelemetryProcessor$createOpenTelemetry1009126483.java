/*
 * Reads the quarkus.otel runtime config mapping once and derives two values from it with one
 * OpenTelemetryRecorder: the bean function and the SDK-enabled flag. Each is published into the
 * startup context under its own key for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder;
import io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Stores the OpenTelemetry bean function under proxykey67 and whether the SDK is enabled under proxykey73.
 */
public class OpenTelemetryProcessor$createOpenTelemetry1009126483 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OpenTelemetryProcessor.createOpenTelemetry");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        OpenTelemetryRecorder recorder = new OpenTelemetryRecorder();
        Object config = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(OTelRuntimeConfig.class, "quarkus.otel");
        // Later tasks find these values only by the key strings, so the keys here and in their
        // readers have to change together.
        startupContext.putValue("proxykey67", recorder.opentelemetryBean((OTelRuntimeConfig) config));
        // Computed from the same config object as the bean function above, so both reflect one
        // reading of the settings.
        startupContext.putValue("proxykey73", recorder.isOtelSdkEnabled((OTelRuntimeConfig) config));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
