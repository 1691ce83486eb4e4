package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.iceberg.rest.requests.CommitTransactionRequest;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.CreateViewRequest;
import org.apache.iceberg.rest.requests.RegisterTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.ReportMetricsRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.iceberg.rest.requests.UpdateTableRequest;
import org.apache.polaris.service.catalog.model.CatalogModel;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class IcebergRestCatalogApi {

    public Response commitTransaction(String prefix, CommitTransactionRequest commitTransactionRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: commitTransaction");
    }

    public Response createNamespace(String prefix, CreateNamespaceRequest createNamespaceRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: createNamespace");
    }

    public Response createTable(String prefix, String namespace, String accessDelegation, CreateTableRequest createTableRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: createTable");
    }

    public Response createView(String prefix, String namespace, CreateViewRequest createViewRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: createView");
    }

    public Response registerTable(String prefix, String namespace, RegisterTableRequest registerTableRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: registerTable");
    }

    public Response renameTable(String prefix, RenameTableRequest renameTableRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: renameTable");
    }

    public Response renameView(String prefix, RenameTableRequest renameTableRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: renameView");
    }

    public Response replaceView(String prefix, String namespace, String view, UpdateTableRequest updateTableRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: replaceView");
    }

    public Response reportMetrics(String prefix, String namespace, String table, ReportMetricsRequest reportMetricsRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: reportMetrics");
    }

    public Response sendNotification(String prefix, String namespace, String table, CatalogModel.NotificationRequest notificationRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: sendNotification");
    }

    public Response updateProperties(String prefix, String namespace, UpdateNamespacePropertiesRequest updateNamespacePropertiesRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: updateProperties");
    }

    public Response updateTable(String prefix, String namespace, String table, UpdateTableRequest updateTableRequest, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: updateTable");
    }

    public Response namespaceExists(String prefix, String namespace, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: namespaceExists");
    }

    public Response tableExists(String prefix, String namespace, String table, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: tableExists");
    }

    public Response viewExists(String prefix, String namespace, String view, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: viewExists");
    }

    public Response dropNamespace(String prefix, String namespace, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: dropNamespace");
    }

    public Response dropTable(String prefix, String namespace, String table, String purgeRequested, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: dropTable");
    }

    public Response dropView(String prefix, String namespace, String view, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: dropView");
    }

    public Response listNamespaces(String prefix, String pageToken, String pageSize, String parent, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listNamespaces");
    }

    public Response listTables(String prefix, String namespace, String pageToken, String pageSize, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listTables");
    }

    public Response listViews(String prefix, String namespace, String pageToken, String pageSize, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: listViews");
    }

    public Response loadCredentials(String prefix, String namespace, String table, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: loadCredentials");
    }

    public Response loadNamespaceMetadata(String prefix, String namespace, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: loadNamespaceMetadata");
    }

    public Response loadTable(String prefix, String namespace, String table, String accessDelegation, String snapshots, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: loadTable");
    }

    public Response loadView(String prefix, String namespace, String view, SecurityContext securityContext) {
        throw new UnsupportedOperationException("Not implemented yet: loadView");
    }

    public static class quarkusrestinvoker$commitTransaction_aed7f30c1b88ba6d22786ae4e58e0d0cea52ca3a implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).commitTransaction((String) a[0], (CommitTransactionRequest) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$createNamespace_c8574a4d4e1460a5c4e7917c1b4a8f9a89ead5e4 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).createNamespace((String) a[0], (CreateNamespaceRequest) a[1], (SecurityContext) a[2]); }
    }
    public static class quarkusrestinvoker$createTable_01f5a1bd6d7815fd3314a553161c943c8cd03101 implements EndpointInvoker {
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
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).dropTable((String) a[0], (String) a[1], (String) a[2], (String) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$dropView_8b05c4492a9ed36bdf3a9b26824d1959605cac86 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).dropView((String) a[0], (String) a[1], (String) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$listNamespaces_abf3641e94c1ed60e1126ec48fa8e63727d8ef1d implements EndpointInvoker {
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
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).loadTable((String) a[0], (String) a[1], (String) a[2], (String) a[3], (String) a[4], (SecurityContext) a[5]); }
    }
    public static class quarkusrestinvoker$loadView_d5fff3aacc446846eb9ee060dafd41bcfe4365c5 implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((IcebergRestCatalogApi) r).loadView((String) a[0], (String) a[1], (String) a[2], (SecurityContext) a[3]); }
    }
}
