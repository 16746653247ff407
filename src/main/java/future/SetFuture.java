/*
 * Listener on a pending source. When it runs, it copies the source's done value into the owner's
 * slot with one compare-and-set and completes the owner. The same object sits in the owner's slot
 * as the placeholder, so cancel finds the source through its future field.
 */
package future;

import concurrent.WorkResultFuture;

/** Placeholder in the owner's slot while it follows a pending source; fills the slot when the source is done. */
final class SetFuture<V> implements Runnable {
    final FutureBase<V> owner;
    final WorkResultFuture<? extends V> future;

    SetFuture(FutureBase<V> owner, WorkResultFuture<? extends V> future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        // The owner may have been cancelled meanwhile; then the slot no longer holds this placeholder.
        if (owner.value == this && FutureBase.helper.casValue(owner, this, FutureBase.getDoneValue(future))) {
            FutureBase.complete(owner);
        }
    }
}
