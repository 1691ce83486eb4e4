package org.apache.polaris.service.quarkus.metrics;

import io.smallrye.config.ConfigMapping;

import java.util.Map;

@ConfigMapping(prefix = "polaris.metrics")
public interface QuarkusMetricsConfiguration {
    // Common tags added to every meter.
    Map<String, String> tags();

    interface RealmIdTag {
    }
}
