package org.apache.polaris.service.quarkus.catalog.io;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "polaris.file-io")
public interface QuarkusFileIOConfiguration {
    // Names the FileIO factory implementation.
    String type();
}
