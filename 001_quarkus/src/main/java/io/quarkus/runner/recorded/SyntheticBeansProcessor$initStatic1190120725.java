/*
 * Publishes the static-init synthetic beans. Three values are read from the StartupContext
 * (proxykey104, proxykey125 and proxykey146), each is wrapped by ArcRecorder.createFunction and
 * stored under proxykey344, 347 and 348, and those are read back into a map keyed by bean
 * identifier. That map and an empty extra map then go to initStaticSupplierBeans. The three input
 * keys must be present before deploy runs, and the read-back must follow the stores.
 */
package io.quarkus.runner.recorded;

public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {

    public SyntheticBeansProcessor$initStatic1190120725() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");

        deploy_0(context, $quarkus$createArray());

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder(
        );

        // The security constrainer supplier becomes proxykey344, which is later mapped under the
        // SecurityConstrainer identifier.
        java.util.function.Supplier securityConstrainer = (java.util.function.Supplier)context.getValue("proxykey104");

        context.putValue("proxykey344", recorder.createFunction(
            securityConstrainer
            ));

        java.util.function.Supplier jacksonSupport = (java.util.function.Supplier)context.getValue("proxykey125");

        context.putValue("proxykey347", recorder.createFunction(
            jacksonSupport
            ));

        // proxykey146 is read as a plain Object, which selects a different createFunction overload
        // from the Supplier inputs on either side of it.
        java.lang.Object securityCheckStorage = (java.lang.Object)context.getValue("proxykey146");

        context.putValue("proxykey348", recorder.createFunction(
            securityCheckStorage
            ));

        // Map insertion order differs from store order (344, 348, 347), which does not matter
        // because the entries are looked up by identifier. Each wrapped key appears once.
        java.util.Map beanFunctions =(java.util.Map) new java.util.HashMap();
        java.lang.Object securityConstrainerFunction = context.getValue("proxykey344");

        beanFunctions.put("io_quarkus_security_runtime_interceptor_SecurityConstrainer_ec7500e1346eec0fcbb23e01b9726e9c807a0fe7",securityConstrainerFunction);

        java.lang.Object securityCheckStorageFunction = context.getValue("proxykey348");

        beanFunctions.put("io_quarkus_security_spi_runtime_SecurityCheckStorage_8e218ad25c9b826390c6f8810253ca0ed89fa2fc",securityCheckStorageFunction);

        java.lang.Object jacksonSupportFunction = context.getValue("proxykey347");

        beanFunctions.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",jacksonSupportFunction);

        // No extra bean functions exist in static init, so an empty map is passed rather than
        // null.
        java.util.Map extraBeanFunctions =(java.util.Map) new java.util.HashMap();
        recorder.initStaticSupplierBeans(
            beanFunctions
            ,
            extraBeanFunctions
            );

    }

    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];

        return parameters;
    }

}
