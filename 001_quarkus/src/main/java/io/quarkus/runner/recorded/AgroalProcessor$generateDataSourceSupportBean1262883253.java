/*
 * Publishes, under "proxykey113", a supplier of datasource support data that is fixed at this
 * point. The data is a map with one entry for the "<default>" datasource, of kind postgresql, with
 * driver class org.postgresql.Driver. Because no config mapping is read here, the AgroalRecorder
 * gets empty RuntimeValue holders.
 */
package io.quarkus.runner.recorded;

import io.quarkus.agroal.runtime.AgroalDataSourceSupport;
import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        RuntimeValue runtimeConfigValue = new RuntimeValue();
        RuntimeValue jdbcRuntimeConfigValue = new RuntimeValue();
        AgroalRecorder recorder = new AgroalRecorder(runtimeConfigValue, jdbcRuntimeConfigValue);
        HashMap map = new HashMap();
        Optional emptyOptional = Optional.empty();
        
        AgroalDataSourceSupport.Entry entry = new AgroalDataSourceSupport.Entry("<default>", "postgresql", emptyOptional, "org.postgresql.Driver", true);
        map.put("<default>", entry);
        // The raw HashMap is cast through Map to the typed Map that AgroalDataSourceSupport
        // expects. It holds only the single entry put above.
        startupContext.putValue("proxykey113", recorder.dataSourceSupportSupplier(new AgroalDataSourceSupport(false, true, (Map<String,AgroalDataSourceSupport.Entry>)(Map)map)));
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
