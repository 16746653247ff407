/*
 * Key for a map of throwables that does not keep them alive. The weakly held throwable puts the
 * key on the queue once it is collected.
 */
package app.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Weak map key that equals another key of the same throwable (by identity); the hash outlives the referent. */
public final class ThrowableKey extends WeakReference<Throwable> {
    private final int hash;

    public ThrowableKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // Computed now, so the key stays in the same bucket after get() starts returning null.
        hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        Throwable referent = get();
        // Once its referent is cleared, a key equals only itself through the o == this check. A
        // key polled from the queue can therefore still remove its own entry, and two cleared keys
        // never match.
        return referent != null && referent == ((ThrowableKey) o).get();
    }
}
