/*
 * Rate and window from which each realm's bucket capacity and refill are computed.
 */
package org.apache.polaris.service.ratelimiter;

import java.time.Duration;

public interface TokenBucketConfiguration {
    long requestsPerSecond();

    Duration window();
}
