/*
 * Reads the quarkus.micrometer config mapping and passes it to a new MicrometerRecorder's
 * configureRegistries. With it go a one-element set naming the Prometheus registry class and the
 * shutdown context already held in the startup context. deploy records the step name on the
 * context and then delegates to deploy_0, which builds a fresh recorder on every run and keeps
 * nothing between runs.
 */
package io.quarkus.runner.recorded;

import io.micrometer.prometheus.PrometheusMeterRegistry;
import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Adds the Prometheus registry bean to the root registry, with the meter filter beans.
 */
public class MicrometerProcessor$configureRegistry1450919004 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MicrometerProcessor.configureRegistry");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        Object config = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(MicrometerConfig.class, "quarkus.micrometer");
        // Looked up by the fully qualified name of ShutdownContext, so an earlier task is expected
        // to have stored it under exactly that key; it is cast only where it is passed on.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // Set.of yields an immutable set holding just the Prometheus registry class, the only
        // registry type this call names.
        new MicrometerRecorder().configureRegistries((MicrometerConfig) config, Set.of(PrometheusMeterRegistry.class),
                (ShutdownContext) shutdownContext);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
