package org.apache.polaris.service.quarkus.config;

import io.quarkus.arc.setup.SimpleBean;
import io.quarkus.jackson.ObjectMapperCustomizer;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import org.apache.iceberg.rest.RESTSerializers;

/** Puts Iceberg's REST serializers on the service's ObjectMapper. */
public final class IcebergRestSerializers_Bean extends SimpleBean<ObjectMapperCustomizer> {

    public IcebergRestSerializers_Bean() {
        super(RESTSerializers.class, Singleton.class, ObjectMapperCustomizer.class, Object.class);
    }

    public ObjectMapperCustomizer create(CreationalContext<ObjectMapperCustomizer> creationalContext) {
        return RESTSerializers::registerAll;
    }
}
