package io.agroal.api;

import io.quarkus.arc.setup.SyntheticBean;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import javax.sql.DataSource;

/**
 * The "<default>" datasource that the generateDataSourceBeans task records (pool made by the DataSources
 * bean from quarkus.datasource.*); closed when the container stops.
 */
public final class AgroalDataSource_Bean extends SyntheticBean<AgroalDataSource> {

    public AgroalDataSource_Bean() {
        super("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",
                Singleton.class, AgroalDataSource.class, DataSource.class, Object.class);
    }

    public void destroy(AgroalDataSource instance, CreationalContext<AgroalDataSource> creationalContext) {
        instance.close();
    }
}
