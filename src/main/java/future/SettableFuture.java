/*
 * A future that completes only once, with a value, a failure, or by following another future. Each
 * setter tries to swap value from null with a compare-and-set. Only the winning call runs complete
 * and returns true; any later call returns false and changes nothing.
 */
package future;

import java.util.Objects;

import concurrent.WorkResultFuture;

public final class SettableFuture<V> extends FutureBase<V> {

    public final boolean setException(Throwable exception) {
        Failure failure = new Failure(Objects.requireNonNull(exception));
        boolean completed = helper.casValue(this, null, failure);
        if (completed) {
            complete(this);
        }
        return completed;
    }

    public final boolean setFuture(WorkResultFuture<? extends V> workResultFuture) {
        // The getClass() call throws NullPointerException when the argument is null.
        workResultFuture.getClass();
        Object localValue = value;
        if (localValue == null) {
            // A source that has already finished has its result copied in directly, so no listener
            // is registered.
            if (((FutureBase) workResultFuture).isDone()) {
                Object doneValue = getDoneValue(workResultFuture);
                if (helper.casValue(this, null, doneValue)) {
                    complete(this);
                    return true;
                }
                return false;
            }
            // Otherwise a SetFuture placeholder that holds this future and the source is
            // installed, then registered as a listener on the source with a direct executor.
            SetFuture valueToSet = new SetFuture(this, workResultFuture);
            if (helper.casValue(this, null, valueToSet)) {
                try {
                    ((FutureBase) workResultFuture).addListener(valueToSet, DirectExecutor.INSTANCE);
                } catch (Throwable th) {
                    Failure failure;
                    try {
                        failure = new Failure(th);
                    } catch (Throwable unused) {
                        failure = Failure.FALLBACK_FAILURE;
                    }
                    // If the listener cannot be registered, the placeholder is replaced by a
                    // failure, but only while the placeholder is still in place.
                    helper.casValue(this, valueToSet, failure);
                }
                return true;
            }
            localValue = value;
        }
        // If this future was cancelled first, the cancellation is passed on to the source with the
        // same interrupt flag.
        if (localValue instanceof Cancellation) {
            ((FutureBase) workResultFuture).cancel(((Cancellation) localValue).wasInterrupted);
        }
        return false;
    }

    public final boolean set(V value) {
        if (value == null) {
            // A null value is stored as the NULL_VALUE sentinel, because null in value means the
            // future is not yet set.
            value = (V) NULL_VALUE;
        }
        boolean completed = helper.casValue(this, null, value);
        if (completed) {
            complete(this);
        }
        return completed;
    }
}
