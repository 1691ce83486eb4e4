/*
 * Exposes the datasource entries as a singleton synthetic bean, typed as itself and Object, whose
 * instance comes from the recorded creation function.
 */
package io.quarkus.agroal.runtime;

import io.quarkus.arc.setup.SyntheticBean;

import jakarta.inject.Singleton;

/** The datasource entries that the generateDataSourceSupportBean task records. */
public final class AgroalDataSourceSupport_Bean extends SyntheticBean<AgroalDataSourceSupport> {

    public AgroalDataSourceSupport_Bean() {
        // This id must equal the key used when recording.
        super("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415",
                Singleton.class, AgroalDataSourceSupport.class, Object.class);
    }
}
