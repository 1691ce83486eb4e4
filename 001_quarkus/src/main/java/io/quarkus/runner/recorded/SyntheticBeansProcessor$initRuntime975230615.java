/*
 * Publishes the runtime synthetic beans by mapping bean identifiers to supplier functions and
 * handing them to ArcRecorder.initRuntimeSupplierBeans. It works in two phases. First, each of
 * fifteen raw values is read from the StartupContext, wrapped by recorder.createFunction, and
 * stored under a new proxykey in the 346–362 range. Second, beanFunctions is filled by reading
 * those new keys back, together with four keys stored elsewhere (proxykey342, proxykey131,
 * proxykey67 and proxykey340). Every input key must be present before deploy runs, including
 * proxykey79, 86, 87, 91 and 92 from the thread-pool, context-propagation and Vert.x tasks.
 */
package io.quarkus.runner.recorded;

public class SyntheticBeansProcessor$initRuntime975230615 implements io.quarkus.runtime.StartupTask {

    public SyntheticBeansProcessor$initRuntime975230615() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");

        deploy_0(context, $quarkus$createArray());

    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder(
        );

        // Each read-and-wrap pair follows the same pattern. For example, proxykey24 is read as a
        // Supplier, wrapped, and stored as proxykey346, which is later put into beanFunctions
        // under the DelayedAttributes identifier.
        java.util.function.Supplier delayedAttributes = (java.util.function.Supplier)context.getValue("proxykey24");

        context.putValue("proxykey346", recorder.createFunction(
            delayedAttributes
            ));

        java.util.function.Supplier executorService = (java.util.function.Supplier)context.getValue("proxykey28");

        context.putValue("proxykey349", recorder.createFunction(
            executorService
            ));

        // Unlike the other inputs, the command-line arguments come from a named StartupContext key
        // rather than a proxykey. Their wrapped form becomes proxykey350, the value for the
        // java_lang_Object bean identifier.
        java.util.function.Supplier commandLineArgs = (java.util.function.Supplier)context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");

        context.putValue("proxykey350", recorder.createFunction(
            commandLineArgs
            ));

        // Inputs arrive either as Supplier or as RuntimeValue (and proxykey79 as a plain Object),
        // and createFunction is called with each of these types. The casts only fix which overload
        // is chosen.
        io.quarkus.runtime.RuntimeValue httpBinderConfiguration = (io.quarkus.runtime.RuntimeValue)context.getValue("proxykey69");

        context.putValue("proxykey351", recorder.createFunction(
            httpBinderConfiguration
            ));

        // proxykey79 holds the executor that ThreadPoolSetup$createExecutor2117483448 stores. Here
        // it is wrapped into proxykey352 and becomes the ScheduledExecutorService bean below.
        java.lang.Object scheduledExecutor = (java.lang.Object)context.getValue("proxykey79");

        context.putValue("proxykey352", recorder.createFunction(
            scheduledExecutor
            ));

        // proxykey86 is the managed executor produced by
        // SmallRyeContextPropagationProcessor$build1909893707, so that task has to run before this
        // one.
        java.util.function.Supplier managedExecutor = (java.util.function.Supplier)context.getValue("proxykey86");

        context.putValue("proxykey353", recorder.createFunction(
            managedExecutor
            ));

        // proxykey87, 91 and 92 come from VertxCoreProcessor$build1754895780: the Vert.x supplier
        // and the main and boss event-loop suppliers.
        java.util.function.Supplier vertx = (java.util.function.Supplier)context.getValue("proxykey87");

        context.putValue("proxykey354", recorder.createFunction(
            vertx
            ));

        java.util.function.Supplier userInfoCache = (java.util.function.Supplier)context.getValue("proxykey95");

        context.putValue("proxykey355", recorder.createFunction(
            userInfoCache
            ));

        java.util.function.Supplier bossEventLoopGroup = (java.util.function.Supplier)context.getValue("proxykey92");

        context.putValue("proxykey356", recorder.createFunction(
            bossEventLoopGroup
            ));

        java.util.function.Supplier mainEventLoopGroup = (java.util.function.Supplier)context.getValue("proxykey91");

        context.putValue("proxykey357", recorder.createFunction(
            mainEventLoopGroup
            ));

        io.quarkus.runtime.RuntimeValue dataSourceSupport = (io.quarkus.runtime.RuntimeValue)context.getValue("proxykey109");

        context.putValue("proxykey358", recorder.createFunction(
            dataSourceSupport
            ));

        java.util.function.Supplier agroalDataSourceSupport = (java.util.function.Supplier)context.getValue("proxykey113");

        context.putValue("proxykey359", recorder.createFunction(
            agroalDataSourceSupport
            ));

        io.quarkus.runtime.RuntimeValue router = (io.quarkus.runtime.RuntimeValue)context.getValue("proxykey118");

        context.putValue("proxykey360", recorder.createFunction(
            router
            ));

        io.quarkus.runtime.RuntimeValue mutinyRouter = (io.quarkus.runtime.RuntimeValue)context.getValue("proxykey119");

