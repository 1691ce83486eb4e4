/*
 * Creates the singleton JSON body reader around a lazy ObjectMapper selection, so the ObjectMapper
 * bean and its customizers are resolved at first use.
 */
package io.quarkus.resteasy.reactive.jackson.runtime.serialisers;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.SimpleBean;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

/** The JSON body reader, on the service's ObjectMapper. */
public final class ServerJacksonMessageBodyReader_Bean extends SimpleBean<ServerJacksonMessageBodyReader> {

    public ServerJacksonMessageBodyReader_Bean() {
        super(ServerJacksonMessageBodyReader.class, Singleton.class, ServerJacksonMessageBodyReader.class, Object.class);
    }

    public ServerJacksonMessageBodyReader create(CreationalContext<ServerJacksonMessageBodyReader> creationalContext) {
        // Each creation wraps a fresh selection, but the singleton context keeps only the first
        // reader.
        return new ServerJacksonMessageBodyReader(Arc.container().select(ObjectMapper.class));
    }
}
