/*
 * Singleton synthetic bean whose instance comes from the function recorded under the id below, so
 * it cannot be created before that recording runs during start.
 */
package io.quarkus.micrometer.runtime.binder;

import io.quarkus.arc.setup.SyntheticBean;

import jakarta.inject.Singleton;

/** The HTTP binder settings that the enableHttpBinders task records. */
public final class HttpBinderConfiguration_Bean extends SyntheticBean<HttpBinderConfiguration> {

    public HttpBinderConfiguration_Bean() {
        super("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732",
                Singleton.class, HttpBinderConfiguration.class, Object.class);
    }
}
