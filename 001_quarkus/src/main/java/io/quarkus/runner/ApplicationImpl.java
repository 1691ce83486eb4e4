/*
 * Runs the server in two phases over one shared StartupContext. When the class loads, its static
 * block installs the static config and deploys its tasks. doStart then swaps in the runtime config
 * before deploying the rest. Tasks pass results to each other as named values in that context, so
 * the order inside each run call is the dependency order. Every task reads config through
 * ConfigProvider, which is why each config is installed before its tasks run.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.runner.recorded.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.SmallRyeConfigBuilder;

/**
 * The server: static init builds the static config and runs the static-init tasks; start builds the
 * runtime config and runs the runtime tasks; stop closes the startup context, which runs the
 * shutdown tasks. Each task runs after the tasks whose proxykey values it reads.
 */
public class ApplicationImpl extends Application {
    /**
     * Set once in the static block and read by both later phases; every task writes and reads its
     * values here under keys such as proxykey332.
     */
    static StartupContext STARTUP_CONTEXT;

    static {
        // Started first so that the reported startup time includes static init.
        Timing.staticInitStarted(false);
        LaunchMode.set(LaunchMode.NORMAL);
        // Installed before the tasks because they read mappings from ConfigProvider and cast it to
        // SmallRyeConfig.
        QuarkusConfigFactory.setConfig(config("io.quarkus.runtime.generated.StaticInitConfig"));
        STARTUP_CONTEXT = new StartupContext();
        // Order matters: the validator task stores proxykey332 before the listener-notification
        // task reads it. An exception from any task aborts class initialisation, and the class
        // cannot be used after that.
        run(new VertxCoreProcessor$ioThreadDetector1463825589(), new BlockingOperationControlBuildStep$blockingOP558072755(),
                new VertxProcessor$currentContextFactory1562498571(), new HibernateValidatorProcessor$build1843602394(),
                new ArcProcessor$initializeContainer1770303700(), new ArcProcessor$notifyBeanContainerListeners1304312071(),
                new JacksonProcessor$jacksonSupport1959914842(), new HttpSecurityProcessor$addRoutingCtxToSecurityEventsForCdiBeans714509288(),
                new AgroalProcessor$generateDataSourceSupportBean1262883253(), new SecurityProcessor$gatherSecurityChecks2005734210(),
                new OpenTelemetryProcessor$setupDelayedAttribute1377291547(), new VirtualThreadsProcessor$setup964727129(),
                new SyntheticBeansProcessor$initStatic1190120725(), new HttpSecurityProcessor$createHttpAuthenticationHandler1734501983(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1564074368(), new MicrometerProcessor$createRootRegistry1178232190(),
                new PrometheusRegistryProcessor$createPrometheusRoute1795006667(), new TracerProcessor$setupSampler1521736110(),
                new VertxBinderProcessor$build1514299033(), new SmallRyeContextPropagationProcessor$buildStatic677493008(),
                new ResteasyReactiveProcessor$serverSerializers1997124575(), new ResteasyReactiveProcessor$setupEndpoints1572724422(),
                new ResteasyReactiveProcessor$setupDeployment1321560931(),
                new ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038());
        Timing.staticInitStopped(false);
    }

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Each call builds a new config from the named generated customizer; nothing is cached.
     */
    static io.smallrye.config.SmallRyeConfig config(String customizer) {
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();
        AbstractConfigBuilder.withCustomizer(builder, customizer);
        return builder.build();
    }

    /**
     * Deploys tasks strictly in argument order on the shared context; a task that throws stops the
     * rest, and the exception reaches the caller.
     */
    static void run(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    protected void doStart(String[] args) {
        // Stored before any runtime task runs, so tasks can read the arguments.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // Built while the static config is installed: the runtime config takes its build-time mappings from it.
        QuarkusConfigFactory.setConfig(config("io.quarkus.runtime.generated.RunTimeConfig"));
        // Order matters here too. The logging task reads proxykey106 and runs after the banner
        // task. The datasource, HTTP binder and OIDC tasks, whose functions back synthetic beans,
        // come before the runtime synthetic-bean task. The socket opens last, after the startup
        // event has fired.
        run(new VertxCoreProcessor$createThreadFactory2096353727(), new BannerProcessor$recordBanner921118789(),
                new LoggingResourceProcessor$setupLoggingRuntimeInit1529226853(), new VertxCoreProcessor$createVertxContextHandlers780169010(),
                new ThreadPoolSetup$createExecutor2117483448(), new InstrumentationProcessor$vertxTracingOptions876655727(),
                new VertxCoreProcessor$eventLoopCount1012482323(), new VertxCoreProcessor$build1754895780(),
                new SmallRyeContextPropagationProcessor$build1909893707(), new VertxProcessor$build1398617022(),
                new CertificatesProcessor$initializeCertificate426175759(), new HttpBinderProcessor$enableHttpBinders493870921(),
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean807665441(),
                new OpenTelemetryProcessor$createOpenTelemetry1009126483(), new AgroalProcessor$generateDataSourceBeans1682427617(),
                new OtlpExporterProcessor$createSpanProcessor1400099040(), new VertxHttpProcessor$bodyHandler1176441513(),
                new VertxHttpProcessor$cors1355075351(), new VertxHttpProcessor$preinitializeRouter1141331088(),
                new OidcBuildStep$setup1306466419(), new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxBinderProcessor$configureBinderAdapter611862211(), new MicrometerProcessor$configureRegistry1450919004(),
                new HttpSecurityProcessor$initializeAuthenticationHandler418971437(),
                new ResteasyReactiveProcessor$runtimeConfiguration1462480334(), new ResteasyReactiveProcessor$configureHandlers184057458(),
                new VertxHttpProcessor$initializeRouter1170558285(), new VertxHttpProcessor$finalizeRouter926482211(),
                new ShutdownListenerBuildStep$setupShutdown1533204416(), new LifecycleEventsBuildStep$startupEvent1144526294(),
                new VertxHttpProcessor$openSocket1873327713());
        Timing.printStartupTime(getName(), "unset", "3.21.4", "agroal, cdi, hibernate-validator, micrometer, oidc, opentelemetry, "
                + "rest, rest-jackson, security, smallrye-context-propagation, smallrye-fault-tolerance, smallrye-health, vertx",
                java.util.List.of("prod"), false, false);
    }

    protected void doStop() {
        // Closing the context runs what earlier tasks registered with the shutdown context, such
        // as the ShutdownEvent that the lifecycle task set up.
        STARTUP_CONTEXT.close();
    }

    public String getName() {
        // This name also appears in the startup-time line.
        return "catalog-server";
    }
}
