/*
 * Passes the blocking-operation control stored under "proxykey45" to
 * BlockingOperationRecorder.control as a single-element list. Nothing is stored back, so the task
 * that stores "proxykey45" must run earlier.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {
    
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(startupContext, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        BlockingOperationRecorder recorder = new BlockingOperationRecorder();
        // Capacity 1 matches the one control added.
        ArrayList controls = new ArrayList(1);
        Object control = startupContext.getValue("proxykey45");
        controls.add(control);
        recorder.control((List)controls);
    }
    
    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
