/*
 * Completes router setup. It builds a recorder like the other HTTP tasks, creates and stores a
 * graceful-shutdown handler, and wraps six handlers taken from the StartupContext into filter
 * objects. It then reads the live-reload, shutdown and log mappings and passes everything to
 * VertxHttpRecorder.finalizeRouter. Several inputs come from keys written by the sibling tasks
 * here: "proxykey66" from cors, "proxykey117" from bodyHandler, "proxykey118" and "proxykey119"
 * from preinitializeRouter, and "proxykey573" from initializeRouter. Those tasks therefore have to
 * run before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$finalizeRouter926482211 implements StartupTask {


    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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
        // The graceful-shutdown handler is put into the context and read back under the same key
        // for the finalizeRouter call below, so this put must stay ahead of that read.
        context.putValue("proxykey581", ((VertxHttpRecorder) __recorder).createGracefulShutdownHandler());
        // The capacity of 6 matches the six filters added below. The list keeps insertion order,
        // not priority order: 300, 200, 100, the two failure filters, and then 199 last. Any
        // ordering by priority is left to the code that consumes the list.
        List filterConfig = new ArrayList<>(6);
        {
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter1 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        // Four filters are set with failure handler false and two, filter4 and filter5, with true.
        // Apart from handler and priority, that flag is the only setting that differs between
        // them.
        filter1.setFailureHandler(false);
        filter1.setHandler((io.vertx.core.Handler) context.getValue("proxykey66"));
        filter1.setPriority(300);
        filterConfig.add(filter1);
        }
        {
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter2 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        filter2.setFailureHandler(false);
        filter2.setHandler((io.vertx.core.Handler) context.getValue("proxykey101"));
        filter2.setPriority(200);
        filterConfig.add(filter2);
        }
        {
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter3 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        filter3.setFailureHandler(false);
        filter3.setHandler((io.vertx.core.Handler) context.getValue("proxykey102"));
        filter3.setPriority(100);
        filterConfig.add(filter3);
        }
        {
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter4 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        filter4.setFailureHandler(true);
        filter4.setHandler((io.vertx.core.Handler) context.getValue("proxykey569"));
        // -2147483647 is Integer.MIN_VALUE + 1 and the next filter uses MIN_VALUE + 2. The two
        // failure filters therefore sit one step apart at the bottom of the int range, below every
        // other priority in this list.
        filter4.setPriority(-2147483647);
        filterConfig.add(filter4);
        }
        {
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter5 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        filter5.setFailureHandler(true);
        filter5.setHandler((io.vertx.core.Handler) context.getValue("proxykey577"));
        filter5.setPriority(-2147483646);
        filterConfig.add(filter5);
        }
        {
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter6 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        filter6.setFailureHandler(false);
        filter6.setHandler((io.vertx.core.Handler) context.getValue("proxykey579"));
        filter6.setPriority(199);
        filterConfig.add(filter6);
        }
        // Nothing is added to this list, so finalizeRouter receives it empty.
        List managementFilterConfig = new ArrayList<>();
        Object liveReloadConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
           .getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        // This single empty Optional instance is passed in two argument positions of the
        // finalizeRouter call.
        Optional emptyOptional = Optional.empty();
        // No BooleanSupplier is supplied; the condition array is empty.
        java.util.function.BooleanSupplier[] requireBodyHandlerConditions = new java.util.function.BooleanSupplier[]{};
        final Object shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
           .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        final Object logConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
           .getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        // The call below also reads "proxykey87", "proxykey79" and "proxykey413" from the context.
        // It passes null in four positions, the literal paths "/" and "/q/", LaunchMode.NORMAL,
        // and this empty error-page list.
        List errorPageActions = new ArrayList<>();
        ((VertxHttpRecorder) __recorder).finalizeRouter((BeanContainer) context.getValue("proxykey413"), null, filterConfig, managementFilterConfig, (Supplier) context.getValue("proxykey87"), (LiveReloadConfig) liveReloadConfig, emptyOptional, (RuntimeValue) context.getValue("proxykey118"), (RuntimeValue) context.getValue("proxykey119"), null, (RuntimeValue) context.getValue("proxykey573"), "/", "/q/", LaunchMode.NORMAL, requireBodyHandlerConditions, (Handler) context.getValue("proxykey117"), (GracefulShutdownFilter) context.getValue("proxykey581"), (ShutdownConfig) shutdownConfig, (Executor) context.getValue("proxykey79"), (LogBuildTimeConfig) logConfig, null, null, errorPageActions, emptyOptional);
    }
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
