/*
 * Registers CurrentVertxRequest as a request-scoped bean: create builds a real instance for each
 * request, while get always returns one shared ClientProxy that looks up the active request's
 * instance on every method call.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.setup.SimpleBean;
import io.vertx.ext.web.RoutingContext;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;

/** The current request's holder: request scoped, so every reference is a client proxy. */
public final class CurrentVertxRequest_Bean extends SimpleBean<CurrentVertxRequest> {
    /**
     * Built once with the bean, so the same proxy object serves every injection for the bean's
     * lifetime.
     */
    private final CurrentVertxRequest proxy = new ClientProxy(this);

    public CurrentVertxRequest_Bean() {
        super(CurrentVertxRequest.class, RequestScoped.class, CurrentVertxRequest.class, Object.class);
    }

    public CurrentVertxRequest create(CreationalContext<CurrentVertxRequest> creationalContext) {
        return new CurrentVertxRequest();
    }

    /**
     * Callers may hold this reference across requests, because each call still lands on the
     * instance of whichever request is active.
     */
    public CurrentVertxRequest get(CreationalContext<CurrentVertxRequest> creationalContext) {
        return proxy;
    }

    /** Hands each call on to the instance of the request that is active on the calling thread. */
    static final class ClientProxy extends CurrentVertxRequest {
        private final CurrentVertxRequest_Bean bean;

        ClientProxy(CurrentVertxRequest_Bean bean) {
            this.bean = bean;
        }

        private CurrentVertxRequest delegate() {
            // Needs an active request context on the calling thread; Context.get returns that
            // request's instance, or creates one through create when the request has none yet.
            return Arc.container().getActiveContext(RequestScoped.class).get(bean, new CreationalContextImpl<>(bean));
        }

        public RoutingContext getCurrent() {
            return delegate().getCurrent();
        }

        public CurrentVertxRequest setCurrent(RoutingContext current) {
            return delegate().setCurrent(current);
        }

        public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
            return delegate().setCurrent(current, otherHttpContextObject);
        }

        public Object getOtherHttpContextObject() {
            return delegate().getOtherHttpContextObject();
        }

        public void setOtherHttpContextObject(Object otherHttpContextObject) {
            delegate().setOtherHttpContextObject(otherHttpContextObject);
        }
    }
}
