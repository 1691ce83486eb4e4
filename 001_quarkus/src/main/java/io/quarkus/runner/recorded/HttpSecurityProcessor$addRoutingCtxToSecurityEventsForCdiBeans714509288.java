/*
 * Stores under "proxykey98" the supplier returned by createAdditionalSecEventPropsSupplier,
 * reading no config and no earlier context entries.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$addRoutingCtxToSecurityEventsForCdiBeans714509288 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.addRoutingCtxToSecurityEventsForCdiBeans");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // The recorder is created inline and not kept after the call.
        startupContext.putValue("proxykey98", new HttpSecurityRecorder().createAdditionalSecEventPropsSupplier());
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
