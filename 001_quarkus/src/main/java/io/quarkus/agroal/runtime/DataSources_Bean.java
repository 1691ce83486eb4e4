/*
 * Builds the single DataSources object by hand. It reads four datasource mappings and the
 * transaction-manager mapping from the installed SmallRye config, then passes them to the
 * DataSources constructor together with Narayana's transaction manager and several container
 * lookups.
 */
package io.quarkus.agroal.runtime;

import com.arjuna.ats.internal.jta.transaction.arjunacore.TransactionSynchronizationRegistryImple;

import io.agroal.api.AgroalPoolInterceptor;
import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.SimpleBean;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.smallrye.config.SmallRyeConfig;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Makes the datasources from their config mappings, with Narayana's transaction manager (the
 * datasources take part in JTA transactions, as built); no XA recovery.
 */
@SuppressWarnings({ "deprecation", "removal" })
public final class DataSources_Bean extends SimpleBean<DataSources> {

    public DataSources_Bean() {
        // Singleton scope: SimpleBean.get asks the singleton context, so create runs once per
        // container and every caller shares that one DataSources.
        super(DataSources.class, Singleton.class, DataSources.class, Object.class);
    }

    public DataSources create(CreationalContext<DataSources> creationalContext) {
        // The cast assumes the installed config is SmallRye's, because only that type offers
        // getConfigMapping.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        // The support entries are resolved right away, so their synthetic bean must already be
        // creatable. The interceptors (any qualifier) and the OpenTelemetry wrapper are passed as
        // lazy selections and are resolved only when used.
        return new DataSources(config.getConfigMapping(DataSourcesBuildTimeConfig.class, "quarkus.datasource"),
                config.getConfigMapping(DataSourcesRuntimeConfig.class, "quarkus.datasource"),
                config.getConfigMapping(DataSourcesJdbcBuildTimeConfig.class, "quarkus.datasource"),
                config.getConfigMapping(DataSourcesJdbcRuntimeConfig.class, "quarkus.datasource"),
                config.getConfigMapping(TransactionManagerConfiguration.class, "quarkus.transaction-manager"),
                com.arjuna.ats.jta.TransactionManager.transactionManager(), null,
                new TransactionSynchronizationRegistryImple(),
                Arc.container().instance(AgroalDataSourceSupport.class).get(),
                Arc.container().select(AgroalPoolInterceptor.class, Any.Literal.INSTANCE),
                Arc.container().select(AgroalOpenTelemetryWrapper.class));
    }
}
