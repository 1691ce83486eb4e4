/*
 * Binds polaris.rate-limiter.filter, holding only the key that selects the rate limiter.
 */
package org.apache.polaris.service.quarkus.ratelimiter;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "polaris.rate-limiter.filter")
public interface QuarkusRateLimiterFilterConfiguration {
    // Names the rate limiter implementation.
    String type();
}
