/*
 * Turns a service binding into a callback for subclasses: once connected, it checks that a context
 * was set, wraps the binder as an a.b_2 and passes it, with the component name, to onConnected.
 * Callers must assign context before the system connects, or the connection ends in an exception.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsConnection implements ServiceConnection {
    public Context context;

    /**
     * Subclasses receive the wrapped service here; the service inside is null when the binder was
     * null.
     */
    public abstract void onConnected(ServiceCallback callback);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (context == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        a.b_2 service;
        if (binder == null) {
            service = null;
        } else {
            // Use the in-process service if there is one, else a proxy over the binder.
            IInterface localInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            service = localInterface != null && localInterface instanceof a.b_2 ? (a.b_2) localInterface : new a.b_2.a_2.a_3(binder);
        }
        onConnected(new ServiceCallback(service, name));
    }

}
