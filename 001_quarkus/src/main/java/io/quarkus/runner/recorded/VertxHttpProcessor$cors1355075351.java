/*
 * Creates a CORSRecorder from the "quarkus.http" runtime mapping and stores its CORS handler under
 * "proxykey66", which finalizeRouter wraps as its priority-300 filter.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$cors1355075351 implements StartupTask {


    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }


    public void deploy_0(StartupContext context, Object[] proxies) {
        Object corsRuntimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
           .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        final Object __recorder = new CORSRecorder((VertxHttpConfig) corsRuntimeConfig);
        // Unlike the VertxHttpRecorder tasks, this one passes the mapping itself, with no
        // RuntimeValue wrapper.
        context.putValue("proxykey66", ((CORSRecorder) __recorder).corsHandler());
    }
    public Object[] $quarkus$createArray() {
        return new Object[]{};
    }
}
