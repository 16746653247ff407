/*
 * Runs startup initializers named in a metadata Bundle, through one process-wide instance from
 * getInstance. discoverAndInitialize keeps the keys whose value equals the androidx_startup string
 * resource and whose class implements Initializer, then calls initialize on each of them.
 * initialize builds dependencies depth-first and caches every created object in mInitialized, so
 * each component is created at most once. A shared in-progress set lets it reject cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.tortator.hindi.udictionary.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class StartupManager {
    /**
     * Volatile, so the double-checked lock in getInstance gives other threads a fully built
     * instance; once it exists, later context arguments are ignored.
     */
    public static volatile StartupManager sInstance;
    public static final Object sLock = new Object();

    public final Context mContext;
    public final HashSet<Class<?>> mDiscovered;
    public final HashMap<Class<?>, Object> mInitialized;

    public StartupManager(Context context) {
        // Keeps the application context, so passing an activity does not tie the manager to that
        // activity.
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet();
        mInitialized = new HashMap();
    }

    public static StartupManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new StartupManager(context);
                }
            }
        }
        return sInstance;
    }

    // Creates the component after its dependencies; the in-progress set detects cycles.
    @SuppressWarnings("unchecked")
    public final Object initialize(Class<?> component, HashSet<Class<?>> initializing) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        Object result;
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // Finding a component already in progress means its own dependency chain led back to
            // it. For example, if A depends on B and B depends on A, A is added, then B is added,
            // then B asks for A again and this check throws.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName());
                throw new IllegalStateException(message);
            }
            if (!mInitialized.containsKey(component)) {
                initializing.add(component);
                try {
                    Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<?> clazz : (List<Class<?>>) dependencies) {
                            if (!mInitialized.containsKey(clazz)) {
                                // Dependencies are built depth-first before create runs, so create
                                // can rely on them being in mInitialized.
                                initialize(clazz, initializing);
                            }
                        }
                    }
                    result = initializer.create(mContext);
                    // Removed from the in-progress set only after success, so a later request for
                    // the same component through another path is served from mInitialized and is
                    // not flagged as a cycle.
                    initializing.remove(component);
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    // Every failure, including reflection errors and a cycle error thrown by a
                    // nested call, is rewrapped as a StartupException.
                    throw new StartupException(throwable);
                }
            } else {
                result = mInitialized.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    public final void discoverAndInitialize(Bundle metadata) {
        String providerInitializerMetadata = mContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet<Class<?>> initializing = new HashSet();
                for (String key : metadata.keySet()) {
                    // A missing value gives null, which never matches the resource string, so that
                    // key is skipped.
                    String value = metadata.getString(key, null);
                    if (providerInitializerMetadata.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        // Classes that do not implement Initializer are skipped without error.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            mDiscovered.add(clazz);
                        }
                    }
                }
                // Covers every class discovered so far, including those from earlier calls;
                // classes already built just return their cached object.
                for (Class<?> component : mDiscovered) {
                    initialize(component, initializing);
                }
            } catch (ClassNotFoundException throwable) {
                throw new StartupException(throwable);
            }
        }
    }
}
