/*
 * A per-request helper for the management endpoints. authorize builds an instance from the
 * request's SecurityContext, runs the caller's path function with that instance's lookups, and
 * asks the runtime's authorizer before any endpoint gets the instance. Endpoints then work through
 * store, always passing realm, and create and update first run caller properties through
 * runtime.checkProperties. catalogInternals builds a catalog's hidden properties, and the static
 * helpers turn entities into JSON responses.
 */
package org.apache.polaris.service.admin;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.polaris.service.admin.model.AdminModel;
import org.apache.polaris.service.auth.Credentials;
import org.apache.polaris.service.context.CallContext;
import org.apache.polaris.service.context.ServiceRuntime;
import org.apache.polaris.service.persistence.Entity;
import org.apache.polaris.service.persistence.EntityStore;
import org.apache.polaris.service.storage.CatalogStorage;

/**
 * What the management API's methods share: the call and its realm's store, lookups that answer 404,
 * the checks of names and properties, and the API's views of entities.
 */
public final class AdminService {
    /**
     * catalogInternals writes these keys and catalogView reads them back, so renaming one hides
     * the value stored for existing catalogs.
     */
    public static final String CATALOG_TYPE = "catalog-type";
    public static final String CONNECTION_CONFIG = "connection-config";
    private static final ObjectMapper JSON = new ObjectMapper();
    public final CallContext call;
    public final String realm;
    public final EntityStore store;
    public final ServiceRuntime runtime;

    /**
     * The constructor is private, so every instance comes from authorize and has passed the
     * authorizer before an endpoint can use it.
     */
    private AdminService(SecurityContext securityContext) {
        this.call = CallContext.of(securityContext);
        this.realm = call.realm();
        this.runtime = ServiceRuntime.get();
        this.store = runtime.store();
    }

    /** The service for a call, once the caller may run the operation on the path's last entity. */
    public static AdminService authorize(SecurityContext securityContext, String operation,
            Function<AdminService, List<Entity>> path) {
        AdminService admin = new AdminService(securityContext);
        // The path function runs before authorization, so a missing entity answers 404 first; for
        // example, createCatalogRole on an unknown catalog fails in catalog() before any privilege
        // check.
        admin.runtime.authorizer().authorize(admin.call, operation, path.apply(admin));
        return admin;
    }

    public static AdminService authorize(SecurityContext securityContext, String operation) {
        // With no entities, the operation is checked on its own, as for listCatalogs.
        return authorize(securityContext, operation, admin -> List.of());
    }

    public Entity principal(String name) {
        // Principals, principal roles and catalogs are top-level entities, looked up under parent
        // 0.
        return store.require(realm, 0, Entity.Type.PRINCIPAL, name);
    }

    public Entity principalRole(String name) {
        return store.require(realm, 0, Entity.Type.PRINCIPAL_ROLE, name);
    }

    public Entity catalog(String name) {
        return store.require(realm, 0, Entity.Type.CATALOG, name);
    }

    public Entity catalogRole(String catalogName, String name) {
        // A catalog role is looked up under its catalog's id, so two catalogs may each hold a role
        // of the same name.
        return store.require(realm, catalog(catalogName).id(), Entity.Type.CATALOG_ROLE, name);
    }

    public static <T, V> V required(T body, Function<T, V> part, String what) {
        // A null body and a null part both answer 400 "Missing <what>", and with a null body the
        // part function is never called.
        V value = body == null ? null : part.apply(body);
        if (value == null) {
            throw new BadRequestException("Missing %s", what);
        }
        return value;
    }

    /** A new entity with a non-empty name and no property under a reserved prefix. */
    public Entity create(Entity.Type type, long catalogId, long parentId, String name, Map<String, String> properties,
            Map<String, String> internalProperties) {
        // Blank names such as "  " are refused too, before properties are checked or anything is
        // stored.
        if (name == null || name.isBlank()) {
            throw new BadRequestException("Name must not be empty");
        }
        // Null properties count as none; only caller properties go through checkProperties, while
        // internalProperties are stored as given.
        return store.create(realm, Entity.of(type, catalogId, parentId, name,
                runtime.checkProperties(properties == null ? Map.of() : properties), internalProperties));
    }

    /** The entity with new properties (if given), if its version is still the one the caller saw (else 409). */
    public Entity update(Entity entity, Integer currentEntityVersion, Map<String, String> properties,
            Map<String, String> internalProperties) {
        // The version lets the store refuse stale writes: a caller who read version 3 after
        // another wrote version 4 gets a conflict.
        if (currentEntityVersion == null) {
            throw new BadRequestException("Missing currentEntityVersion");
        }
        // Null properties keep the entity's current ones, and those still pass through
        // checkProperties.
        return store.update(realm, entity.atVersion(currentEntityVersion).withProperties(
                runtime.checkProperties(properties == null ? entity.properties() : properties), internalProperties));
    }

