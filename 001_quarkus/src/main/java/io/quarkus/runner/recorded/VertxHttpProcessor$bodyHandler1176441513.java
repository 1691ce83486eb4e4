/*
 * Builds a VertxHttpRecorder from the current HTTP and management configuration and stores the
 * body handler it creates in the StartupContext under "proxykey117". The finalizeRouter task in
 * this package reads that key back, so this task has to run before it. deploy names the step and
 * then calls deploy_0.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {


    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, $quarkus$createArray());
    }


    public void deploy_0(StartupContext context, Object[] proxies) {
        // The build-time and runtime mappings both use the "quarkus.http" prefix. They are
        // different mapping types read from the same property namespace.
        final Object httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        final io.smallrye.config.SmallRyeConfig config = (io.smallrye.config.SmallRyeConfig) ConfigProvider
                .getConfig();
        final io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig buildConfig = config
                .getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        Object runtimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
            .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        Object managementRuntimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
            .getConfigMapping(ManagementConfig.class, "quarkus.management");
        // The runtime mappings are wrapped in RuntimeValue because the recorder constructor takes
        // them that way, while the two build-time mappings are passed bare. Declaring the
        // variables as Object lets one name hold the mapping first and then its wrapper.
        runtimeConfig = new RuntimeValue<>(runtimeConfig);
        managementRuntimeConfig = new RuntimeValue<>(managementRuntimeConfig);
        final Object __recorder = new VertxHttpRecorder(
            (VertxHttpBuildTimeConfig) httpBuildTimeConfig,
            (ManagementInterfaceBuildTimeConfig) buildConfig,
            (RuntimeValue<VertxHttpConfig>) runtimeConfig,
            (RuntimeValue<ManagementConfig>) managementRuntimeConfig);
        // The handler is only stored here and is not attached to any router in this task.
        context.putValue("proxykey117", ((VertxHttpRecorder) __recorder).createBodyHandler());
    }
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
