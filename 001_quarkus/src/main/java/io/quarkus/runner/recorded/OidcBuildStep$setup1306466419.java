/*
 * Builds the OIDC runtime pieces from the quarkus.oidc and quarkus.security config mappings and
 * two suppliers read from the startup context. It then publishes the two recorder results back
 * into the context for later tasks. Both recorder calls share one recorder instance, one
 * OidcConfig object and the same Vert.x supplier.
 */
package io.quarkus.runner.recorded;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Stores the token cache supplier under proxykey95 and the tenant config bean function under proxykey340. Reads Vert.x (proxykey87) and the TLS registry (proxykey337).
 */
public class OidcBuildStep$setup1306466419 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        OidcRecorder recorder = new OidcRecorder();
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        Object oidcConfig = config.getConfigMapping(OidcConfig.class, "quarkus.oidc");
        Object securityConfig = config.getConfigMapping(SecurityConfig.class, "quarkus.security");
        // Raw Supplier cast; the value must already be in the context under proxykey87, so this
        // task has to run after the one that stores it.
        Supplier vertx = (Supplier) startupContext.getValue("proxykey87");
        startupContext.putValue("proxykey95", recorder.setupTokenCache((OidcConfig) oidcConfig, vertx));
        // Takes both config mappings, the OIDC settings and the security settings, plus the
        // supplier found under proxykey337, which likewise must be stored before this task runs.
        startupContext.putValue("proxykey340", recorder.createTenantConfigBean((OidcConfig) oidcConfig, vertx,
                (Supplier) startupContext.getValue("proxykey337"), (SecurityConfig) securityConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
