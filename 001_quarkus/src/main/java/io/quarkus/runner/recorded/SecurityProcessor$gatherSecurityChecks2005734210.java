/*
 * A startup task that builds one SecurityCheckRecorder and uses it twice: once to wrap a supplier
 * that another task left in the shared StartupContext, and once to turn a fresh builder into check
 * storage. Both results go back into the context for the tasks that follow.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;

import java.util.function.Supplier;

/**
 * Stores the security constrainer under proxykey104 and the (empty) security check storage under proxykey146. Reads proxykey98.
 */
public class SecurityProcessor$gatherSecurityChecks2005734210 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        SecurityCheckRecorder recorder = new SecurityCheckRecorder();
        // The task that stores proxykey98 has to run before this one.
        startupContext.putValue("proxykey104", recorder.createSecurityConstrainer((Supplier) startupContext.getValue("proxykey98")));
        RuntimeValue builder = recorder.newBuilder();
        startupContext.putValue("proxykey146", recorder.create(builder));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
