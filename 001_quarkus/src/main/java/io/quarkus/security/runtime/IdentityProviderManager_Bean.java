/*
 * A singleton bean whose create gathers the container's identity provider and augmentor selections
 * and a blocking executor, then hands them to IdentityProviderManagerCreator.ipm to build the
 * manager.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.SimpleBean;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentityAugmentor;
import io.quarkus.security.spi.runtime.BlockingSecurityExecutor;
import io.quarkus.runtime.ExecutorRecorder;

import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;
import jakarta.enterprise.context.spi.CreationalContext;

/** The identity provider manager, over every identity provider and augmentor bean. */
public final class IdentityProviderManager_Bean extends SimpleBean<IdentityProviderManager> {

    public IdentityProviderManager_Bean() {
        // With Singleton scope the container keeps the one instance that create returns, rather
        // than building one per injection.
        super(IdentityProviderManagerCreator.class, Singleton.class, IdentityProviderManager.class, Object.class);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public IdentityProviderManager create(CreationalContext<IdentityProviderManager> creationalContext) {
        // The executor supplier is a method reference, so ExecutorRecorder.getCurrent runs each
        // time the supplier is called, not once here.
        return new IdentityProviderManagerCreator().ipm((Instance) Arc.container().select(IdentityProvider.class),
                Arc.container().select(SecurityIdentityAugmentor.class),
                BlockingSecurityExecutor.createBlockingExecutor(ExecutorRecorder::getCurrent));
    }
}
