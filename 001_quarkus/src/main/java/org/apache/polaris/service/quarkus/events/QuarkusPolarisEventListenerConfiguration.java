package org.apache.polaris.service.quarkus.events;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "polaris.event-listener")
public interface QuarkusPolarisEventListenerConfiguration {
    // Names the event listener implementation.
    String type();
}
