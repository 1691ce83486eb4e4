/*
 * Gives the container its whole bean set at boot. Each bean class is instantiated once here as a
 * descriptor, and the container later calls that descriptor's create through its scope. A bean
 * class left out of the list is unknown to the container. A qualifier name left out of the set is
 * not recognised in lookups. The descriptors reach each other only through container lookups at
 * creation time, and synthetic descriptors depend on creation functions that startup tasks record.
 */
package io.quarkus.arc.setup;

import io.agroal.api.AgroalDataSource_Bean;
import io.quarkus.agroal.runtime.AgroalDataSourceSupport_Bean;
import io.quarkus.agroal.runtime.DataSources_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InjectableBean;
import io.quarkus.jackson.runtime.ConfigurationCustomizer_Bean;
import io.quarkus.jackson.runtime.JacksonSupport_Bean;
import io.quarkus.jackson.runtime.ObjectMapper_Bean;
import io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer_Bean;
import io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration_Bean;
import io.quarkus.micrometer.runtime.export.PrometheusMeterRegistry_Bean;
import io.quarkus.micrometer.runtime.export.exemplars.NoopOpenTelemetryExemplarContextUnwrapper_Bean;
import io.quarkus.oidc.runtime.TenantConfigBean_Bean;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.BasicServerJacksonMessageBodyWriter_Bean;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.ServerJacksonMessageBodyReader_Bean;
import io.quarkus.security.runtime.IdentityProviderManager_Bean;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy_Bean;
import io.smallrye.health.SmallRyeHealthReporter_Bean;

import org.apache.polaris.service.context.ServiceRuntime_Observer_start;
import org.apache.polaris.service.quarkus.config.IcebergRestSerializers_Bean;
import org.apache.polaris.service.quarkus.metrics.CommonTagsMeterFilter_Bean;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lists the container's beans and the qualifiers that lookups use. Found by the container through
 * META-INF/services/io.quarkus.arc.ComponentsProvider.
 */
public final class Default_ComponentsProvider implements ComponentsProvider {

    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // List.of keeps this order and rejects a null element, but it does not check for two
        // descriptors of the same class. A synthetic descriptor in this list works only once its
        // creation function has been recorded under its id.
        List<InjectableBean<?>> beans = List.of(new CurrentVertxRequest_Bean(), new IdentityProviderManager_Bean(),
                new HttpAuthenticator_Bean(), new HttpAuthorizer_Bean(), new PathMatchingHttpSecurityPolicy_Bean(),
                new HttpBinderConfiguration_Bean(), new JacksonSupport_Bean(), new ConfigurationCustomizer_Bean(),
                new ObjectMapper_Bean(), new BasicServerJacksonMessageBodyWriter_Bean(),
                new ServerJacksonMessageBodyReader_Bean(), new NoopOpenTelemetryExemplarContextUnwrapper_Bean(),
                new PrometheusMeterRegistry_Bean(), new SmallRyeHealthReporter_Bean(), new ShutdownReadinessCheck_Bean(),
                new CommonTagsMeterFilter_Bean(), new IcebergRestSerializers_Bean(), new AgroalDataSourceSupport_Bean(),
                new DataSources_Bean(), new AgroalDataSource_Bean(), new PostgreSQLAgroalConnectionConfigurer_Bean(),
                new TenantConfigBean_Bean());
        // Set.of throws IllegalArgumentException on a repeated name, so listing a qualifier twice
        // fails at boot. JdbcDriver is needed here because the PostgreSQL configurer is qualified
        // with it. Default and Any cover the qualifiers that SimpleBean gives by default.
        Set<String> qualifiers = Set.of("jakarta.enterprise.inject.Default", "jakarta.enterprise.inject.Any",
                "jakarta.inject.Named", "jakarta.enterprise.context.Initialized", "jakarta.enterprise.context.Destroyed",
                "jakarta.enterprise.context.BeforeDestroyed", "org.eclipse.microprofile.health.Liveness",
                "org.eclipse.microprofile.health.Readiness", "org.eclipse.microprofile.health.Startup",
                "io.smallrye.health.api.Wellness", "io.smallrye.health.api.HealthGroup",
                "io.quarkus.micrometer.runtime.MeterFilterConstraint", "io.quarkus.micrometer.runtime.MeterRegistryCustomizerConstraint",
                "io.quarkus.agroal.runtime.JdbcDriver", "io.quarkus.oidc.TenantFeature");
        // Apart from the beans, the one observer and the qualifier names, every argument is an
        // empty list, set or map, and Set::of yields an empty set each time it is called.
        // ServiceRuntime_Observer_start is the only observer handed to the container.
        return new Components(beans, List.of(new ServiceRuntime_Observer_start()), List.of(), Set.of(), Map.of(), Set::of, Map.of(), qualifiers, Map.of());
    }
}