        context.putValue("proxykey361", recorder.createFunction(
            mutinyRouter
            ));

        java.util.function.Supplier tlsRegistry = (java.util.function.Supplier)context.getValue("proxykey337");

        context.putValue("proxykey362", recorder.createFunction(
            tlsRegistry
            ));

        // The second phase reads back the keys just stored, so it must follow every putValue
        // above. Reading a key before it is stored would give getValue's result for an absent key
        // instead of the wrapped function.
        java.util.Map beanFunctions =(java.util.Map) new java.util.HashMap();
        java.lang.Object httpBinderConfigurationFunction = context.getValue("proxykey351");

        // Map keys are bean identifier strings made of a type name plus a hash suffix, and the
        // suffix keeps same-typed beans apart. The two io_netty_channel_EventLoopGroup entries
        // below differ only by suffix and carry the boss (proxykey356) and main (proxykey357)
        // groups.
        beanFunctions.put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732",httpBinderConfigurationFunction);

        java.lang.Object userInfoCacheFunction = context.getValue("proxykey355");

        beanFunctions.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_b8a0763c78fbd37f3e4304029446984bc60724b0",userInfoCacheFunction);

        java.lang.Object bossEventLoopGroupFunction = context.getValue("proxykey356");

        beanFunctions.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",bossEventLoopGroupFunction);

        java.lang.Object tlsRegistryFunction = context.getValue("proxykey362");

        beanFunctions.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a",tlsRegistryFunction);

        java.lang.Object commandLineArgsFunction = context.getValue("proxykey350");

        beanFunctions.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",commandLineArgsFunction);

        java.lang.Object routerFunction = context.getValue("proxykey360");

        beanFunctions.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675",routerFunction);

        // proxykey342 is not wrapped in this task. The value already stored under that key is used
        // as the span-processor function as is, and the same holds for proxykey131, proxykey67 and
        // proxykey340 below.
        java.lang.Object spanProcessorFunction = context.getValue("proxykey342");

        beanFunctions.put("io_quarkus_opentelemetry_runtime_exporter_otlp_tracing_LateBoundSpanProcessor_ab5799f0259360341b998b71a964f1ed88a563f9",spanProcessorFunction);

        java.lang.Object executorServiceFunction = context.getValue("proxykey349");

        beanFunctions.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4",executorServiceFunction);

        // The AgroalDataSource identifier gets proxykey131 here. The same identifier appears in
        // extraBeanFunctions with proxykey129, so the two maps carry different values for one
        // bean.
        java.lang.Object dataSourceFunction = context.getValue("proxykey131");

        beanFunctions.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",dataSourceFunction);

        java.lang.Object openTelemetryFunction = context.getValue("proxykey67");

        beanFunctions.put("io_opentelemetry_api_OpenTelemetry_4087e2c748253198bc7b05f31387f3f4492f0131",openTelemetryFunction);

        java.lang.Object managedExecutorFunction = context.getValue("proxykey353");

        beanFunctions.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",managedExecutorFunction);

        java.lang.Object agroalDataSourceSupportFunction = context.getValue("proxykey359");

        beanFunctions.put("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415",agroalDataSourceSupportFunction);

        java.lang.Object mainEventLoopGroupFunction = context.getValue("proxykey357");

        beanFunctions.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",mainEventLoopGroupFunction);

        java.lang.Object scheduledExecutorFunction = context.getValue("proxykey352");

        beanFunctions.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",scheduledExecutorFunction);

        // Since beanFunctions is a HashMap, putting an identifier twice would keep only the last
        // value. All nineteen identifiers here are distinct, and each of the fifteen wrapped keys
        // appears exactly once.
        java.lang.Object tenantConfigFunction = context.getValue("proxykey340");

        beanFunctions.put("io_quarkus_oidc_runtime_TenantConfigBean_53cb2f8776999f0e44661aedfae5431025334e5f",tenantConfigFunction);

        java.lang.Object dataSourceSupportFunction = context.getValue("proxykey358");

        beanFunctions.put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4",dataSourceSupportFunction);

        java.lang.Object mutinyRouterFunction = context.getValue("proxykey361");

        beanFunctions.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",mutinyRouterFunction);

        java.lang.Object delayedAttributesFunction = context.getValue("proxykey346");

        beanFunctions.put("io_quarkus_opentelemetry_runtime_DelayedAttributes_1464ca46453d3fe57995d285b2a5479ceb54f567",delayedAttributesFunction);

        java.lang.Object vertxFunction = context.getValue("proxykey354");

        beanFunctions.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185",vertxFunction);

        // extraBeanFunctions holds one entry, keyed by the same AgroalDataSource identifier as in
        // beanFunctions, and proxykey129 must be present.
        java.util.Map extraBeanFunctions =(java.util.Map) new java.util.HashMap();
        java.lang.Object extraDataSourceFunction = context.getValue("proxykey129");

        extraBeanFunctions.put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",extraDataSourceFunction);

        // Both maps are passed together in one call.
        recorder.initRuntimeSupplierBeans(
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
