/*
 * Creates the singleton JSON body writer around a lazy ObjectMapper selection, so the mapper is
 * resolved when the writer uses it, not when the writer is built.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.serialisers;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.SimpleBean;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

/** The JSON body writer, on the service's ObjectMapper. */
public final class BasicServerJacksonMessageBodyWriter_Bean extends SimpleBean<BasicServerJacksonMessageBodyWriter> {

    public BasicServerJacksonMessageBodyWriter_Bean() {
        // Its only types are the writer class and Object.
        super(BasicServerJacksonMessageBodyWriter.class, Singleton.class, BasicServerJacksonMessageBodyWriter.class, Object.class);
    }

    public BasicServerJacksonMessageBodyWriter create(CreationalContext<BasicServerJacksonMessageBodyWriter> creationalContext) {
        return new BasicServerJacksonMessageBodyWriter(Arc.container().select(ObjectMapper.class));
    }
}
