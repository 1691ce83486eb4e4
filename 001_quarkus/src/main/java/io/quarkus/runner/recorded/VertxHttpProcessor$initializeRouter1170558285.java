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

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {


    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }


    public void deploy_0(StartupContext context, Object[] proxies) {
        // Each mapping is read again from ConfigProvider, and this task builds its own recorder.
        // Routers pass between tasks through context keys, not through a shared recorder object.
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
        // This uses the same supplier key "proxykey87" as preinitializeRouter, and the router it
        // returns is stored under its own key, separate from "proxykey118". It must be stored
        // before the addRoute calls below, which read it back from the context.
        context.putValue("proxykey573", ((VertxHttpRecorder) __recorder).initializeRouter((Supplier) context.getValue("proxykey87")));
        io.quarkus.vertx.http.runtime.BasicRoute route1 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route1.setPath("/q/metrics");
        // Each metrics route has its own customizer and handler key; here they are proxykey26 and
        // proxykey30, and route1 is registered BLOCKING on the proxykey573 router.
        route1.setCustomizer((java.util.function.Consumer) context.getValue("proxykey26"));
        ((VertxHttpRecorder) __recorder).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey573"), route1, (io.vertx.core.Handler) context.getValue("proxykey30"), io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        io.quarkus.vertx.http.runtime.BasicRoute route2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route2.setPath("/q/metrics/*");
        route2.setCustomizer((java.util.function.Consumer) context.getValue("proxykey31"));
        ((VertxHttpRecorder) __recorder).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey573"), route2, (io.vertx.core.Handler) context.getValue("proxykey32"), io.quarkus.vertx.http.runtime.HandlerType.BLOCKING);
        io.quarkus.vertx.http.runtime.BasicRoute route4 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route4.setPath("/q/metrics");
        route4.setCustomizer((java.util.function.Consumer) context.getValue("proxykey33"));
        ((VertxHttpRecorder) __recorder).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey573"), route4, (io.vertx.core.Handler) context.getValue("proxykey35"), io.quarkus.vertx.http.runtime.HandlerType.NORMAL);
        io.quarkus.vertx.http.runtime.BasicRoute route6 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route6.setPath("/q/metrics/*");
        route6.setCustomizer((java.util.function.Consumer) context.getValue("proxykey37"));
        ((VertxHttpRecorder) __recorder).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey573"), route6, (io.vertx.core.Handler) context.getValue("proxykey38"), io.quarkus.vertx.http.runtime.HandlerType.NORMAL);
        io.quarkus.vertx.http.runtime.BasicRoute route8 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route8.setPath("/q/health");
        // The health routes set no customizer, and each handler is constructed inline instead of
        // being taken from the context.
        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler handler10 = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        ((VertxHttpRecorder) __recorder).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey573"), route8, handler10, io.quarkus.vertx.http.runtime.HandlerType.NORMAL);
        io.quarkus.vertx.http.runtime.BasicRoute route9 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route9.setPath("/q/health/live");
        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler handler11 = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        ((VertxHttpRecorder) __recorder).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey573"), route9, handler11, io.quarkus.vertx.http.runtime.HandlerType.NORMAL);
        io.quarkus.vertx.http.runtime.BasicRoute route10 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route10.setPath("/q/health/ready");
        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler handler12 = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        ((VertxHttpRecorder) __recorder).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey573"), route10, handler12, io.quarkus.vertx.http.runtime.HandlerType.NORMAL);
        io.quarkus.vertx.http.runtime.BasicRoute route11 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route11.setPath("/q/health/group");
        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler handler13 = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        ((VertxHttpRecorder) __recorder).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey573"), route11, handler13, io.quarkus.vertx.http.runtime.HandlerType.NORMAL);
        io.quarkus.vertx.http.runtime.BasicRoute route12 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route12.setPath("/q/health/group/*");
        io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler handler14 = new io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler();
        ((VertxHttpRecorder) __recorder).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey573"), route12, handler14, io.quarkus.vertx.http.runtime.HandlerType.NORMAL);
        io.quarkus.vertx.http.runtime.BasicRoute route13 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route13.setPath("/q/health/well");
        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler handler15 = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        ((VertxHttpRecorder) __recorder).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey573"), route13, handler15, io.quarkus.vertx.http.runtime.HandlerType.NORMAL);
        io.quarkus.vertx.http.runtime.BasicRoute route14 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route14.setPath("/q/health/started");
        io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler handler16 = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        ((VertxHttpRecorder) __recorder).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey573"), route14, handler16, io.quarkus.vertx.http.runtime.HandlerType.NORMAL);
        io.quarkus.vertx.http.runtime.BasicRoute route15 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route15.setPath("/");
        // Both catch-all routes use order 20500 and the same handler from "proxykey568". They are
        // added to the "proxykey118" router, not the "proxykey573" one used above.
        route15.setOrder(20500);
        ((VertxHttpRecorder) __recorder).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey118"), route15, (io.vertx.core.Handler) context.getValue("proxykey568"), io.quarkus.vertx.http.runtime.HandlerType.NORMAL);
        io.quarkus.vertx.http.runtime.BasicRoute route16 = new io.quarkus.vertx.http.runtime.BasicRoute();
        route16.setPath("/*");
        route16.setOrder(20500);
        ((VertxHttpRecorder) __recorder).addRoute((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey118"), route16, (io.vertx.core.Handler) context.getValue("proxykey568"), io.quarkus.vertx.http.runtime.HandlerType.NORMAL);
    }
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
