/*
 * Singleton synthetic bean, exposed as JacksonSupport and Object, whose instance comes from the
 * creation function recorded under the id below.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.setup.SyntheticBean;

import jakarta.inject.Singleton;

/** The Jackson support that the jacksonSupport task records. */
public final class JacksonSupport_Bean extends SyntheticBean<JacksonSupport> {

    public JacksonSupport_Bean() {
        super("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                Singleton.class, JacksonSupport.class, Object.class);
    }
}
