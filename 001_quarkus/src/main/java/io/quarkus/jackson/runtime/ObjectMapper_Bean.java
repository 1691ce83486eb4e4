/*
 * Builds the singleton ObjectMapper through the producer class, which receives every customizer
 * bean.
 */
package io.quarkus.jackson.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.SimpleBean;
import io.quarkus.jackson.ObjectMapperCustomizer;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

/** The service's ObjectMapper, shaped by every ObjectMapperCustomizer bean. */
public final class ObjectMapper_Bean extends SimpleBean<ObjectMapper> {

    public ObjectMapper_Bean() {
        // The producer is given as the bean class, but only ObjectMapper and Object are exposed as
        // types.
        super(ObjectMapperProducer.class, Singleton.class, ObjectMapper.class, Object.class);
    }

    public ObjectMapper create(CreationalContext<ObjectMapper> creationalContext) {
        // This is a lazy selection; the producer resolves the customizers.
        return new ObjectMapperProducer().objectMapper(Arc.container().select(ObjectMapperCustomizer.class));
    }
}
