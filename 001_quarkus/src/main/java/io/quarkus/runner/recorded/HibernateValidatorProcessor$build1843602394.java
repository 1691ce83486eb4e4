/*
 * Builds the validator factory's container listener during static init, from the locales and
 * validator build-time mappings and the shared shutdown context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Stores the validator factory's bean container listener under proxykey332, which the listener-notification task reads.
 */
public class HibernateValidatorProcessor$build1843602394 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // Names the running step on the shared context before any work starts.
        startupContext.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        // The proxies array is empty, and deploy_0 does not use it.
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] proxies) {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        // The locales mapping sits at the root prefix "quarkus".
        Object localesConfig = config.getConfigMapping(LocalesBuildTimeConfig.class, "quarkus");
        Object validatorConfig = config.getConfigMapping(HibernateValidatorBuildTimeConfig.class, "quarkus.hibernate-validator");
        // Fetched under its class name and cast, so the value must already be in the context when
        // this task runs.
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // Called with three empty sets and both flags false; the returned listener is only stored
        // here, and a later task runs it.
        startupContext.putValue("proxykey332", new HibernateValidatorRecorder().initializeValidatorFactory(Set.of(), Set.of(), Set.of(),
                false, false, (ShutdownContext) shutdownContext, (LocalesBuildTimeConfig) localesConfig,
                (HibernateValidatorBuildTimeConfig) validatorConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] { };
    }
}
