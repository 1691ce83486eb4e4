/*
 * Loads the catalog's entity from the store once per instance, builds the FileIO for its storage
 * type and, if the entity holds a connection config, reuses or builds a REST client for the remote
 * catalog. Namespace, list, drop and rename calls turn Iceberg identifiers into entities by
 * resolving the namespace levels through the store and then looking up a child by parent id, type
 * and name. Table and view loads and commits go through the two inner operations classes, which
 * read the metadata location from the entity and, after a new metadata file is written, record it
 * through commitLocation. commitTransaction builds every table's new metadata before committing
 * any of them. Authorization checks run against the store path of the target entity.
 */
package org.apache.polaris.service.catalog.iceberg;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.smallrye.config.SmallRyeConfig;

import jakarta.ws.rs.core.SecurityContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.iceberg.BaseMetastoreTableOperations;
import org.apache.iceberg.CatalogUtil;
import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.TableMetadataParser;
import org.apache.iceberg.TableOperations;
import org.apache.iceberg.UpdateRequirement;
import org.apache.iceberg.catalog.Catalog;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.SupportsNamespaces;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.exceptions.NamespaceNotEmptyException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.exceptions.NoSuchViewException;
import org.apache.iceberg.io.FileIO;
import org.apache.iceberg.rest.RESTCatalog;
import org.apache.iceberg.rest.credentials.Credential;
import org.apache.iceberg.rest.credentials.ImmutableCredential;
import org.apache.iceberg.rest.requests.CommitTransactionRequest;
import org.apache.iceberg.rest.requests.UpdateTableRequest;
import org.apache.iceberg.view.BaseMetastoreViewCatalog;
import org.apache.iceberg.view.BaseViewOperations;
import org.apache.iceberg.view.ViewMetadata;
import org.apache.iceberg.view.ViewOperations;
import org.apache.polaris.service.admin.AdminService;
import org.apache.polaris.service.catalog.io.FileIOFactory;
import org.apache.polaris.service.catalog.model.CatalogModel;
import org.apache.polaris.service.context.CallContext;
import org.apache.polaris.service.context.ServiceRuntime;
import org.apache.polaris.service.persistence.Entity;
import org.apache.polaris.service.persistence.EntityStore;
import org.apache.polaris.service.quarkus.catalog.io.QuarkusFileIOConfiguration;
import org.apache.polaris.service.quarkus.storage.QuarkusStorageConfiguration;
import org.apache.polaris.service.storage.AzureCredentialVendor;
import org.apache.polaris.service.storage.CatalogStorage;
import org.apache.polaris.service.storage.GcsCredentialVendor;
import org.apache.polaris.service.storage.S3CredentialVendor;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * One catalog of a realm, for iceberg-core's CatalogHandlers: its namespaces, tables and views are
 * entities; a table's or view's entity holds its current metadata location, which a commit moves on
 * by the store's compare-and-set, so two commits from the same base cannot both win. A catalog with a
 * connection config is federated: its namespaces and tables are a remote catalog's.
 */
public class IcebergCatalog extends BaseMetastoreViewCatalog implements SupportsNamespaces {
    /**
     * Key of the internal entity property that holds the current metadata file of a table or view.
     */
    public static final String METADATA_LOCATION = "metadata-location";
    /**
     * Static, so every instance shares it and each request reuses one remote client per catalog
     * version rather than building a new one.
     */
    private static final Map<String, RESTCatalog> REMOTES = new ConcurrentHashMap<>();
    private final CallContext call;
    private final String realm;
    private final ServiceRuntime runtime;
    private final EntityStore store;
    private final Entity catalog;
    private final CatalogStorage storage;
    private final FileIO io;
    private final RESTCatalog remote;

    public IcebergCatalog(SecurityContext securityContext, String catalogName) {
        this.call = CallContext.of(securityContext);
        this.realm = call.realm();
        this.runtime = ServiceRuntime.get();
        this.store = runtime.store();
        // The catalog entity is looked up by name with 0 as the parent id; the realm keeps lookups
        // apart between realms.
        this.catalog = store.require(realm, 0, Entity.Type.CATALOG, catalogName);
        this.storage = CatalogStorage.of(catalog);
        this.io = FileIOFactory.create(ConfigProvider.getConfig().unwrap(SmallRyeConfig.class)
                .getConfigMapping(QuarkusFileIOConfiguration.class), storage);
        // The remote client exists only when the entity has a connection config. Its key includes
        // the entity version, so once the catalog entity is updated a new client is built from the
        // new config. computeIfAbsent builds at most one client per key.
        this.remote = catalog.internal(AdminService.CONNECTION_CONFIG) == null ? null
                : REMOTES.computeIfAbsent(realm + "/" + catalog.id() + "/" + catalog.entityVersion(), key -> remote());
    }

