/*
 * Validates TLS certificates at startup, then publishes the recorder's supplier under
 * "proxykey337". It reads the TLS config mapping under quarkus.tls, the Vert.x value under
 * "proxykey334" and the ShutdownContext from the StartupContext, so all of these must be present
 * first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;

public class CertificatesProcessor$initializeCertificate426175759 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        CertificateRecorder recorder = new CertificateRecorder();
        // The set of names is passed empty; nothing is added to it here.
        HashSet names = new HashSet();
        Object tlsConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(TlsConfig.class, "quarkus.tls");
        Object vertx = startupContext.getValue("proxykey334");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.validateCertificates((Set)names, (TlsConfig)tlsConfig, (RuntimeValue)vertx, (ShutdownContext)shutdownContext);
        // getSupplier is called on the same recorder only after validateCertificates has returned.
        // If validation throws, nothing is stored under this key.
        startupContext.putValue("proxykey337", recorder.getSupplier());
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
