/*
 * A singleton bean whose create collects the config, the bean manager and several container
 * lookups, and passes them all to the HttpAuthenticator constructor.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.SimpleBean;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.spi.runtime.AuthenticationFailureEvent;
import io.quarkus.security.spi.runtime.AuthenticationSuccessEvent;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;

/** Authenticates HTTP requests through the mechanism and identity provider beans. */
public final class HttpAuthenticator_Bean extends SimpleBean<HttpAuthenticator> {

    public HttpAuthenticator_Bean() {
        super(HttpAuthenticator.class, Singleton.class, HttpAuthenticator.class, Object.class);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public HttpAuthenticator create(CreationalContext<HttpAuthenticator> creationalContext) {
        // The cast relies on the global config being SmallRye's, since getConfigMapping is a
        // SmallRyeConfig method.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        BeanManager beanManager = Arc.container().beanManager();
        // Fetching IdentityProviderManager creates that singleton if it does not exist yet. Both
        // mappings share the quarkus.http prefix, one for build-time values and one for runtime
        // values. The events flag is read once and passed as a boolean, so the singleton keeps the
        // value it saw at creation.
        return new HttpAuthenticator(Arc.container().instance(IdentityProviderManager.class).get(),
                beanManager.getEvent().select(AuthenticationFailureEvent.class),
                beanManager.getEvent().select(AuthenticationSuccessEvent.class), beanManager,
                config.getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http"),
                config.getConfigMapping(VertxHttpConfig.class, "quarkus.http"),
                Arc.container().select(HttpAuthenticationMechanism.class),
                (Instance) Arc.container().select(IdentityProvider.class),
                config.getValue("quarkus.security.events.enabled", boolean.class));
    }
}
