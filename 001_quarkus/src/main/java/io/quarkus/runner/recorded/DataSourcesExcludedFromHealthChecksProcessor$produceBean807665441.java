/*
 * Reads both the build-time and the runtime datasource config mappings, each through its own
 * interface but under the same quarkus.datasource prefix. It hands them to
 * DataSourceRecorder.createDataSourceSupport and stores the result under "proxykey109".
 */
package io.quarkus.runner.recorded;

import io.quarkus.datasource.runtime.DataSourceRecorder;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean807665441 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        DataSourceRecorder recorder = new DataSourceRecorder();
        Object buildTimeConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(DataSourcesBuildTimeConfig.class, "quarkus.datasource");
        Object runtimeConfig = ((SmallRyeConfig)ConfigProvider.getConfig()).getConfigMapping(DataSourcesRuntimeConfig.class, "quarkus.datasource");
        // Both mappings are held as Object and cast back here. Each was requested for that exact
        // class, so the casts line up with the calls above.
        startupContext.putValue("proxykey109", recorder.createDataSourceSupport((DataSourcesBuildTimeConfig)buildTimeConfig, (DataSourcesRuntimeConfig)runtimeConfig));
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
