/*
 * Stores under "proxykey125" the supplier that JacksonSupportRecorder returns when given an empty
 * Optional.
 */
package io.quarkus.runner.recorded;

import io.quarkus.jackson.runtime.JacksonSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Optional;

public class JacksonProcessor$jacksonSupport1959914842 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        // Optional.empty() is passed rather than null, so the recorder always gets a non-null
        // Optional object.
        Optional emptyOptional = Optional.empty();
        startupContext.putValue("proxykey125", new JacksonSupportRecorder().supplier(emptyOptional));
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
