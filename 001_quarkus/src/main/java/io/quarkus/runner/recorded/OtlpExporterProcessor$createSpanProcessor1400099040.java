/*
 * Builds the OTLP span processor during startup. deploy records the step name and passes an empty
 * proxy array to deploy_0. deploy_0 reads three config mappings and takes a supplier from the
 * shared StartupContext. It passes them to OTelExporterRecorder.spanProcessorForOtlp and stores
 * the result in the context for later startup tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.opentelemetry.runtime.exporter.otlp.OTelExporterRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class OtlpExporterProcessor$createSpanProcessor1400099040 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OtlpExporterProcessor.createSpanProcessor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        OTelExporterRecorder recorder = new OTelExporterRecorder();
        // The build and runtime mappings share the quarkus.otel prefix. Each lookup casts the
        // installed Config to SmallRyeConfig and would throw ClassCastException under another
        // implementation.
        Object oTelBuildConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig.class, "quarkus.otel");
        Object oTelRuntimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig.class, "quarkus.otel");
        Object otlpExporterRuntimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig.class, "quarkus.otel.exporter.otlp");
        // The value is expected to have been stored under this key by an earlier task, and is cast
        // to Supplier below.
        Object vertx = context.getValue("proxykey87");
        Object spanProcessor = recorder.spanProcessorForOtlp((io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig) oTelBuildConfig, (io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig) oTelRuntimeConfig, (io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig) otlpExporterRuntimeConfig, (java.util.function.Supplier) vertx);
        // Stored under its own key so a later task can fetch the processor.
        context.putValue("proxykey342", spanProcessor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{
        };
    }
}
