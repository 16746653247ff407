// Stand-in for WorkManager's listenable future under its renamed name a6.a_2, which no served package
// holds. Its owner completes it once: i sets a value, k follows another future.
package a6;

import java.util.concurrent.CompletableFuture;

public class a_2<V> extends CompletableFuture<V> {
    public boolean i(V value) {
        return complete(value);
    }

    /** Completes like source, now if it is done, else when it completes. */
    public boolean k(a_2<? extends V> source) {
        // Unlike the library's setFuture, a pending k lets i still complete this future first, and
        // cancelling does not reach source.
        if (isDone()) {
            return false;
        }
        source.whenComplete((value, error) -> {
            if (error != null) {
                completeExceptionally(error);
            } else {
                complete(value);
            }
        });
        return true;
    }
}
