/*
 * Startup step that derives the REST runtime configuration for the deployment and publishes it
 * under proxykey575, where the configureHandlers step reads it. It builds the recorder from the
 * quarkus.http mapping. It reads the quarkus.rest mapping as ResteasyReactiveServerRuntimeConfig
 * and combines it with the RuntimeValue under proxykey565.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class ResteasyReactiveProcessor$runtimeConfiguration1462480334 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.runtimeConfiguration");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        SmallRyeConfig httpConfigSource = (SmallRyeConfig) ConfigProvider.getConfig();
        Object httpConfig = httpConfigSource.getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        ResteasyReactiveRuntimeRecorder recorder = new ResteasyReactiveRuntimeRecorder(
                (VertxHttpConfig) httpConfig);
        // Each mapping is looked up by type and prefix. The cast to SmallRyeConfig is needed
        // because getConfigMapping is not part of the MicroProfile Config interface.
        SmallRyeConfig restConfigSource = (SmallRyeConfig) ConfigProvider.getConfig();
        Object restConfig = restConfigSource.getConfigMapping(ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest");
        RuntimeValue deployment = (RuntimeValue) context.getValue("proxykey565");
        Object runtimeConfiguration = recorder
                .runtimeConfiguration(deployment, (ResteasyReactiveServerRuntimeConfig) restConfig);
        context.putValue("proxykey575", runtimeConfiguration);
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
