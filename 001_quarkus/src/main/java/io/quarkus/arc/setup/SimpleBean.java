package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;

import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Default;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * The shared base of the container's beans: a bean's types, scope and qualifiers, and how its
 * reference is obtained. Each bean class supplies {@link #create}.
 */
public abstract class SimpleBean<T> implements InjectableBean<T> {
    static final Set<Annotation> DEFAULT_QUALIFIERS = Set.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE);

    private final Class<?> beanClass;
    private final Class<? extends Annotation> scope;
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;

    protected SimpleBean(Class<?> beanClass, Class<? extends Annotation> scope, Set<Annotation> qualifiers, Type... types) {
        this.beanClass = beanClass;
        this.scope = scope;
        this.qualifiers = qualifiers;
        this.types = Set.of(types);
    }

    protected SimpleBean(Class<?> beanClass, Class<? extends Annotation> scope, Type... types) {
        this(beanClass, scope, DEFAULT_QUALIFIERS, types);
    }

    public String getIdentifier() {
        return getClass().getName();
    }

    public Class<? extends Annotation> getScope() {
        return scope;
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    public Class<?> getBeanClass() {
        return beanClass;
    }

    // A dependent bean is created for each reference; any other is held by its scope's context.
    public T get(CreationalContext<T> creationalContext) {
        if (scope == Dependent.class) {
            return create(creationalContext);
        }
        return Arc.container().getActiveContext(scope).get(this, creationalContext);
    }
}
