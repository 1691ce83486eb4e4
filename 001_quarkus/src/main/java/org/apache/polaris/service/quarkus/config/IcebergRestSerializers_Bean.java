/*
 * Supplies a singleton ObjectMapperCustomizer through Arc's SimpleBean. When Quarkus builds its
 * ObjectMapper, the customizer registers Iceberg's serializers first. It then attaches one
 * field-based, kebab-case mix-in to a fixed list of request and response types and to
 * CatalogModel's nested classes.
 */
package org.apache.polaris.service.quarkus.config;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import io.quarkus.arc.setup.SimpleBean;
import io.quarkus.jackson.ObjectMapperCustomizer;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import java.util.List;

import org.apache.iceberg.rest.RESTSerializers;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.iceberg.rest.responses.CreateNamespaceResponse;
import org.apache.iceberg.rest.responses.GetNamespaceResponse;
import org.apache.iceberg.rest.responses.ListNamespacesResponse;
import org.apache.iceberg.rest.responses.ListTablesResponse;
import org.apache.iceberg.rest.responses.UpdateNamespacePropertiesResponse;
import org.apache.polaris.service.catalog.model.CatalogModel;

/**
 * Puts Iceberg's REST serializers on the service's ObjectMapper, and Iceberg's kebab-case field
 * naming on the REST bodies that they leave to plain Jackson and on the service's own catalog bodies.
 */
public final class IcebergRestSerializers_Bean extends SimpleBean<ObjectMapperCustomizer> {

    public IcebergRestSerializers_Bean() {
        super(RESTSerializers.class, Singleton.class, ObjectMapperCustomizer.class, Object.class);
    }

    public ObjectMapperCustomizer create(CreationalContext<ObjectMapperCustomizer> creationalContext) {
        return mapper -> {
            // Registered first; a type with its own serializer is written by it, so the mix-ins
            // only shape types left to default bean handling.
            RESTSerializers.registerAll(mapper);
            List.of(CreateNamespaceRequest.class, CreateTableRequest.class, RenameTableRequest.class,
                    UpdateNamespacePropertiesRequest.class, CreateNamespaceResponse.class, GetNamespaceResponse.class,
                    ListNamespacesResponse.class, ListTablesResponse.class, UpdateNamespacePropertiesResponse.class)
                    .forEach(type -> mapper.addMixIn(type, KebabCaseFields.class));
            // getDeclaredClasses returns only directly nested classes, so a model type declared
            // elsewhere or nested two levels deep gets no mix-in.
            List.of(CatalogModel.class.getDeclaredClasses()).forEach(type -> mapper.addMixIn(type, KebabCaseFields.class));
        };
    }

    /**
     * Properties come from fields of any visibility, and getters add none. A field
     * warehouseLocation would appear as warehouse-location.
     */
    @JsonNaming(PropertyNamingStrategies.KebabCaseStrategy.class)
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
            isGetterVisibility = JsonAutoDetect.Visibility.NONE)
    abstract static class KebabCaseFields {
    }
}
