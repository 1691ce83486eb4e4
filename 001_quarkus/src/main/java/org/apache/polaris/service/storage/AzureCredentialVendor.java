package org.apache.polaris.service.storage;

import com.azure.core.util.Configuration;
import com.azure.storage.common.StorageSharedKeyCredential;
import com.azure.storage.file.datalake.DataLakePathClientBuilder;
import com.azure.storage.file.datalake.sas.DataLakeServiceSasSignatureValues;
import com.azure.storage.file.datalake.sas.PathSasPermission;

import java.net.URI;
import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.Map;

import org.apache.iceberg.azure.AzureProperties;

/**
 * Credential vending for AZURE storage: a SAS token for the table's directory, signed with the storage
 * account's shared key, read-only unless the caller may write the table.
 */
public final class AzureCredentialVendor {
    private AzureCredentialVendor() {
    }

    /** The service's own access: the storage account's shared key, from the environment (AZURE_STORAGE_ACCOUNT, AZURE_STORAGE_KEY). */
    public static Map<String, String> sharedKey() {
        Configuration environment = Configuration.getGlobalConfiguration();
        String account = environment.get("AZURE_STORAGE_ACCOUNT");
        String key = environment.get("AZURE_STORAGE_KEY");
        if (account == null || key == null) {
            throw new IllegalStateException("AZURE storage needs AZURE_STORAGE_ACCOUNT and AZURE_STORAGE_KEY");
        }
        return Map.of(AzureProperties.ADLS_SHARED_KEY_ACCOUNT_NAME, account, AzureProperties.ADLS_SHARED_KEY_ACCOUNT_KEY, key);
    }

    /** Read and list, and with write also add, create, write and delete. */
    public static PathSasPermission permissions(boolean write) {
        return new PathSasPermission().setReadPermission(true).setListPermission(true).setAddPermission(write)
                .setCreatePermission(write).setWritePermission(write).setDeletePermission(write);
    }

    /** A client's ADLS settings for the location: the SAS of its directory, its expiry and the endpoint. */
    public static Map<String, String> vend(CatalogStorage storage, String location, boolean write) {
        URI uri = URI.create(location);
        Map<String, String> account = sharedKey();
        OffsetDateTime expiry = OffsetDateTime.now().plusHours(1);
        String sas = new DataLakePathClientBuilder().endpoint(storage.setting("endpoint", "https://" + uri.getHost()))
                .credential(new StorageSharedKeyCredential(account.get(AzureProperties.ADLS_SHARED_KEY_ACCOUNT_NAME),
                        account.get(AzureProperties.ADLS_SHARED_KEY_ACCOUNT_KEY)))
                .fileSystemName(uri.getUserInfo()).pathName(uri.getPath().replaceAll("^/+|/+$", "")).buildDirectoryClient()
                .generateSas(new DataLakeServiceSasSignatureValues(expiry, permissions(write)));
        Map<String, String> config = new HashMap<>(storage.clientSettings());
        config.put(AzureProperties.ADLS_SAS_TOKEN_PREFIX + uri.getHost(), sas);
        config.put(AzureProperties.ADLS_SAS_TOKEN_EXPIRES_AT_MS_PREFIX + uri.getHost(), String.valueOf(expiry.toInstant().toEpochMilli()));
        return config;
    }
}
