/*
 * Creates the authentication-mechanism handler with the argument false and stores it under
 * "proxykey90". The initialise and setup tasks read it back from there as a RuntimeValue.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$createHttpAuthenticationHandler1734501983 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.createHttpAuthenticationHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // Any task reading "proxykey90" must run after this one.
        startupContext.putValue("proxykey90", new HttpSecurityRecorder().authenticationMechanismHandler(false));
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
