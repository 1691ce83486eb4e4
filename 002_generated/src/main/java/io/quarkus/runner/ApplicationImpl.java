package io.quarkus.runner;

import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.SmallRyeConfigBuilder;

import org.apache.polaris.admin.tool.AdminTool;

/**
 * The admin tool: static init builds its config from its own StaticInitConfigCustomizer and Quarkus's
 * static-init setup (system properties, environment, application.properties); start runs the command
 * that the arguments name and exits with its exit code.
 */
public class ApplicationImpl extends Application {

    static {
        LaunchMode.set(LaunchMode.NORMAL);
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();
        AbstractConfigBuilder.withCustomizer(builder, "io.quarkus.runtime.generated.StaticInitConfigCustomizer");
        AbstractConfigBuilder.withCustomizer(builder, "io.quarkus.runtime.configuration.StaticInitConfigBuilder");
        QuarkusConfigFactory.setConfig(builder.build());
    }

    public ApplicationImpl() {
        super(false);
    }

    protected void doStart(String[] args) {
        Quarkus.asyncExit(AdminTool.run(args));
    }

    protected void doStop() {
    }

    public String getName() {
        return "catalog-admin";
    }
}
