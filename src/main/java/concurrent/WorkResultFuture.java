/*
 * Adds completion callbacks: the listener runs on the given executor once the future is done.
 */
package concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future whose result can be waited for with a listener instead of a blocking get. */
public interface WorkResultFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
