/*
 * Holds an a.b_2 service together with its SessionOwner, its component name and a new lock object;
 * the constructor always leaves callback null.
 */
package app.customtabs;

import android.content.ComponentName;

public final class ServiceRecord {

    public final Object service;

    public final Object callback;

    public final Object lock;

    public final Comparable componentName;

    public final Object owner;

    public ServiceRecord(a.b_2 service, SessionOwner owner,
            ComponentName componentName) {
        lock = new Object();
        this.service = service;
        this.owner = owner;
        this.componentName = componentName;
        this.callback = null;
    }

}
