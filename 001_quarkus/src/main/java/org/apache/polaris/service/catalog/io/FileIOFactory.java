package org.apache.polaris.service.catalog.io;

import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.service.quarkus.catalog.io.QuarkusFileIOConfiguration;
import org.apache.polaris.service.storage.CatalogStorage;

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
        throw new BadRequestException("No FileIO for storage type %s", storage.storageType());
    }
}
