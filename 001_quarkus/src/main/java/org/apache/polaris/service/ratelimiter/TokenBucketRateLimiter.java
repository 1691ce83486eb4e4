package org.apache.polaris.service.ratelimiter;

import io.github.bucket4j.Bucket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * polaris.rate-limiter.filter.type=default: one token bucket per realm, holding a window's worth of
 * requests (requests-per-second x window) and refilled at requests-per-second.
 */
public class TokenBucketRateLimiter {
    private final TokenBucketConfiguration config;
    private final Map<String, Bucket> buckets = new ConcurrentHashMap<>();

    public TokenBucketRateLimiter(TokenBucketConfiguration config) {
        this.config = config;
    }

    /** Takes a token from the realm's bucket; false when it is empty. */
    public boolean tryAcquire(String realm) {
        return buckets.computeIfAbsent(realm, r -> {
            long capacity = Math.max(1, config.requestsPerSecond() * config.window().toMillis() / 1000);
            return Bucket.builder().addLimit(limit -> limit.capacity(capacity).refillGreedy(capacity, config.window()))
                    .build();
        }).tryConsume(1);
    }
}
