package org.apache.polaris.service.ratelimiter;

import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;

import org.apache.polaris.service.context.CallContext;
import org.apache.polaris.service.context.ServiceRuntime;
import org.apache.polaris.service.exception.IcebergExceptionMapper;

/** Runs after the realm filter on every call: over its realm's limit, a call gets 429 and goes no further. */
public class RateLimiterFilter implements ContainerRequestFilter {

    @Override
    public void filter(ContainerRequestContext request) {
        TokenBucketRateLimiter limiter = ServiceRuntime.get().rateLimiter();
        if (limiter != null && !limiter.tryAcquire(CallContext.of(request.getSecurityContext()).realm())) {
            request.abortWith(IcebergExceptionMapper.error(429, "RateLimitExceededException", "Rate limit exceeded"));
        }
    }
}
