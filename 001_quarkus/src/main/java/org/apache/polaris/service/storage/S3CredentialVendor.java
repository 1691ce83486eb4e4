package org.apache.polaris.service.storage;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.iceberg.exceptions.ServiceUnavailableException;
import software.amazon.awssdk.core.exception.SdkException;
import software.amazon.awssdk.http.urlconnection.UrlConnectionHttpClient;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.sts.StsClient;
import software.amazon.awssdk.services.sts.model.Credentials;

/**
 * Credential vending for S3 storage: assumes the catalog's role through STS (its endpoint is the AWS
 * SDK's setting, aws.endpointUrlSts or AWS_ENDPOINT_URL_STS) with a session policy that allows only
 * the table's location, read-only unless the caller may write the table.
 */
public final class S3CredentialVendor {
    private S3CredentialVendor() {
    }

    /** The IAM session policy for objects below the location: read, and with write also put and delete. */
    public static String sessionPolicy(String location, boolean write) {
        URI uri = URI.create(location);
        String bucket = "arn:aws:s3:::" + uri.getHost();
        String prefix = uri.getPath().replaceAll("^/+|/+$", "");
        List<String> actions = write ? List.of("s3:GetObject", "s3:GetObjectVersion", "s3:PutObject", "s3:DeleteObject")
                : List.of("s3:GetObject", "s3:GetObjectVersion");
        try {
            return new ObjectMapper().writeValueAsString(Map.of("Version", "2012-10-17", "Statement", List.of(
                    Map.of("Effect", "Allow", "Action", actions, "Resource", List.of(bucket + "/" + prefix + "/*")),
                    Map.of("Effect", "Allow", "Action", List.of("s3:ListBucket"), "Resource", List.of(bucket),
                            "Condition", Map.of("StringLike", Map.of("s3:prefix", List.of(prefix + "/*")))),
                    Map.of("Effect", "Allow", "Action", List.of("s3:GetBucketLocation"), "Resource", List.of(bucket)))));
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A client's S3 settings for the location: temporary credentials, their expiry, region and endpoint. */
    public static Map<String, String> vend(CatalogStorage storage, String location, boolean write) {
        String region = storage.setting("region", "us-east-1");
        try (StsClient sts = StsClient.builder().region(Region.of(region)).httpClient(UrlConnectionHttpClient.create())
                .build()) {
            Credentials credentials = sts.assumeRole(request -> request.roleArn(storage.setting("roleArn", null))
                    .externalId(storage.setting("externalId", null)).roleSessionName("polaris")
                    .policy(sessionPolicy(location, write))).credentials();
            Map<String, String> config = new HashMap<>(storage.clientSettings());
            config.put("s3.access-key-id", credentials.accessKeyId());
            config.put("s3.secret-access-key", credentials.secretAccessKey());
            config.put("s3.session-token", credentials.sessionToken());
            config.put("s3.session-token-expires-at-ms", String.valueOf(credentials.expiration().toEpochMilli()));
            return config;
        } catch (SdkException e) {
            throw new ServiceUnavailableException(e, "Could not vend credentials: STS AssumeRole failed: %s", e.getMessage());
        }
    }
}
