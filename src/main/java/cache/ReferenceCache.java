/*
 * Pairs a concurrent map with the queue its weak keys should be registered with. The map starts at
 * capacity 16 with load factor 0.75 and is sized for about 10 concurrent writers.
 */
package cache;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** A map keyed by weak references, with the queue that reports keys whose referents were collected. */
public final class ReferenceCache {
    public final ConcurrentHashMap<Reference<Throwable>, List<Throwable>> map = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> queue = new ReferenceQueue<>();
}
