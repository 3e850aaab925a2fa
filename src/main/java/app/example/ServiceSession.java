/*
 * Pairs a service interface with the component it was bound from, and fixes both at construction.
 * The class is abstract, so only an instance of a subclass can exist.
 */
package app.example;

import android.content.ComponentName;

/**
 * A bound service: its interface and the component it belongs to.
 */
public abstract class ServiceSession {
    private final AidlHelper service;
    private final ComponentName componentName;

    public ServiceSession(AidlHelper service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public AidlHelper getService() {
        return service;
    }

    public ComponentName getComponentName() {
        return componentName;
    }
}
