package org.apache.polaris.service.storage;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.polaris.service.persistence.Entity;

/**
 * A catalog's storage config (the API's storageConfigInfo): its storage type, the locations that its
 * tables and views may use and the type's own settings, kept as JSON among the catalog's internal
 * properties.
 */
public record CatalogStorage(Map<String, Object> info) {
    public static final String INTERNAL_KEY = "storage-config";
    public static final String DEFAULT_BASE_LOCATION = "default-base-location";
    private static final ObjectMapper JSON = new ObjectMapper();

    public static CatalogStorage of(Entity catalog) {
        try {
            return new CatalogStorage(JSON.readValue(catalog.internal(INTERNAL_KEY), new TypeReference<>() {
            }));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Checks a catalog's storage config against its properties and the supported storage types;
     * without allowed locations, the default base location is the one allowed.
     */
    public static CatalogStorage validate(Map<String, Object> info, Map<String, String> properties,
            List<?> supportedTypes) {
        String base = properties.get(DEFAULT_BASE_LOCATION);
        if (base == null || base.isBlank()) {
            throw new BadRequestException("Catalog property %s is required", DEFAULT_BASE_LOCATION);
        }
        if (info == null || !(info.get("storageType") instanceof String type)) {
            throw new BadRequestException("storageConfigInfo with a storageType is required");
        }
        if (!supportedTypes.contains(type)) {
            throw new BadRequestException("Unsupported storage type: %s", type);
        }
        if (type.equals("S3") && !(info.get("roleArn") instanceof String)) {
            throw new BadRequestException("S3 storage needs a roleArn");
        }
        Map<String, Object> checked = new LinkedHashMap<>(info);
        checked.putIfAbsent("allowedLocations", List.of(base));
        CatalogStorage storage = new CatalogStorage(checked);
        if (type.equals("AZURE") && !storage.allowedLocations().stream().allMatch(l -> l.matches("abfss?://[^@/]+@[^@/]+(/.*)?"))) {
            throw new BadRequestException("AZURE locations must be abfss://<container>@<account host>/<path>");
        }
        storage.checkAllowed(base);
        return storage;
    }

    public String storageType() {
        return (String) info.get("storageType");
    }

    /** A string setting of the storage config (S3: roleArn, externalId, region, endpoint; GCS, AZURE: endpoint). */
    public String setting(String name, String defaultValue) {
        return info.get(name) instanceof String value ? value : defaultValue;
    }

    /**
     * What a client needs besides credentials: for GCS the endpoint, for AZURE the endpoint of each allowed
     * location's account, for S3 the region, and the endpoint with path-style access.
     */
    public Map<String, String> clientSettings() {
        if ("GCS".equals(storageType())) {
            return info.get("endpoint") instanceof String endpoint ? Map.of("gcs.service.host", endpoint) : Map.of();
        }
        if ("AZURE".equals(storageType())) {
            Map<String, String> settings = new LinkedHashMap<>();
            if (info.get("endpoint") instanceof String endpoint) {
                allowedLocations().forEach(location -> settings.put("adls.connection-string." + URI.create(location).getHost(), endpoint));
            }
            return settings;
        }
        Map<String, String> settings = new LinkedHashMap<>(Map.of("client.region", setting("region", "us-east-1")));
        if (info.get("endpoint") instanceof String endpoint) {
            settings.put("s3.endpoint", endpoint);
            settings.put("s3.path-style-access", "true");
        }
        return settings;
    }

    @SuppressWarnings("unchecked")
    public List<String> allowedLocations() {
        return (List<String>) info.get("allowedLocations");
    }

    /** A location is allowed if it is one of the allowed locations or lies below one. */
    public void checkAllowed(String location) {
        if (allowedLocations().stream().map(a -> a.endsWith("/") ? a : a + "/")
                .noneMatch(a -> (location.endsWith("/") ? location : location + "/").startsWith(a))) {
            throw new BadRequestException("Location %s is not in the allowed locations %s", location,
                    allowedLocations());
        }
    }

    public String toJson() {
        try {
            return JSON.writeValueAsString(info);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }
}
