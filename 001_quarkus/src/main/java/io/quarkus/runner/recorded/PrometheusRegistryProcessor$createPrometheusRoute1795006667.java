/*
 * Stores Prometheus routes and handlers in the shared StartupContext for later startup tasks,
 * using one PrometheusRecorder that deploy_0 creates.
 */
package io.quarkus.runner.recorded;

import io.quarkus.micrometer.runtime.export.PrometheusRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class PrometheusRegistryProcessor$createPrometheusRoute1795006667 implements StartupTask {

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] proxies) {
        PrometheusRecorder recorder = new PrometheusRecorder();
        // Route and handler are each fetched twice and stored under four distinct keys. Whether
        // repeated calls return the same objects depends on PrometheusRecorder.
        context.putValue("proxykey26", recorder.route());
        context.putValue("proxykey30", recorder.getHandler());
        context.putValue("proxykey31", recorder.route());
        context.putValue("proxykey32", recorder.getHandler());
        // The fallback route and fallback handler repeat the same pattern under their own four
        // keys.
        context.putValue("proxykey33", recorder.fallbackRoute());
        context.putValue("proxykey35", recorder.getFallbackHandler());
        context.putValue("proxykey37", recorder.fallbackRoute());
        context.putValue("proxykey38", recorder.getFallbackHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[]{
        };
    }
}
