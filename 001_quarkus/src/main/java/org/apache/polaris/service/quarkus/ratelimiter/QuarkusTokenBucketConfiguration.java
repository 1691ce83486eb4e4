/*
 * Binds polaris.rate-limiter.token-bucket to the shared per-second rate and window settings, plus
 * an implementation selector.
 */
package org.apache.polaris.service.quarkus.ratelimiter;

import io.smallrye.config.ConfigMapping;

import org.apache.polaris.service.ratelimiter.TokenBucketConfiguration;

@ConfigMapping(prefix = "polaris.rate-limiter.token-bucket")
public interface QuarkusTokenBucketConfiguration extends TokenBucketConfiguration {
    // Names the token bucket factory implementation.
    String type();
}
