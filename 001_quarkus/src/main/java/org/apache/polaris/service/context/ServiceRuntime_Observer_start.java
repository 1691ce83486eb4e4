package org.apache.polaris.service.context;

import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;

/** Starts the service when the server fires its StartupEvent, before the HTTP socket opens. */
public final class ServiceRuntime_Observer_start implements InjectableObserverMethod<StartupEvent> {

    public Class<?> getBeanClass() {
        return ServiceRuntime.class;
    }

    public Type getObservedType() {
        return StartupEvent.class;
    }

    public String getDeclaringBeanIdentifier() {
        return null;
    }

    public void notify(EventContext<StartupEvent> eventContext) {
        ServiceRuntime.start();
    }
}
