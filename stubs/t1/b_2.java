// Stands in for AndroidX Startup's Initializer: a component StartupManager creates after its dependencies.
package t1;

import android.content.Context;

import java.util.List;

public interface b_2<T> {
    /** The initializer classes that must be created first. */
    List<Class<? extends b_2<?>>> a();

    /** Creates the component. */
    T b(Context context);
}
