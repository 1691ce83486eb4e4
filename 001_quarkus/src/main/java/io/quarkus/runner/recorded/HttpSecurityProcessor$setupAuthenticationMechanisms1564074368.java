/*
 * Takes the handler stored under "proxykey90", derives the HTTP authenticator handler from it and
 * stores that under "proxykey101". It also stores the permission check handler under
 * "proxykey102". Both results come from one HttpSecurityRecorder instance.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1564074368 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        HttpSecurityRecorder recorder = new HttpSecurityRecorder();
        // Needs the handler-creating task to have stored "proxykey90" first.
        startupContext.putValue("proxykey101", recorder.getHttpAuthenticatorHandler((RuntimeValue)startupContext.getValue("proxykey90")));
        startupContext.putValue("proxykey102", recorder.permissionCheckHandler());
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
