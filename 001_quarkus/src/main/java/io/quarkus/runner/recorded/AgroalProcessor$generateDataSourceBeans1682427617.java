/*
 * Builds the default datasource's suppliers at startup and publishes them in the shared
 * StartupContext. deploy records the step name, then deploy_0 reads the datasource runtime and
 * JDBC runtime config mappings under the quarkus.datasource prefix and wraps them in RuntimeValue
 * holders for an AgroalRecorder. It stores two suppliers for "<default>", under "proxykey129" and
 * "proxykey131". The second supplier also takes an Optional built from the "proxykey73" entry, so
 * any task that stores that entry has to run before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.Optional;

import org.eclipse.microprofile.config.ConfigProvider;

public class AgroalProcessor$generateDataSourceBeans1682427617 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        Object runtimeConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(DataSourcesRuntimeConfig.class, "quarkus.datasource");
        Object jdbcRuntimeConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(DataSourcesJdbcRuntimeConfig.class, "quarkus.datasource");
        RuntimeValue runtimeConfigValue = new RuntimeValue(runtimeConfig);
        RuntimeValue jdbcRuntimeConfigValue = new RuntimeValue(jdbcRuntimeConfig);
        AgroalRecorder recorder = new AgroalRecorder(runtimeConfigValue, jdbcRuntimeConfigValue);
        startupContext.putValue("proxykey129", recorder.agroalDataSourceCheckActiveSupplier("<default>"));
        // Fetches the runtime mapping a second time and casts it to its interface, so it can be
        // passed straight to the call rather than through the recorder's RuntimeValue.
        Object dataSourcesRuntimeConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(DataSourcesRuntimeConfig.class, "quarkus.datasource");
        // ofNullable turns a null context entry into an empty Optional instead of throwing.
        Optional otelEnabled = Optional.ofNullable(startupContext.getValue("proxykey73"));
        startupContext.putValue("proxykey131", recorder.agroalDataSourceSupplier("<default>", (DataSourcesRuntimeConfig)dataSourcesRuntimeConfig, otelEnabled));
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
