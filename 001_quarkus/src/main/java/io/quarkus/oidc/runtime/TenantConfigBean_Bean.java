/*
 * Creates the OIDC tenant singleton by applying the recorded function directly, instead of going
 * through SyntheticBean's create, so it can pass the injected reference that the function expects.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl.TypeAndQualifiers;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.setup.SyntheticBean;
import io.quarkus.oidc.Oidc;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.event.Event;
import jakarta.enterprise.util.TypeLiteral;
import jakarta.inject.Singleton;

import java.util.Map;

/**
 * The OIDC tenants that the OidcBuildStep task records (proxykey340); its creation function fires the
 * Oidc event, so it gets that event as its one injected reference.
 */
public final class TenantConfigBean_Bean extends SyntheticBean<TenantConfigBean> {

    public TenantConfigBean_Bean() {
        super("io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f",
                Singleton.class, TenantConfigBean.class, Object.class);
    }

    public TenantConfigBean create(CreationalContext<TenantConfigBean> creationalContext) {
        // The Oidc event is built here and handed to the function ready-made; the function does
        // not look it up.
        Event<Oidc> event = Arc.container().beanManager().getEvent().select(Oidc.class);
        // ArC's context implementation is used because it accepts a map of injected references.
        // The key is the Event<Oidc> type with null qualifiers, and the params map is empty.
        return (TenantConfigBean) ArcRecorder.syntheticBeanProviders.get(getIdentifier())
                .apply(new SyntheticCreationalContextImpl<>(creationalContext, Map.of(), Map.of(
                        new TypeAndQualifiers(new TypeLiteral<Event<Oidc>>() { }.getType(), null), event)));
    }
}
