package org.apache.polaris.service.storage;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.StsRequestHandler;
import com.google.auth.oauth2.StsTokenExchangeRequest;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.iceberg.exceptions.ServiceUnavailableException;

/**
 * Credential vending for GCS storage: exchanges the service's own token (Google's application-default
 * credentials) for a downscoped one (OAuth 2.0 token exchange) whose credential access boundary allows
 * only the table's location, read-only unless the caller may write the table.
 */
public final class GcsCredentialVendor {
    static final String ACCESS_TOKEN = "urn:ietf:params:oauth:token-type:access_token";

    private GcsCredentialVendor() {
    }

    /** The credential access boundary for objects below the location: view, and with write also create and delete. */
    public static String accessBoundary(String location, boolean write) {
        URI uri = URI.create(location);
        String prefix = uri.getPath().replaceAll("^/+|/+$", "") + "/";
        String condition = "resource.name.startsWith('projects/_/buckets/%s/objects/%s') || api.getAttribute("
                + "'storage.googleapis.com/objectListPrefix', '').startsWith('%s')";
        try {
            return new ObjectMapper().writeValueAsString(Map.of("accessBoundary", Map.of("accessBoundaryRules", List.of(Map.of(
                    "availableResource", "//storage.googleapis.com/projects/_/buckets/" + uri.getHost(),
                    "availablePermissions", List.of(write ? "inRole:roles/storage.objectAdmin" : "inRole:roles/storage.objectViewer"),
                    "availabilityCondition", Map.of("expression", condition.formatted(uri.getHost(), prefix, prefix)))))));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A client's GCS settings for the location: a downscoped token, its expiry and the endpoint. */
    public static Map<String, String> vend(CatalogStorage storage, String location, boolean write, String exchangeEndpoint) {
        try {
            GoogleCredentials source = GoogleCredentials.getApplicationDefault();
            source.refreshIfExpired();
            StsTokenExchangeRequest request = StsTokenExchangeRequest.newBuilder(source.getAccessToken().getTokenValue(),
                    ACCESS_TOKEN).setRequestTokenType(ACCESS_TOKEN).build();
            AccessToken token = StsRequestHandler.newBuilder(exchangeEndpoint, request, new NetHttpTransport().createRequestFactory())
                    .setInternalOptions(accessBoundary(location, write)).build().exchangeToken().getAccessToken();
            // Without its own expiry, the downscoped token lives as long as the service's.
            AccessToken expiring = token.getExpirationTime() != null ? token : source.getAccessToken();
            Map<String, String> config = new HashMap<>(storage.clientSettings());
            config.put("gcs.oauth2.token", token.getTokenValue());
            config.put("gcs.oauth2.token-expires-at", String.valueOf(expiring.getExpirationTime().getTime()));
            return config;
        } catch (IOException e) {
            throw new ServiceUnavailableException(e, "Could not vend credentials: token exchange failed: %s", e.getMessage());
        }
    }
}
