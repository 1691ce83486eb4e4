/*
 * Sets up HTTP metrics at startup. It reads the Micrometer HTTP server, HTTP client and Vert.x
 * binder config mappings, each under its own quarkus.micrometer.binder prefix, and passes them to
 * MicrometerRecorder.configureHttpMetrics. The result is stored under "proxykey69" in the
 * StartupContext.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;
import io.quarkus.micrometer.runtime.config.runtime.VertxConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class HttpBinderProcessor$enableHttpBinders493870921 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpBinderProcessor.enableHttpBinders");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        MicrometerRecorder recorder = new MicrometerRecorder();
        Object serverConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(HttpServerConfig.class, "quarkus.micrometer.binder.http-server");
        Object clientConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(HttpClientConfig.class, "quarkus.micrometer.binder.http-client");
        Object vertxConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(VertxConfig.class, "quarkus.micrometer.binder.vertx");
        // The two leading true arguments are fixed here rather than read from any of the three
        // mappings, so config cannot change them.
        startupContext.putValue("proxykey69", recorder.configureHttpMetrics(true, true, (HttpServerConfig)serverConfig, (HttpClientConfig)clientConfig, (VertxConfig)vertxConfig));
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
