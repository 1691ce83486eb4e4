/*
 * Startup step that installs the request handlers on the deployment and gives them the runtime
 * configuration that an earlier step produced. It builds the recorder from the quarkus.http
 * mapping. It then maps the RuntimeConfiguration class to the object stored under proxykey575 and
 * passes that map with the deployment to configureHandlers. The runtimeConfiguration step writes
 * proxykey575, so it must run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;

public class ResteasyReactiveProcessor$configureHandlers184057458 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.configureHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        try {
            SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
            Object configMapping = config.getConfigMapping(VertxHttpConfig.class, "quarkus.http");
            ResteasyReactiveRuntimeRecorder recorder = new ResteasyReactiveRuntimeRecorder(
                    (VertxHttpConfig) configMapping);
            HashMap map = new HashMap();
            Thread thread = Thread.currentThread();
            ClassLoader classLoader = thread.getContextClassLoader();
            // The class is loaded by name through the context class loader. Class.forName can
            // throw the checked ClassNotFoundException, which the catch below handles along with
            // every other failure.
            Class runtimeConfigurationClass = Class.forName("org.jboss.resteasy.reactive.server.spi.RuntimeConfiguration", true, classLoader);
            Object runtimeConfiguration = context.getValue("proxykey575");
            map.put(runtimeConfigurationClass, runtimeConfiguration);
            RuntimeValue deployment = (RuntimeValue) context.getValue("proxykey565");
            recorder.configureHandlers(deployment, (Map) map);
        } catch (Throwable $quarkus$chainT) {
            throw $quarkus$throw($quarkus$chainT);
        }
    }
    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }
    /**
     * Rethrows t unchanged. The cast to T is unchecked, so checked exceptions escape without being
     * wrapped, and the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException $quarkus$throw(Throwable t) throws T {
        throw (T) t;
    }

}
