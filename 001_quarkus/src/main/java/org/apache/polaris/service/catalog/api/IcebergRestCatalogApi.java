/*
 * Serves the Iceberg REST catalog operations over an IcebergCatalog built per request from the
 * caller's security context and the catalog prefix. Each endpoint decodes its namespace path
 * parameter and authorizes its operation name against the namespace and, where given, the named
 * table or view. Only then does it delegate to Iceberg's CatalogHandlers or to the catalog itself,
 * answering with a JSON 200 body or an empty 204. The nested invoker classes unpack a positional
 * argument array into one endpoint's parameters, casting each slot to that parameter's type.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.List;

import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.rest.CatalogHandlers;
import org.apache.iceberg.rest.credentials.Credential;
import org.apache.iceberg.rest.requests.CommitTransactionRequest;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.CreateViewRequest;
import org.apache.iceberg.rest.requests.RegisterTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.ReportMetricsRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.iceberg.rest.requests.UpdateTableRequest;
import org.apache.iceberg.rest.responses.ImmutableLoadCredentialsResponse;
import org.apache.iceberg.rest.responses.LoadTableResponse;
import org.apache.polaris.service.catalog.iceberg.IcebergCatalog;
import org.apache.polaris.service.catalog.model.CatalogModel;
import org.apache.polaris.service.persistence.Entity;
import org.jboss.logging.Logger;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class IcebergRestCatalogApi {
    private static final Logger LOG = Logger.getLogger(IcebergRestCatalogApi.class);
    private static final Entity.Type TABLE = Entity.Type.TABLE;
    private static final Entity.Type VIEW = Entity.Type.VIEW;

    /** A namespace path parameter: its levels joined by the unit separator. */
    static Namespace namespace(String namespace) {
        // The -1 limit keeps empty levels, so a trailing separator yields a final empty level
        // instead of being dropped; a value without the separator is a one-level namespace.
        return Namespace.of(namespace.split("\u001f", -1));
    }

    /**
     * Returns the catalog only after authorize passes, so a caller of this helper gets a catalog
     * already checked for the operation. Name and type stay null when the namespace itself is the
     * target.
     */
    static IcebergCatalog catalog(SecurityContext securityContext, String prefix, String operation, Namespace namespace,
            String name, Entity.Type type) {
        IcebergCatalog catalog = new IcebergCatalog(securityContext, prefix);
        catalog.authorize(operation, namespace, name, type);
        return catalog;
    }

    /** The table's response, with vended credentials in its config where the client asks for them. */
    static LoadTableResponse withCredentials(IcebergCatalog catalog, TableIdentifier id, LoadTableResponse response,
            String accessDelegation) {
        // Vending happens only when the access-delegation value contains vended-credentials, as a
        // substring, e.g. in "vended-credentials,remote-signing". A null result from
        // vendCredentials also leaves the response as it was.
        Credential credential = accessDelegation == null || !accessDelegation.contains("vended-credentials") ? null
                : catalog.vendCredentials(id, response.tableMetadata().location());
        // The new response is built from the table metadata, the credential's config entries and
        // the credential itself.
        return credential == null ? response : LoadTableResponse.builder().withTableMetadata(response.tableMetadata())
                .addAllConfig(credential.config()).addCredential(credential).build();
    }

    /**
     * Every JSON body goes out as 200 with the application/json type.
     */
    static Response ok(Object body) {
        return Response.ok(body, MediaType.APPLICATION_JSON_TYPE).build();
    }

    /**
     * 204 with no body, for operations whose result the client doesn't read.
     */
    static Response noContent() {
        return Response.noContent().build();
    }

    /**
     * Several tables can change in one request, so each change's table is authorized as
     * commitTransaction, needing TABLE_WRITE_DATA. All checks run before the commit, so one
     * forbidden table fails the whole request before any change is applied.
     */
    public Response commitTransaction(String prefix, CommitTransactionRequest commitTransactionRequest, SecurityContext securityContext) {
        IcebergCatalog catalog = new IcebergCatalog(securityContext, prefix);
        commitTransactionRequest.tableChanges().forEach(change -> catalog.authorize("commitTransaction",
                change.identifier().namespace(), change.identifier().name(), TABLE));
        catalog.commitTransaction(commitTransactionRequest);
        return noContent();
    }

    public Response createNamespace(String prefix, CreateNamespaceRequest createNamespaceRequest, SecurityContext securityContext) {
        String[] levels = createNamespaceRequest.namespace().levels();
        // The create privilege is checked on the parent namespace: for levels [a, b, c] the check
        // runs on [a, b], and a one-level namespace is checked at catalog level with an empty
        // namespace. Math.max keeps a zero-level request from a negative copy length.
        IcebergCatalog catalog = catalog(securityContext, prefix, "createNamespace",
                Namespace.of(java.util.Arrays.copyOf(levels, Math.max(0, levels.length - 1))), null, null);
        return ok(CatalogHandlers.createNamespace(catalog.namespaces(), createNamespaceRequest));
    }

    /** A table, or with stage-create only its metadata, for a create transaction to commit later. */
    public Response createTable(String prefix, String namespace, String accessDelegation, CreateTableRequest createTableRequest, SecurityContext securityContext) {
        // The check runs on the namespace, since the table doesn't exist yet.
        IcebergCatalog catalog = catalog(securityContext, prefix, "createTable", namespace(namespace), null, null);
        // An explicit location is checked by the catalog before any table metadata is built;
        // without one, no location check runs here.
        if (createTableRequest.location() != null) {
            catalog.checkLocation(createTableRequest.location());
        }
        // Both branches pass through withCredentials, so a staged table can carry vended
        // credentials as well.
        return ok(withCredentials(catalog, TableIdentifier.of(namespace(namespace), createTableRequest.name()),
                createTableRequest.stageCreate()
                        ? CatalogHandlers.stageTableCreate(catalog.tables(), namespace(namespace), createTableRequest)
                        : CatalogHandlers.createTable(catalog.tables(), namespace(namespace), createTableRequest), accessDelegation));
    }

    public Response createView(String prefix, String namespace, CreateViewRequest createViewRequest, SecurityContext securityContext) {
        // Checked on the target namespace; the catalog itself, not catalog.tables(), is handed to
        // the view handler.
        IcebergCatalog catalog = catalog(securityContext, prefix, "createView", namespace(namespace), null, null);
        return ok(CatalogHandlers.createView(catalog, namespace(namespace), createViewRequest));
    }

    public Response registerTable(String prefix, String namespace, RegisterTableRequest registerTableRequest, SecurityContext securityContext) {
        // registerTable needs TABLE_CREATE on the namespace, the same privilege as createTable.
        IcebergCatalog catalog = catalog(securityContext, prefix, "registerTable", namespace(namespace), null, null);
        return ok(CatalogHandlers.registerTable(catalog.tables(), namespace(namespace), registerTableRequest));
    }

    /** Needs the drop privilege on the table and the create privilege where it goes. */
    public Response renameTable(String prefix, RenameTableRequest renameTableRequest, SecurityContext securityContext) {
        TableIdentifier source = renameTableRequest.source();
        IcebergCatalog catalog = catalog(securityContext, prefix, "renameTable", source.namespace(), source.name(), TABLE);
        // The second check runs on the destination namespace only. A denial there leaves the
        // source untouched, because the rename hasn't run yet.
        catalog.authorize("createTable", renameTableRequest.destination().namespace(), null, null);
        CatalogHandlers.renameTable(catalog.tables(), renameTableRequest);
        return noContent();
    }

    public Response renameView(String prefix, RenameTableRequest renameTableRequest, SecurityContext securityContext) {
        TableIdentifier source = renameTableRequest.source();
        // The same two-step check as renameTable: renameView, needing VIEW_DROP, on the source
        // view and createView on the destination namespace.
        IcebergCatalog catalog = catalog(securityContext, prefix, "renameView", source.namespace(), source.name(), VIEW);
        catalog.authorize("createView", renameTableRequest.destination().namespace(), null, null);
        CatalogHandlers.renameView(catalog, renameTableRequest);
        return noContent();
    }

    public Response replaceView(String prefix, String namespace, String view, UpdateTableRequest updateTableRequest, SecurityContext securityContext) {
        // Needs VIEW_WRITE_PROPERTIES on the view; its updates arrive as an UpdateTableRequest,
        // the type CatalogHandlers.updateView takes.
        IcebergCatalog catalog = catalog(securityContext, prefix, "replaceView", namespace(namespace), view, VIEW);
        return ok(CatalogHandlers.updateView(catalog, TableIdentifier.of(namespace(namespace), view), updateTableRequest));
    }

    public Response reportMetrics(String prefix, String namespace, String table, ReportMetricsRequest reportMetricsRequest, SecurityContext securityContext) {
        // Needs TABLE_READ_DATA on the table.
        IcebergCatalog catalog = catalog(securityContext, prefix, "reportMetrics", namespace(namespace), table, TABLE);
        TableIdentifier id = TableIdentifier.of(namespace(namespace), table);
        // Checked after authorization, so a report for a missing table yields NoSuchTableException
        // and is not logged.
        if (!catalog.tables().tableExists(id)) {
            throw new NoSuchTableException("Table does not exist: %s", id);
        }
        // The report is only logged at info level; nothing is stored.
        LOG.infof("Metrics report for table %s: %s", id, reportMetricsRequest.report());
        return noContent();
    }

    public Response sendNotification(String prefix, String namespace, String table, CatalogModel.NotificationRequest notificationRequest, SecurityContext securityContext) {
        // Needs TABLE_FULL_METADATA on the table; the notification is then passed to the catalog
        // as it came.
        IcebergCatalog catalog = catalog(securityContext, prefix, "sendNotification", namespace(namespace), table, TABLE);
        catalog.sendNotification(TableIdentifier.of(namespace(namespace), table), notificationRequest);
        return noContent();
    }

    public Response updateProperties(String prefix, String namespace, UpdateNamespacePropertiesRequest updateNamespacePropertiesRequest, SecurityContext securityContext) {
        // Checked on the namespace whose properties change; needs NAMESPACE_WRITE_PROPERTIES.
        IcebergCatalog catalog = catalog(securityContext, prefix, "updateProperties", namespace(namespace), null, null);
        return ok(CatalogHandlers.updateNamespaceProperties(catalog.namespaces(), namespace(namespace), updateNamespacePropertiesRequest));
    }

    public Response updateTable(String prefix, String namespace, String table, UpdateTableRequest updateTableRequest, SecurityContext securityContext) {
        // Needs TABLE_WRITE_DATA, so a role holding only TABLE_WRITE_PROPERTIES cannot update a
        // table through this call.
        IcebergCatalog catalog = catalog(securityContext, prefix, "updateTable", namespace(namespace), table, TABLE);
        return ok(CatalogHandlers.updateTable(catalog.tables(), TableIdentifier.of(namespace(namespace), table), updateTableRequest));
    }

    public Response namespaceExists(String prefix, String namespace, SecurityContext securityContext) {
        IcebergCatalog catalog = catalog(securityContext, prefix, "namespaceExists", namespace(namespace), null, null);
        // The handler throws when the namespace is missing, so reaching noContent means it exists.
        CatalogHandlers.namespaceExists(catalog.namespaces(), namespace(namespace));
        return noContent();
    }

    public Response tableExists(String prefix, String namespace, String table, SecurityContext securityContext) {
        IcebergCatalog catalog = catalog(securityContext, prefix, "tableExists", namespace(namespace), table, TABLE);
        // As with namespaceExists: a 204 here means the table exists, and needs
        // TABLE_READ_PROPERTIES.
        CatalogHandlers.tableExists(catalog.tables(), TableIdentifier.of(namespace(namespace), table));
        return noContent();
    }

    public Response viewExists(String prefix, String namespace, String view, SecurityContext securityContext) {
        IcebergCatalog catalog = catalog(securityContext, prefix, "viewExists", namespace(namespace), view, VIEW);
        // A 204 means the view exists; needs VIEW_READ_PROPERTIES.
        CatalogHandlers.viewExists(catalog, TableIdentifier.of(namespace(namespace), view));
        return noContent();
    }

    public Response dropNamespace(String prefix, String namespace, SecurityContext securityContext) {
        // Needs NAMESPACE_DROP, checked on the namespace being dropped.
        IcebergCatalog catalog = catalog(securityContext, prefix, "dropNamespace", namespace(namespace), null, null);
        CatalogHandlers.dropNamespace(catalog.namespaces(), namespace(namespace));
        return noContent();
    }

    /** With purgeRequested=true the table's data and metadata files go too. */
    public Response dropTable(String prefix, String namespace, String table, String purgeRequested, SecurityContext securityContext) {
        IcebergCatalog catalog = catalog(securityContext, prefix, "dropTable", namespace(namespace), table, TABLE);
        // Only the text "true", in any letter case, requests a purge; null or any other value does
        // a plain drop.
        if (Boolean.parseBoolean(purgeRequested)) {
            CatalogHandlers.purgeTable(catalog.tables(), TableIdentifier.of(namespace(namespace), table));
        } else {
            CatalogHandlers.dropTable(catalog.tables(), TableIdentifier.of(namespace(namespace), table));
        }
        return noContent();
    }

    public Response dropView(String prefix, String namespace, String view, SecurityContext securityContext) {
        IcebergCatalog catalog = catalog(securityContext, prefix, "dropView", namespace(namespace), view, VIEW);
        // Needs VIEW_DROP on the view.
        CatalogHandlers.dropView(catalog, TableIdentifier.of(namespace(namespace), view));
        return noContent();
    }

    public Response listNamespaces(String prefix, String pageToken, String pageSize, String parent, SecurityContext securityContext) {
        // Without a parent, the listing and its check both happen at the catalog's top level.
        Namespace namespace = parent == null ? Namespace.empty() : namespace(parent);
        IcebergCatalog catalog = catalog(securityContext, prefix, "listNamespaces", namespace, null, null);
        // The paged form is used only when pageSize is given, even if pageToken is absent.
        return ok(pageSize == null ? CatalogHandlers.listNamespaces(catalog.namespaces(), namespace)
                : CatalogHandlers.listNamespaces(catalog.namespaces(), namespace, pageToken == null ? "" : pageToken, pageSize));
    }

    public Response listTables(String prefix, String namespace, String pageToken, String pageSize, SecurityContext securityContext) {
        // Same paging rule as listNamespaces, checked with TABLE_LIST on the namespace.
        IcebergCatalog catalog = catalog(securityContext, prefix, "listTables", namespace(namespace), null, null);
        return ok(pageSize == null ? CatalogHandlers.listTables(catalog.tables(), namespace(namespace))
                : CatalogHandlers.listTables(catalog.tables(), namespace(namespace), pageToken == null ? "" : pageToken, pageSize));
    }

    public Response listViews(String prefix, String namespace, String pageToken, String pageSize, SecurityContext securityContext) {
        // Same paging rule, checked with VIEW_LIST on the namespace.
        IcebergCatalog catalog = catalog(securityContext, prefix, "listViews", namespace(namespace), null, null);
        return ok(pageSize == null ? CatalogHandlers.listViews(catalog, namespace(namespace))
                : CatalogHandlers.listViews(catalog, namespace(namespace), pageToken == null ? "" : pageToken, pageSize));
    }

    /** The table's vended credentials (none for FILE storage). */
    public Response loadCredentials(String prefix, String namespace, String table, SecurityContext securityContext) {
        IcebergCatalog catalog = catalog(securityContext, prefix, "loadCredentials", namespace(namespace), table, TABLE);
        TableIdentifier id = TableIdentifier.of(namespace(namespace), table);
        // Needs TABLE_READ_DATA; the table is loaded only to learn its location for vending.
        Credential credential = catalog.vendCredentials(id, catalog.tables().loadTable(id).location());
        // A null credential becomes an empty list rather than a list holding null.
        return ok(ImmutableLoadCredentialsResponse.builder().credentials(credential == null ? List.of() : List.of(credential)).build());
    }

    public Response loadNamespaceMetadata(String prefix, String namespace, SecurityContext securityContext) {
        IcebergCatalog catalog = catalog(securityContext, prefix, "loadNamespaceMetadata", namespace(namespace), null, null);
        return ok(CatalogHandlers.loadNamespace(catalog.namespaces(), namespace(namespace)));
    }

    /** snapshots=refs leaves out the snapshots that no branch or tag references. */
    public Response loadTable(String prefix, String namespace, String table, String accessDelegation, String snapshots, SecurityContext securityContext) {
        IcebergCatalog catalog = catalog(securityContext, prefix, "loadTable", namespace(namespace), table, TABLE);
        LoadTableResponse response = CatalogHandlers.loadTable(catalog.tables(), TableIdentifier.of(namespace(namespace), table));
        // Credentials are added before the refs filter, so the rebuild below copies them over.
        response = withCredentials(catalog, TableIdentifier.of(namespace(namespace), table), response, accessDelegation);
        if ("refs".equals(snapshots)) {
            // The metadata is rebuilt with its original metadata location, and the config and
            // credentials already added are carried into the new response. Any other snapshots
            // value, including null, returns the full metadata.
            response = LoadTableResponse.builder().withTableMetadata(
                    TableMetadata.buildFrom(response.tableMetadata()).suppressHistoricalSnapshots()
                            .withMetadataLocation(response.metadataLocation()).build())
                    .addAllConfig(response.config()).addAllCredentials(response.credentials()).build();
        }
        return ok(response);
    }

    public Response loadView(String prefix, String namespace, String view, SecurityContext securityContext) {
        // Needs VIEW_READ_PROPERTIES on the view.
        IcebergCatalog catalog = catalog(securityContext, prefix, "loadView", namespace(namespace), view, VIEW);
        return ok(CatalogHandlers.loadView(catalog, TableIdentifier.of(namespace(namespace), view)));
    }

    /**
     * r is the IcebergRestCatalogApi instance; a[0] is the prefix, a[1] the request body and a[2]
     * the security context, in commitTransaction's parameter order. A slot of the wrong type fails
     * with ClassCastException.
     */
    public static class quarkusrestinvoker$commitTransaction_aed7f30c1b88ba6d22786ae4e58e0d0cea52ca3a implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).commitTransaction((String) a[0], (CommitTransactionRequest) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$createNamespace_c8574a4d4e1460a5c4e7917c1b4a8f9a89ead5e4 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).createNamespace((String) a[0], (CreateNamespaceRequest) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$createTable_01f5a1bd6d7815fd3314a553161c943c8cd03101 implements EndpointInvoker {
        /**
         * a[2] is the access-delegation value, which may be null and then vends nothing.
         */
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).createTable((String) a[0], (String) a[1], (String) a[2], (CreateTableRequest) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$createView_cee48cfc0c337c78977569e0ba29914e75351e34 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).createView((String) a[0], (String) a[1], (CreateViewRequest) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$registerTable_a0431671f65006b371310d13fe01707b955d7093 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).registerTable((String) a[0], (String) a[1], (RegisterTableRequest) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$renameTable_c3539e656e4d0d407236da26060fdfabb8d0a0d7 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).renameTable((String) a[0], (RenameTableRequest) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$renameView_a013d1f5d550ba5989aff78202fe5868b5f128cc implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).renameView((String) a[0], (RenameTableRequest) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$replaceView_f0fa266bb897158a3358dd7848662286598e5e06 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).replaceView((String) a[0], (String) a[1], (String) a[2], (UpdateTableRequest) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$reportMetrics_d2e6859a7885a0beac90a60758198abe914e027b implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).reportMetrics((String) a[0], (String) a[1], (String) a[2], (ReportMetricsRequest) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$sendNotification_a2b6fc25c2f3e74da922e3431d2879ea272dbafc implements EndpointInvoker {
        /**
         * a[3] must be a CatalogModel.NotificationRequest, not an Iceberg request type.
         */
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).sendNotification((String) a[0], (String) a[1], (String) a[2], (CatalogModel.NotificationRequest) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$updateProperties_c6e5a3ae5020bd4269e8f59ae33555b99c23838b implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).updateProperties((String) a[0], (String) a[1], (UpdateNamespacePropertiesRequest) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$updateTable_2ee3e1f91f11ac264e519922f9f680c00467dedf implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).updateTable((String) a[0], (String) a[1], (String) a[2], (UpdateTableRequest) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$namespaceExists_b976ebbecab10e1c15485774a7f7ea817bba0419 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).namespaceExists((String) a[0], (String) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$tableExists_41cf0dd4f630c100257424601fb297e6724f3d4f implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).tableExists((String) a[0], (String) a[1], (String) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$viewExists_1eb92fa54811cf2f43c5fed18dedf1031ea1c09a implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).viewExists((String) a[0], (String) a[1], (String) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$dropNamespace_1e426e84284b9b9c2a418f104b0e0acac2cec571 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).dropNamespace((String) a[0], (String) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$dropTable_f8afe96d76197d562e02a399d377601be5d98efd implements EndpointInvoker {
        /**
         * a[3] is the purgeRequested text; dropTable parses it itself.
         */
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).dropTable((String) a[0], (String) a[1], (String) a[2], (String) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$dropView_8b05c4492a9ed36bdf3a9b26824d1959605cac86 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).dropView((String) a[0], (String) a[1], (String) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$listNamespaces_abf3641e94c1ed60e1126ec48fa8e63727d8ef1d implements EndpointInvoker {
        /**
         * a[1] is the page token, a[2] the page size and a[3] the parent namespace, each possibly
         * null.
         */
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).listNamespaces((String) a[0], (String) a[1], (String) a[2], (String) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$listTables_0bc70363e15f5f7ed80b3a27d41fd8fd6c707b93 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).listTables((String) a[0], (String) a[1], (String) a[2], (String) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$listViews_384edfed0ee47f24eb59bcc7cd416a0dddd70b74 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).listViews((String) a[0], (String) a[1], (String) a[2], (String) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$loadCredentials_118ead1cf5a9dde96b3a87cae6c5d15ae58c8f06 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).loadCredentials((String) a[0], (String) a[1], (String) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$loadNamespaceMetadata_f2ba208b2745417e66d037736934651e6fea12c2 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).loadNamespaceMetadata((String) a[0], (String) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$loadTable_56b49d5a1874f2749e5229d18bb00aeb8fe7fdc8 implements EndpointInvoker {
        /**
         * Six slots: prefix, namespace, table, access delegation, snapshots mode, then the
         * security context.
         */
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).loadTable((String) a[0], (String) a[1], (String) a[2], (String) a[3], (String) a[4], (SecurityContext) a[5]); }
    }
    public static class quarkusrestinvoker$loadView_d5fff3aacc446846eb9ee060dafd41bcfe4365c5 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).loadView((String) a[0], (String) a[1], (String) a[2], (SecurityContext) a[3]); }
    }
}
