/*
 * Reads the quarkus.micrometer config mapping and asks a new MicrometerRecorder to create the root
 * meter registry from it. deploy names the step on the context and then calls deploy_0, which
 * reads nothing else from the context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Creates the root meter registry, with the non-application and HTTP root paths.
 */
public class MicrometerProcessor$createRootRegistry1178232190 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MicrometerProcessor.createRootRegistry");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        Object config = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(MicrometerConfig.class, "quarkus.micrometer");
        // Both root paths are fixed literals here, not read from configuration at this point.
        new MicrometerRecorder().createRootRegistry((MicrometerConfig) config, "/q/", "/");
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
