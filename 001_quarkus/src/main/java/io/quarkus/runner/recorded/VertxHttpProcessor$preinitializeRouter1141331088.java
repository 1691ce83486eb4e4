/*
 * Builds a recorder from the HTTP and management mappings and creates a router with
 * initializeRouter from the supplier under "proxykey87". It stores that router as "proxykey118",
 * then builds a Mutiny router from it and stores that as "proxykey119". initializeRouter adds its
 * catch-all routes to proxykey118 and finalizeRouter reads both keys, so this task must run before
 * both.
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

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {


    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }


    public void deploy_0(StartupContext context, Object[] proxies) {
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
        runtimeConfig = new RuntimeValue<>(runtimeConfig);
        managementRuntimeConfig = new RuntimeValue<>(managementRuntimeConfig);
        final Object __recorder = new VertxHttpRecorder(
            (VertxHttpBuildTimeConfig) httpBuildTimeConfig,
            (ManagementInterfaceBuildTimeConfig) buildConfig,
            (RuntimeValue<VertxHttpConfig>) runtimeConfig,
            (RuntimeValue<ManagementConfig>) managementRuntimeConfig);
        // The router is put into the context first and then read back by key for
        // createMutinyRouter, so these two calls must stay in this order.
        context.putValue("proxykey118", ((VertxHttpRecorder) __recorder).initializeRouter((Supplier) context.getValue("proxykey87")));
        context.putValue("proxykey119", ((VertxHttpRecorder) __recorder).createMutinyRouter((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey118")));
    }
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
