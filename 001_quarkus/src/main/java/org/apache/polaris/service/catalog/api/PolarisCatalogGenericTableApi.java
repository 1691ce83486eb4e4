/*
 * Serves the generic-table endpoints: create, drop, list and load of non-Iceberg tables kept as
 * catalog entities of the GENERIC_TABLE type. Each handler parses the namespace and gets an
 * authorized catalog from IcebergRestCatalogApi.catalog, naming its operation and, for
 * single-table calls, the table and its type. It then reads or writes the catalog's store under
 * the catalog's realm. Format, base location and doc are kept in an entity's internal properties
 * and user properties in its properties; load turns both back into the response model. The
 * package-visible required and page helpers are also used by the policy API.
 */
package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.polaris.service.catalog.iceberg.IcebergCatalog;
import org.apache.polaris.service.catalog.model.CatalogModel;
import org.apache.polaris.service.persistence.Entity;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Routed by ResteasyReactiveProcessor$setupDeployment1321560931; each invoker calls its method. */
public class PolarisCatalogGenericTableApi {
    private static final Entity.Type GENERIC_TABLE = Entity.Type.GENERIC_TABLE;

    /** The value, if it is not blank (else 400). */
    static String required(String value, String what) {
        // isBlank also covers whitespace-only values, so "  " is rejected the same way as null or
        // "".
        if (value == null || value.isBlank()) {
            throw new BadRequestException("Missing %s", what);
        }
        return value;
    }

    /** One page of a list: pageToken is the offset of its first item, next-page-token that of the next page. */
    static Response page(String key, List<?> items, String pageToken, String pageSize) {
        int start = pageToken == null || pageToken.isEmpty() ? 0 : Integer.parseInt(pageToken);
        // Without a page size the page runs to the end of the list. Example: 5 items, token "2"
        // and size "2" give start 2 and end min(5, 4) = 4, so items 2 and 3 are returned with next
        // token "4".
        int end = pageSize == null ? items.size() : Math.min(items.size(), start + Integer.parseInt(pageSize));
        Map<String, Object> page = new LinkedHashMap<>();
        // Math.min keeps subList's from index at or below end when the token points past the list.
        // With 5 items, token "7" and size "2", end is 5, so subList(5, 5) gives an empty page
        // instead of failing.
        page.put(key, items.subList(Math.min(start, end), end));
        // The next token is the offset just after this page and is null on the last page.
        // LinkedHashMap accepts the null value and keeps the key order of the body.
        page.put("next-page-token", end < items.size() ? String.valueOf(end) : null);
        return IcebergRestCatalogApi.ok(page);
    }

    /**
     * Searches the GENERIC_TABLE children of the resolved namespace entity; a miss becomes
     * NoSuchTableException rather than an empty result.
     */
    private static Entity genericTable(IcebergCatalog catalog, Namespace namespace, String name) {
        return catalog.find(catalog.namespace(namespace), GENERIC_TABLE, name)
                .orElseThrow(() -> new NoSuchTableException("Generic table does not exist: %s", name));
    }

    /**
     * The name comes from the entity itself, while format, base location and doc come from
     * internal properties; doc may be absent. User properties come from properties.
     */
    private static Response load(Entity table) {
        return IcebergRestCatalogApi.ok(new CatalogModel.LoadGenericTableResponse(new CatalogModel.GenericTable(table.name(),
                table.internal("format"), table.internal("base-location"), table.internal("doc"), table.properties())));
    }