    /** A federated catalog's remote catalog, through iceberg-core's REST client with the connection's credentials. */
    @SuppressWarnings("unchecked")
    private RESTCatalog remote() {
        try {
            // The connection config is stored as a JSON string; a parse failure surfaces as an
            // IllegalStateException.
            Map<String, Object> connection = new ObjectMapper().readValue(catalog.internal(AdminService.CONNECTION_CONFIG), Map.class);
            Map<String, Object> authentication = (Map<String, Object>) connection.getOrDefault("authenticationParameters", Map.of());
            // The remote's tables are read through the FileIO of this catalog's storage type.
            Map<String, String> properties = new HashMap<>(storage.clientSettings());
            properties.put("uri", (String) connection.get("uri"));
            // The REST client creates its own FileIO from this class name, so remote tables are
            // read with the same FileIO type as local ones.
            properties.put("io-impl", io.getClass().getName());
            // Only string values are used; without remoteCatalogName no warehouse is sent.
            if (connection.get("remoteCatalogName") instanceof String remoteName) {
                properties.put("warehouse", remoteName);
            }
            if (authentication.get("clientSecretReference") instanceof String reference) {
                // The OAuth credential is sent as clientId:secret, and the secret is resolved from
                // the runtime's secret store by its reference. Without a string reference no
                // credential is set.
                properties.put("credential", authentication.get("clientId") + ":" + runtime.secrets().get(reference));
            }
            if (authentication.get("scopes") instanceof List<?> scopes) {
                // Scopes are joined by spaces, e.g. ["catalog", "read"] becomes "catalog read".
                properties.put("scope", String.join(" ", (List<String>) scopes));
            }
            RESTCatalog rest = new RESTCatalog();
            rest.initialize(catalog.name(), properties);
            return rest;
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Where the catalog's tables are: here, or in the remote catalog of a federated one. */
    public Catalog tables() {
        return remote != null ? remote : this;
    }

    /**
     * Same routing as tables(): in a federated catalog, namespace calls go to the remote catalog.
     */
    public SupportsNamespaces namespaces() {
        return remote != null ? remote : this;
    }

    @Override
    public String name() {
        return catalog.name();
    }

    public Entity entity() {
        return catalog;
    }

    public FileIO io() {
        return io;
    }

    public EntityStore store() {
        return store;
    }

    public String realm() {
        return realm;
    }

    /** The entity of the path's target, once the caller may run the operation on it. */
    public Entity authorize(String operation, Entity target) {
        // A refusal is thrown by the authorizer. On success the entity is returned unchanged, so a
        // caller can chain on it.
        runtime.authorizer().authorize(call, operation, store.path(realm, target));
        return target;
    }

    public Map<String, String> checkProperties(Map<String, String> properties) {
        // A null map is treated as empty before the runtime checks it.
        return runtime.checkProperties(properties == null ? Map.of() : properties);
    }

    /**
     * The one check for an operation on the namespace's child of that name and type, or, where there
     * is none (or no name), on the namespace itself; in a federated catalog, on the catalog.
     */
    public void authorize(String operation, Namespace namespace, String name, Entity.Type type) {
        // A federated catalog has no namespace or table entities here, so only the catalog is
        // checked.
        if (remote != null) {
            runtime.authorizer().authorize(call, operation, List.of(catalog));
            return;
        }
        Entity parent = namespace(namespace);
        // If the child does not exist yet (e.g. a table about to be created), the check falls back
        // to its namespace.
        Entity target = name == null ? parent : find(parent, type, name).orElse(parent);
        runtime.authorizer().authorize(call, operation, store.path(realm, target));
    }

    /**
     * Credentials for a client of the table at the location, where its storage vends them (S3, GCS, AZURE):
     * read-only unless the caller may also write the table.
     */
    public Credential vendCredentials(TableIdentifier id, String location) {
        // Other storage types, such as FILE, get no credential and null is returned.
        if (!List.of("S3", "GCS", "AZURE").contains(storage.storageType())) {
            return null;
        }
        boolean write;
        // Write access is probed by trying the updateTable check: a ForbiddenException means
        // read-only, and any other exception propagates.
        try {
            authorize("updateTable", id.namespace(), id.name(), Entity.Type.TABLE);
            write = true;
        } catch (ForbiddenException e) {
            write = false;
        }
        Map<String, String> config = switch (storage.storageType()) {
            case "GCS" -> GcsCredentialVendor.vend(storage, location, write, ConfigProvider.getConfig()
                    .unwrap(SmallRyeConfig.class).getConfigMapping(QuarkusStorageConfiguration.class).gcpTokenExchangeEndpoint());
            case "AZURE" -> AzureCredentialVendor.vend(storage, location, write);
            // Only S3 can reach the default branch, because the check above already limits the
            // type.
            default -> S3CredentialVendor.vend(storage, location, write);
        };
        // The credential's prefix is the location, so a client applies it to paths under that
        // location.
        return ImmutableCredential.builder().prefix(location).config(config).build();
    }

    public void checkLocation(String location) {
        storage.checkAllowed(location);
    }

    public Entity namespace(Namespace namespace) {
        return store.namespace(realm, catalog, List.of(namespace.levels()));
    }

    public Optional<Entity> find(Entity parent, Entity.Type type, String name) {
        // The result is checked against the requested type, so a view does not match a table
        // lookup of the same name.
        return store.lookup(realm, parent.id(), type, name).filter(e -> e.type() == type);
    }

    private Optional<Entity> find(TableIdentifier id, Entity.Type type) {
        try {
            // A missing namespace counts as a missing table or view. dropTable then returns false,
            // and rename throws NoSuchTable or NoSuchView.
            return find(namespace(id.namespace()), type, id.name());
        } catch (org.apache.iceberg.exceptions.NoSuchNamespaceException e) {
            return Optional.empty();
        }
    }

    /** Points the entity (a new one where create) at its new metadata file; a stale entity loses. */
    private Entity commitLocation(Entity known, Entity.Type type, TableIdentifier id, String metadataLocation) {
        if (known == null) {
            // A new entity is created under the identifier's namespace with no user properties and
            // the metadata location as its only internal property.
            return store.create(realm, Entity.of(type, catalog.id(), namespace(id.namespace()).id(), id.name(), Map.of(),
                    Map.of(METADATA_LOCATION, metadataLocation)));
        }
        // User properties are kept, but the internal properties are replaced by the single
        // metadata-location entry.
        return store.update(realm, known.withProperties(known.properties(), Map.of(METADATA_LOCATION, metadataLocation)));
    }

    public String location(TableIdentifier id) {
        String base = catalog.properties().get(CatalogStorage.DEFAULT_BASE_LOCATION).replaceAll("/+$", "");
        return base + "/" + String.join("/", id.namespace().levels()) + "/" + id.name();
    }

    @Override
    protected String defaultWarehouseLocation(TableIdentifier id) {
        return location(id);
    }

    @Override
    protected TableOperations newTableOps(TableIdentifier id) {
        // Each call gets fresh operations, so entity state is never shared between loads.
        return new EntityTableOperations(id);
    }

    @Override
    protected ViewOperations newViewOps(TableIdentifier id) {
        return new EntityViewOperations(id);
    }

    private List<TableIdentifier> list(Namespace namespace, Entity.Type type) {
        // Only entity names come from the store; the namespace prefix is the argument itself.
        return store.list(realm, namespace(namespace).id(), type).stream().map(e -> TableIdentifier.of(namespace, e.name()))
                .toList();
    }

    @Override
    public List<TableIdentifier> listTables(Namespace namespace) {
        return list(namespace, Entity.Type.TABLE);
    }

    @Override
    public List<TableIdentifier> listViews(Namespace namespace) {
        return list(namespace, Entity.Type.VIEW);
    }

    @Override
    public boolean dropTable(TableIdentifier id, boolean purge) {
        Optional<Entity> table = find(id, Entity.Type.TABLE);
        if (table.isPresent() && purge) {
            // With purge, the data and metadata files listed in the current metadata are deleted
            // before the entity is dropped.
            CatalogUtil.dropTableData(io, TableMetadataParser.read(io, table.get().internal(METADATA_LOCATION)));
        }
        table.ifPresent(e -> store.drop(realm, e));
        // A missing table returns false instead of throwing.
        return table.isPresent();
    }

    @Override
    public boolean dropView(TableIdentifier id) {
        Optional<Entity> view = find(id, Entity.Type.VIEW);
        view.ifPresent(e -> store.drop(realm, e));
        return view.isPresent();
    }

    @Override
    public void renameTable(TableIdentifier from, TableIdentifier to) {
        Entity table = find(from, Entity.Type.TABLE).orElseThrow(() -> new NoSuchTableException("Table does not exist: %s", from));
        // The entity keeps its id and metadata location; only its parent and name change. The
        // target namespace must resolve.
        store.update(realm, table.moveTo(namespace(to.namespace()).id(), to.name()));
    }

    @Override
    public void renameView(TableIdentifier from, TableIdentifier to) {
        Entity view = find(from, Entity.Type.VIEW).orElseThrow(() -> new NoSuchViewException("View does not exist: %s", from));
        store.update(realm, view.moveTo(namespace(to.namespace()).id(), to.name()));
    }

    /** The tables' commits, all or none: every requirement is checked before the first is committed. */
    public void commitTransaction(CommitTransactionRequest request) {
        // Phase one: every change is validated and its new metadata built, and nothing is written
        // yet.
        List<EntityTableOperations> operations = new ArrayList<>();
        List<TableMetadata> updates = new ArrayList<>();
        for (UpdateTableRequest change : request.tableChanges()) {
            EntityTableOperations ops = new EntityTableOperations(change.identifier());
            // A change counts as a create only when it asserts that the table does not exist.
            boolean create = change.requirements().stream().anyMatch(UpdateRequirement.AssertTableDoesNotExist.class::isInstance);
            TableMetadata base = create ? null : ops.current();
            if (!create && base == null) {
                throw new NoSuchTableException("Table does not exist: %s", change.identifier());
            }
            // For a create, base is null, so requirements are validated against no table.
            change.requirements().forEach(requirement -> requirement.validate(base));
            TableMetadata.Builder builder = create ? TableMetadata.buildFromEmpty() : TableMetadata.buildFrom(base);
            change.updates().forEach(update -> update.applyTo(builder));
            operations.add(ops);
            updates.add(builder.build());
        }
        // Phase two: tables are committed in request order.
        for (int i = 0; i < operations.size(); i++) {
            try {
                operations.get(i).commit(operations.get(i).current(), updates.get(i));
            } catch (RuntimeException e) {
                // Earlier commits are undone in reverse order and the error is rethrown; the
                // failing table did not commit. E.g. with three tables where the second fails, the
                // first is reverted and the third is never tried.
                for (int j = i - 1; j >= 0; j--) {
                    operations.get(j).revert();
                }
                throw e;
            }
        }
    }

    /** A notification of an EXTERNAL catalog: the table now has this metadata file, or is dropped. */
    public void sendNotification(TableIdentifier id, CatalogModel.NotificationRequest request) {
        // The catalog type is read from the entity's internal properties.
        if (!"EXTERNAL".equals(catalog.internal(AdminService.CATALOG_TYPE))) {
            throw new BadRequestException("Catalog %s is not EXTERNAL: it takes no notifications", catalog.name());
        }
        Optional<Entity> table = find(id, Entity.Type.TABLE);
        // The type is matched case-insensitively; a null type becomes "NULL" and is rejected
        // below.
        String type = String.valueOf(request.notificationType()).toUpperCase();
        if (type.equals("DROP")) {
            // DROP requires the table to exist and needs no payload.
            store.drop(realm, table.orElseThrow(() -> new NoSuchTableException("Table does not exist: %s", id)));
            return;
        }
        Object location = request.payload() == null ? null : request.payload().get("metadata-location");
        if (!Set.of("CREATE", "UPDATE").contains(type) || !(location instanceof String metadataLocation)) {
            throw new BadRequestException("A notification is CREATE, UPDATE or DROP, with a payload metadata-location");
        }
        // The metadata file is read first, and the table location it names must be allowed by the
        // catalog's storage before it is recorded.
        storage.checkAllowed(TableMetadataParser.read(io, metadataLocation).location());
        // The entity is created if the table is new and moved to the new file otherwise, whether
        // the type is CREATE or UPDATE.
        commitLocation(table.orElse(null), Entity.Type.TABLE, id, metadataLocation);
    }

    @Override
    public void createNamespace(Namespace namespace, Map<String, String> properties) {
        if (namespace.isEmpty()) {
            throw new BadRequestException("A namespace needs at least one level");
        }
        // The parent is every level but the last: [a, b, c] gives [a, b], and a single level gives
        // the empty namespace.
        Entity parent = namespace(Namespace.of(java.util.Arrays.copyOf(namespace.levels(), namespace.length() - 1)));
        // The last level becomes the entity name. A null properties map counts as empty and is
        // checked by the runtime.
        store.create(realm, Entity.of(Entity.Type.NAMESPACE, catalog.id(), parent.id(),
                namespace.level(namespace.length() - 1), runtime.checkProperties(properties == null ? Map.of() : properties),
                Map.of()));
    }

    @Override
    public List<Namespace> listNamespaces(Namespace namespace) {
        return store.list(realm, namespace(namespace).id(), Entity.Type.NAMESPACE).stream().map(e -> {
            // Each child name is appended to the given levels: parent [a] with child b gives [a,
            // b].
            String[] levels = java.util.Arrays.copyOf(namespace.levels(), namespace.length() + 1);
            levels[namespace.length()] = e.name();
            return Namespace.of(levels);
        }).toList();
    }

    @Override
    public Map<String, String> loadNamespaceMetadata(Namespace namespace) {
        // A copy, so callers may change it without touching the entity.
        return new HashMap<>(namespace(namespace).properties());
    }

    @Override
    public boolean dropNamespace(Namespace namespace) {
        Entity entity = namespace(namespace);
        // A child of any of these five types makes the namespace non-empty and stops the drop.
        for (Entity.Type type : List.of(Entity.Type.NAMESPACE, Entity.Type.TABLE, Entity.Type.VIEW,
                Entity.Type.GENERIC_TABLE, Entity.Type.POLICY)) {
            if (!store.list(realm, entity.id(), type).isEmpty()) {
                throw new NamespaceNotEmptyException("Namespace is not empty: %s", namespace);
            }
        }
        store.drop(realm, entity);
        return true;
    }

    @Override
    public boolean setProperties(Namespace namespace, Map<String, String> properties) {
        Entity entity = namespace(namespace);
        Map<String, String> updated = new HashMap<>(entity.properties());
        // New values override existing keys, and internal properties are kept as they are.
        updated.putAll(runtime.checkProperties(properties));
        store.update(realm, entity.withProperties(updated, entity.internalProperties()));
        return true;
    }

    @Override
    public boolean removeProperties(Namespace namespace, Set<String> properties) {
        Entity entity = namespace(namespace);
        Map<String, String> updated = new HashMap<>(entity.properties());
        // Keys that are not present are ignored.
        updated.keySet().removeAll(properties);
        store.update(realm, entity.withProperties(updated, entity.internalProperties()));
        return true;
    }

    /**
     * One table per instance. entity is the table's entity from the last refresh or commit, and
     * before is the entity as it stood before this instance's commit, which revert needs.
     */
    private class EntityTableOperations extends BaseMetastoreTableOperations {
        private final TableIdentifier id;
        private Entity entity;
        private Entity before;

        EntityTableOperations(TableIdentifier id) {
            this.id = id;
        }

        @Override
        protected String tableName() {
            return id.toString();
        }

        @Override
        public FileIO io() {
            return io;
        }

        @Override
        protected void doRefresh() {
            entity = find(id, Entity.Type.TABLE).orElse(null);
            // With no entity, null is passed and current() becomes null, which commitTransaction
            // treats as a missing table.
            refreshFromMetadataLocation(entity == null ? null : entity.internal(METADATA_LOCATION));
        }

        @Override
        protected void doCommit(TableMetadata base, TableMetadata metadata) {
            // The new metadata's location must be allowed by the storage before any file is
            // written.
            storage.checkAllowed(metadata.location());
            String location = writeNewMetadataIfRequired(base == null, metadata);
            // For a create, before stays null, so revert drops the table instead of restoring it.
            before = base == null ? null : entity;
            // The entity returned by the store replaces the old one, so a later revert acts on the
            // latest version.
            entity = commitLocation(base == null ? null : entity, Entity.Type.TABLE, id, location);
        }

        /** Undoes this operation's commit: the table points at its former metadata again, or is gone. */
        void revert() {
            if (before == null) {
                store.drop(realm, entity);
            } else {
                // Restores the former internal properties, including the previous metadata
                // location, and keeps the current user properties.
                store.update(realm, entity.withProperties(entity.properties(), before.internalProperties()));
            }
        }
    }

    private class EntityViewOperations extends BaseViewOperations {
        private final TableIdentifier id;
        private Entity entity;

        EntityViewOperations(TableIdentifier id) {
            this.id = id;
        }

        @Override
        protected String viewName() {
            return id.toString();
        }

        @Override
        protected FileIO io() {
            return io;
        }

        @Override
        protected void doRefresh() {
            // Same lookup as for tables, restricted to views.
            entity = find(id, Entity.Type.VIEW).orElse(null);
            refreshFromMetadataLocation(entity == null ? null : entity.internal(METADATA_LOCATION));
        }

        @Override
        protected void doCommit(ViewMetadata base, ViewMetadata metadata) {
            storage.checkAllowed(metadata.location());
            String location = writeNewMetadataIfRequired(metadata);
            // A new view is created when there is no base; otherwise the entity read at refresh is
            // updated.
            entity = commitLocation(base == null ? null : entity, Entity.Type.VIEW, id, location);
        }
    }
}
