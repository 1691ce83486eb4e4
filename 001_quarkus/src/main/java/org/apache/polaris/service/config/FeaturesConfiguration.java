package org.apache.polaris.service.config;

import java.util.Map;

public interface FeaturesConfiguration {
    // Feature values by feature name, as raw strings (JSON for lists).
    Map<String, String> defaults();

    interface RealmOverrides {
    }
}
