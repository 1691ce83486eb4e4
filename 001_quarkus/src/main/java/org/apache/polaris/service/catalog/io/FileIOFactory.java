package org.apache.polaris.service.catalog.io;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.iceberg.aws.s3.S3FileIO;
import org.apache.iceberg.azure.adlsv2.ADLSFileIO;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.gcp.gcs.GCSFileIO;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.service.quarkus.catalog.io.QuarkusFileIOConfiguration;
import org.apache.polaris.service.storage.AzureCredentialVendor;
import org.apache.polaris.service.storage.CatalogStorage;
import software.amazon.awssdk.http.urlconnection.UrlConnectionHttpClient;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.s3.S3Client;
import software.amazon.awssdk.services.s3.S3Configuration;

/** polaris.file-io.type=default: the FileIO that a catalog's storage type needs. */
public final class FileIOFactory {
    private FileIOFactory() {
    }

    public static FileIO create(QuarkusFileIOConfiguration config, CatalogStorage storage) {
        if (!"default".equals(config.type())) {
            throw new IllegalStateException("Unsupported FileIO factory type: " + config.type());
        }
        if ("FILE".equals(storage.storageType())) {
            return new LocalFileIO();
        }
        if ("S3".equals(storage.storageType())) {
            // The service's own S3 access takes its credentials from the AWS SDK's default chain. An
            // S3-compatible store at an endpoint gets whole (not aws-chunked) bodies, which all of them read.
            String region = storage.setting("region", "us-east-1");
            String endpoint = storage.setting("endpoint", null);
            S3FileIO io = new S3FileIO(() -> S3Client.builder().region(Region.of(region))
                    .httpClient(UrlConnectionHttpClient.create()).applyMutation(client -> {
                        if (endpoint != null) {
                            client.endpointOverride(URI.create(endpoint)).forcePathStyle(true).serviceConfiguration(
                                    S3Configuration.builder().chunkedEncodingEnabled(false).build());
                        }
                    }).build());
            io.initialize(Map.of());
            return io;
        }
        if ("GCS".equals(storage.storageType())) {
            // The service's own GCS access takes Google's application-default credentials.
            GCSFileIO io = new GCSFileIO();
            io.initialize(storage.clientSettings());
            return io;
        }
        if ("AZURE".equals(storage.storageType())) {
            // The service's own Azure access takes the storage account's shared key.
            Map<String, String> properties = new HashMap<>(storage.clientSettings());
            properties.putAll(AzureCredentialVendor.sharedKey());
            ADLSFileIO io = new ADLSFileIO();
            io.initialize(properties);
            return io;
        }
        throw new BadRequestException("No FileIO for storage type %s", storage.storageType());
    }
}
