/*
 * Builds a recorder from the HTTP and management mappings and calls startServer. It passes the
 * supplier stored under "proxykey87", the ShutdownContext, LaunchMode.NORMAL, a supplier from
 * "proxykey63", an empty options-consumer list and four fixed boolean flags. Any Throwable from
 * startServer is rethrown unchanged through $quarkus$throw.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {


    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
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
        // This options-consumer list is handed to startServer empty.
        List httpServerOptionsConsumers = new ArrayList<>();
        // The ShutdownContext is looked up using its fully qualified class name as the key, unlike
        // the numbered proxykey values. The catch takes Throwable so that any exception, checked
        // or not, leaves deploy_0 unwrapped, even though deploy_0 declares none.
        try {
            ((VertxHttpRecorder) __recorder).startServer((Supplier) context.getValue("proxykey87"), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), LaunchMode.NORMAL, false, true, (Supplier) context.getValue("proxykey63"), httpServerOptionsConsumers, false, true);
        } catch (Throwable $quarkus$chainT) {
            throw $quarkus$throw($quarkus$chainT);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }

    /**
     * The unchecked cast to T is erased at runtime, so t is thrown as it is. At the call site T is
     * inferred as RuntimeException, which lets a checked exception escape without a throws clause.
     * The method never returns normally; its RuntimeException return type only lets the caller put
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException $quarkus$throw(Throwable t) throws T {
        throw (T) t;
    }
}
