/*
 * Initialises the HTTP authentication handler stored under "proxykey90", using the quarkus.http
 * config mapping and the bean container stored under "proxykey413". It depends on both the
 * handler-creating task and the listener-notification task having run, and stores nothing back.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class HttpSecurityProcessor$initializeAuthenticationHandler418971437 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initializeAuthenticationHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        HttpSecurityRecorder recorder = new HttpSecurityRecorder();
        Object httpConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        Object authenticationHandler = startupContext.getValue("proxykey90");
        Object beanContainer = startupContext.getValue("proxykey413");
        // This passes the same RuntimeValue holder that other tasks read from "proxykey90", not a
        // new one.
        recorder.initializeHttpAuthenticatorHandler((RuntimeValue)authenticationHandler, (VertxHttpConfig)httpConfig, (BeanContainer)beanContainer);
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