    /**
     * The catalog's internal properties: its type, its checked storage config and, for a catalog
     * federated to a remote one, its connection config, with the client secret swapped for a reference
     * to the secrets manager.
     */
    @SuppressWarnings("unchecked")
    public Map<String, String> catalogInternals(String type, Map<String, String> properties,
            Map<String, Object> storageConfigInfo, Map<String, Object> connectionConfigInfo) {
        // The match is exact and case-sensitive and comes before the storage check, so "internal"
        // is refused.
        if (!"INTERNAL".equals(type) && !"EXTERNAL".equals(type)) {
            throw new BadRequestException("Catalog type must be INTERNAL or EXTERNAL, not %s", type);
        }
        // The storage config is validated against the properties and the
        // SUPPORTED_CATALOG_STORAGE_TYPES feature, then kept as JSON under
        // CatalogStorage.INTERNAL_KEY.
        CatalogStorage storage = CatalogStorage.validate(storageConfigInfo, properties == null ? Map.of() : properties,
                runtime.feature("SUPPORTED_CATALOG_STORAGE_TYPES", List.class));
        // The values are copied into a HashMap because Map.of is immutable and the connection
        // config may still be added.
        Map<String, String> internal = new HashMap<>(Map.of(CATALOG_TYPE, type, CatalogStorage.INTERNAL_KEY, storage.toJson()));
        // Null means no remote connection, and updateCatalog always passes null here.
        if (connectionConfigInfo != null) {
            Object connectionType = connectionConfigInfo.get("connectionType");
            // An absent connectionType is looked up as null in the supported list.
            if (!runtime.feature("SUPPORTED_CATALOG_CONNECTION_TYPES", List.class).contains(connectionType)) {
                throw new BadRequestException("Unsupported connection type: %s", connectionType);
            }
            if (!(connectionConfigInfo.get("uri") instanceof String)) {
                throw new BadRequestException("A connection config needs the remote catalog's uri");
            }
            // Both maps are copied, so the caller's maps keep the secret while only the stored
            // copy loses it.
            Map<String, Object> connection = new LinkedHashMap<>(connectionConfigInfo);
            if (connection.get("authenticationParameters") instanceof Map<?, ?> given) {
                Map<String, Object> authentication = new LinkedHashMap<>((Map<String, Object>) given);
                // remove hands back the old value, so a string secret goes to the secrets manager
                // and only the reference it returns is stored.
                if (authentication.remove("clientSecret") instanceof String secret) {
                    authentication.put("clientSecretReference", runtime.secrets().put(secret));
                }
                connection.put("authenticationParameters", authentication);
            }
            internal.put(CONNECTION_CONFIG, JSON.valueToTree(connection).toString());
        }
        return internal;
    }

    public static AdminModel.Principal principalView(Entity e) {
        return new AdminModel.Principal(e.name(), e.internal(Credentials.CLIENT_ID), e.properties(),
                e.createTimestamp(), e.lastUpdateTimestamp(), e.entityVersion());
    }

    public static AdminModel.Role roleView(Entity e) {
        return new AdminModel.Role(e.name(), e.properties(), e.createTimestamp(), e.lastUpdateTimestamp(),
                e.entityVersion());
    }

    @SuppressWarnings("unchecked")
    public static AdminModel.Catalog catalogView(Entity e) {
        try {
            // The stored connection JSON is parsed back into a map that holds
            // clientSecretReference, never the secret, which catalogInternals removed before
            // storing.
            Map<String, Object> connection = e.internal(CONNECTION_CONFIG) == null ? null
                    : JSON.readValue(e.internal(CONNECTION_CONFIG), Map.class);
            return new AdminModel.Catalog(e.internal(CATALOG_TYPE), e.name(), e.properties(), CatalogStorage.of(e).info(),
                    connection, e.createTimestamp(), e.lastUpdateTimestamp(), e.entityVersion());
        } catch (JsonProcessingException ex) {
            // Stored JSON that does not parse is rethrown unchecked, not as a 400.
            throw new IllegalStateException(ex);
        }
    }

    /** Entities under the list's one plural key. */
    public static Response list(String key, List<Entity> entities, Function<Entity, ?> view) {
        // Null entries are dropped before mapping; for example, list("roles", roles, roleView)
        // answers {"roles": [...]}.
        return ok(Map.of(key, entities.stream().filter(Objects::nonNull).map(view).toList()));
    }

    public static Response ok(Object entity) {
        return Response.ok(entity, MediaType.APPLICATION_JSON_TYPE).build();
    }

    public static Response created(Object entity) {
        return Response.status(201).entity(entity).type(MediaType.APPLICATION_JSON_TYPE).build();
    }

    public static Response noContent() {
        return Response.noContent().build();
    }
}
