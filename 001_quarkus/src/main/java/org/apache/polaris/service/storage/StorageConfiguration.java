package org.apache.polaris.service.storage;

public interface StorageConfiguration {
}
