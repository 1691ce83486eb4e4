/*
 * A singleton bean whose create builds an HttpAuthorizer from the identity provider manager, a new
 * AuthorizationController, the HttpSecurityPolicy beans, a blocking executor and the authorization
 * events.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.SimpleBean;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.security.spi.runtime.AuthorizationFailureEvent;
import io.quarkus.security.spi.runtime.AuthorizationSuccessEvent;
import io.quarkus.security.spi.runtime.BlockingSecurityExecutor;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.spi.BeanManager;
import jakarta.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;

/** Applies the HTTP security policy beans to each request. */
public final class HttpAuthorizer_Bean extends SimpleBean<HttpAuthorizer> {

    public HttpAuthorizer_Bean() {
        // As a singleton, one authorizer is created once and serves every request.
        super(HttpAuthorizer.class, Singleton.class, HttpAuthorizer.class, Object.class);
    }

    public HttpAuthorizer create(CreationalContext<HttpAuthorizer> creationalContext) {
        BeanManager beanManager = Arc.container().beanManager();
        // Each creation gets its own AuthorizationController rather than a container bean. The
        // policies come as a lazy Instance selection, and the executor supplier calls
        // ExecutorRecorder.getCurrent when it is used. The events flag is read once at creation,
        // as in HttpAuthenticator_Bean.
        return new HttpAuthorizer(Arc.container().instance(IdentityProviderManager.class).get(),
                new AuthorizationController(), Arc.container().select(HttpSecurityPolicy.class),
                BlockingSecurityExecutor.createBlockingExecutor(ExecutorRecorder::getCurrent), beanManager,
                beanManager.getEvent().select(AuthorizationFailureEvent.class),
                beanManager.getEvent().select(AuthorizationSuccessEvent.class),
                ConfigProvider.getConfig().getValue("quarkus.security.events.enabled", boolean.class));
    }
}
