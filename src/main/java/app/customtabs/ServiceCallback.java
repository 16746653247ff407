/*
 * Immutable pair of a service handle and the component it came from, both set once in the
 * constructor.
 */
package app.customtabs;

import android.content.ComponentName;

/**
 * What CustomTabsConnection hands to onConnected: the connected service (null when the binder
 * was null) and the component it came from.
 */
public final class ServiceCallback {
    public final a.b_2 service;
    public final ComponentName componentName;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public ServiceCallback(a.b_2 service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
