/*
 * Reads the OpenTelemetry runtime config mapping under quarkus.otel and wraps it in a RuntimeValue
 * for an InstrumentationRecorder. It stores the Vert.x tracing options that recorder returns under
 * "proxykey75". The recorder takes its config through its constructor, so getVertxTracingOptions
 * itself needs no arguments.
 */
package io.quarkus.runner.recorded;

import io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig;
import io.quarkus.opentelemetry.runtime.tracing.intrumentation.InstrumentationRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class InstrumentationProcessor$vertxTracingOptions876655727 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("InstrumentationProcessor.vertxTracingOptions");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        Object otelConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(OTelRuntimeConfig.class, "quarkus.otel");
        // A fresh holder wraps the mapping just read, and the recorder reads the config only
        // through it.
        RuntimeValue otelConfigValue = new RuntimeValue(otelConfig);
        startupContext.putValue("proxykey75", new InstrumentationRecorder(otelConfigValue).getVertxTracingOptions());
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
