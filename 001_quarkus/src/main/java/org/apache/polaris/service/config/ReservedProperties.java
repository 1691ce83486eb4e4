package org.apache.polaris.service.config;

import java.util.List;
import java.util.Optional;

public interface ReservedProperties {
    // Property-name prefixes that clients may not set on entities.
    Optional<List<String>> prefixes();
}
