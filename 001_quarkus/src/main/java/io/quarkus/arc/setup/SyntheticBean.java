package io.quarkus.arc.setup;

import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A synthetic bean: its instance comes from the creation function that the SyntheticBeansProcessor
 * tasks put into {@link ArcRecorder#syntheticBeanProviders} under the bean's recorded id.
 */
public abstract class SyntheticBean<T> extends SimpleBean<T> {
    private final String id;

    protected SyntheticBean(String id, Class<? extends Annotation> scope, Type... types) {
        super((Class<?>) types[0], scope, types);
        this.id = id;
    }

    public String getIdentifier() {
        return id;
    }

    @SuppressWarnings("unchecked")
    public T create(CreationalContext<T> creationalContext) {
        return (T) ArcRecorder.syntheticBeanProviders.get(id).apply(null);
    }
}
