/*
 * A singleton bean whose create builds the path-matching policy from the runtime and build-time
 * quarkus.http mappings and the HttpSecurityPolicy beans.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.SimpleBean;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;

/** The path-matching policy from quarkus.http.auth.permissions. */
public final class PathMatchingHttpSecurityPolicy_Bean extends SimpleBean<PathMatchingHttpSecurityPolicy> {

    public PathMatchingHttpSecurityPolicy_Bean() {
        // The abstract superclass is among the bean's types, so injection points typed by it also
        // resolve to this bean.
        super(PathMatchingHttpSecurityPolicy.class, Singleton.class, PathMatchingHttpSecurityPolicy.class,
                AbstractPathMatchingHttpSecurityPolicy.class, Object.class);
    }

    public PathMatchingHttpSecurityPolicy create(CreationalContext<PathMatchingHttpSecurityPolicy> creationalContext) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        // The policy gets the same HttpSecurityPolicy selection that HttpAuthorizer_Bean passes to
        // HttpAuthorizer.
        return new PathMatchingHttpSecurityPolicy(config.getConfigMapping(VertxHttpConfig.class, "quarkus.http"),
                config.getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http"),
                Arc.container().select(HttpSecurityPolicy.class));
    }
}
