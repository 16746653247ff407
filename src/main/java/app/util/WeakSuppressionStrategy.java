/*
 * Keeps suppressed throwables outside the thrown one, in a ReferenceCache map from a key per
 * thrown throwable to a list of its suppressed ones.
 */
package app.util;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Vector;

import base.SuppressionStrategy;
import cache.ReferenceCache;

public final class WeakSuppressionStrategy extends SuppressionStrategy {
	public final ReferenceCache cache;

	public WeakSuppressionStrategy() {
		cache = new ReferenceCache();
	}

	@Override
	public final void addSuppressed(Throwable thrown, Throwable suppressed) {
		// Self suppression is rejected, as Throwable.addSuppressed does.
		if (suppressed == thrown)
			throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
		// drop entries whose throwables have been collected
		while (true) {
			Reference reference = cache.queue.poll();
			if (reference == null)
				break;
			cache.map.remove(reference);
		}
		// A key without the queue serves only for lookup; the stored key is registered with
		// cache.queue so cleanup can find it.
		ThrowableKey key = new ThrowableKey(thrown, null);
		List list = cache.map.get(key);
		if (list == null) {
			list = new Vector<Throwable>(2);
			key = new ThrowableKey(thrown, cache.queue);
			// If another caller stored a list first, that list is used, so no suppressed entry is
			// lost.
			List prev = cache.map.putIfAbsent(key, list);
			list = prev != null ? prev : list;
		}
		list.add(suppressed);
	}
}
