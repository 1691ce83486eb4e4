/*
 * Resolves a synthetic bean's instance by its id. Creation first consults an optional activity
 * check, then applies the recorded creation function to a small context that answers lookups from
 * the live container. Both maps are read at creation time, so the tasks that fill them must have
 * run before any reference is first created.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.ActiveResult;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InactiveBeanException;
import io.quarkus.arc.InterceptionProxy;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.util.TypeLiteral;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A synthetic bean: its instance comes from the creation function that the SyntheticBeansProcessor
 * tasks put into {@link ArcRecorder#syntheticBeanProviders} under the bean's recorded id.
 */
public abstract class SyntheticBean<T> extends SimpleBean<T> {
    private final String id;

    protected SyntheticBean(String id, Class<? extends Annotation> scope, Type... types) {
        // The first listed type becomes the bean class, so at least one type is required; an empty
        // list throws ArrayIndexOutOfBoundsException here.
        super((Class<?>) types[0], scope, types);
        this.id = id;
    }

    public String getIdentifier() {
        return id;
    }

    /** Inactive when the check that the tasks put into {@link ArcRecorder#syntheticBeanCheckActive} says so. */
    public ActiveResult checkActive() {
        Supplier<ActiveResult> check = ArcRecorder.syntheticBeanCheckActive.get(id);
        return check == null ? ActiveResult.active() : check.get();
    }

    @SuppressWarnings("unchecked")
    public T create(CreationalContext<T> creationalContext) {
        ActiveResult active = checkActive();
        if (!active.value()) {
            // This check runs before the provider lookup, so an inactive bean fails with its own
            // reason rather than with a missing function.
            throw new InactiveBeanException(active.inactiveReason());
        }
        // If no function is recorded under this id, get returns null and the apply call throws
        // NullPointerException.
        return (T) ArcRecorder.syntheticBeanProviders.get(id).apply(new Context<>(creationalContext));
    }

    /** What a creation function may ask for: the container's beans. */
    private record Context<T>(CreationalContext<T> creationalContext) implements SyntheticCreationalContext<T> {

        public Map<String, Object> getParams() {
            return Map.of();
        }

        public <R> R getInjectedReference(Class<R> requiredType, Annotation... qualifiers) {
            return Arc.container().instance(requiredType, qualifiers).get();
        }

        public <R> R getInjectedReference(TypeLiteral<R> requiredType, Annotation... qualifiers) {
            return Arc.container().instance(requiredType, qualifiers).get();
        }

        public <R> InterceptionProxy<R> getInterceptionProxy() {
            // A creation function that asks for an interception proxy fails with
            // UnsupportedOperationException.
            throw new UnsupportedOperationException();
        }

        public void push(T incompleteInstance) {
            creationalContext.push(incompleteInstance);
        }

        public void release() {
            creationalContext.release();
        }
    }
}