    /** A non-Iceberg table of the namespace (its base location by default below the catalog's). */
    public Response createGenericTable(String prefix, String namespace, CatalogModel.CreateGenericTableRequest request, SecurityContext securityContext) {
        // The namespace is parsed and the catalog authorized before the request body is checked,
        // so authorization failures come before validation errors.
        Namespace ns = IcebergRestCatalogApi.namespace(namespace);
        IcebergCatalog catalog = IcebergRestCatalogApi.catalog(securityContext, prefix, "createGenericTable", ns, null, null);
        // A null request fails here as a missing name, which guards the request.format() and later
        // calls below.
        String name = required(request == null ? null : request.name(), "name");
        // Map.of cannot hold null, so format goes through required first, and a missing base
        // location is filled from catalog.location for the table's identifier. The copy into a
        // HashMap lets doc be added later.
        Map<String, String> internal = new HashMap<>(Map.of("format", required(request.format(), "format"), "base-location",
                request.baseLocation() != null ? request.baseLocation() : catalog.location(TableIdentifier.of(ns, name))));
        // The given or derived location is checked before anything is stored, so a rejected
        // location creates no entity.
        catalog.checkLocation(internal.get("base-location"));
        if (request.doc() != null) {
            internal.put("doc", request.doc());
        }
        // The entity gets the catalog's id and the namespace's id, and its user properties pass
        // through checkProperties. The response shows the entity as the store returns it from
        // create.
        return load(catalog.store().create(catalog.realm(), Entity.of(GENERIC_TABLE, catalog.entity().id(),
                catalog.namespace(ns).id(), name, catalog.checkProperties(request.properties()), internal)));
    }

    public Response dropGenericTable(String prefix, String namespace, String genericTable, SecurityContext securityContext) {
        Namespace ns = IcebergRestCatalogApi.namespace(namespace);
        IcebergCatalog catalog = IcebergRestCatalogApi.catalog(securityContext, prefix, "dropGenericTable", ns, genericTable, GENERIC_TABLE);
        // A missing table throws NoSuchTableException before the store's drop is called.
        catalog.store().drop(catalog.realm(), genericTable(catalog, ns, genericTable));
        return IcebergRestCatalogApi.noContent();
    }

    public Response listGenericTables(String prefix, String namespace, String pageToken, String pageSize, SecurityContext securityContext) {
        Namespace ns = IcebergRestCatalogApi.namespace(namespace);
        IcebergCatalog catalog = IcebergRestCatalogApi.catalog(securityContext, prefix, "listGenericTables", ns, null, null);
        // Lists the namespace's generic tables, turns each into a namespace-qualified identifier,
        // and pages the whole list in memory.
        return page("identifiers", catalog.store().list(catalog.realm(), catalog.namespace(ns).id(), GENERIC_TABLE).stream()
                .map(e -> TableIdentifier.of(ns, e.name())).toList(), pageToken, pageSize);
    }

    public Response loadGenericTable(String prefix, String namespace, String genericTable, SecurityContext securityContext) {
        Namespace ns = IcebergRestCatalogApi.namespace(namespace);
        IcebergCatalog catalog = IcebergRestCatalogApi.catalog(securityContext, prefix, "loadGenericTable", ns, genericTable, GENERIC_TABLE);
        return load(genericTable(catalog, ns, genericTable));
    }

    public static class quarkusrestinvoker$createGenericTable_6fea503bd9641c5b171ef0e73230528838d88987 implements EndpointInvoker {
        /**
         * Casts the resource and passes a[] in the method's parameter order, with the security
         * context last; the invokers below follow the same pattern.
         */
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogGenericTableApi) r).createGenericTable((String) a[0], (String) a[1], (CatalogModel.CreateGenericTableRequest) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$dropGenericTable_2f8bf04293fdac4374d2582b1beccef459af112d implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogGenericTableApi) r).dropGenericTable((String) a[0], (String) a[1], (String) a[2], (SecurityContext) a[3]); }
    }
    public static class quarkusrestinvoker$listGenericTables_49c1daef6a1b6daf3bd1389858ecba4295a9597a implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogGenericTableApi) r).listGenericTables((String) a[0], (String) a[1], (String) a[2], (String) a[3], (SecurityContext) a[4]); }
    }
    public static class quarkusrestinvoker$loadGenericTable_67c800c4e2e07c4a6b1d119d1d24019ac1d16bcc implements EndpointInvoker {
        public Object invoke(Object r, Object[] a) { return ((PolarisCatalogGenericTableApi) r).loadGenericTable((String) a[0], (String) a[1], (String) a[2], (SecurityContext) a[3]); }
    }
}
