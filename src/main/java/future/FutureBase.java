/*
 * Completable future base. A caller or a SetFuture moves the slot from pending to a final value by
 * compare-and-set, and only the winner calls complete. get waits on this object's monitor until
 * isDone holds. complete calls notifyAll under that same lock and takes the listener list there,
 * so a listener added afterwards runs at once. report turns the final slot value into a return
 * value or an exception.
 */
package future;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

import concurrent.WorkResultFuture;

/**
 * A future with one value slot: null while pending, a SetFuture while following another future,
 * then the result, NULL_VALUE, a Failure or a Cancellation. The first compare-and-set away from
 * pending completes it; complete wakes the waiters and runs the listeners.
 */
public abstract class FutureBase<V> implements WorkResultFuture<V> {
    /**
     * Stands for a null result, because null in the slot means pending.
     */
    static final Object NULL_VALUE = new Object();
    static final Helper helper = new Helper();

    /**
     * Volatile so that readers without the lock, such as isDone, see a value set by another
     * thread's compare-and-set.
     */
    volatile Object value;
    // Listeners waiting for completion; null once complete has run them.
    private List<Runnable> listeners = new ArrayList<>();

    /**
     * The field updater changes the slot atomically without a lock, so only one of several racing
     * completions succeeds.
     */
    static final class Helper {
        private static final AtomicReferenceFieldUpdater<FutureBase, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value");

        boolean casValue(FutureBase<?> future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    /**
     * Called by the thread whose compare-and-set completed the future; notifyAll needs the monitor
     * held.
     */
    static void complete(FutureBase<?> future) {
        List<Runnable> pending;
        synchronized (future) {
            future.notifyAll();
            pending = future.listeners;
            future.listeners = null;
        }
        // Listeners run outside the lock, so one can call back into this future without holding
        // its monitor.
        for (Runnable listener : pending) {
            listener.run();
        }
    }

    /** The slot value that copies the result of a future that is done. */
    static Object getDoneValue(WorkResultFuture<?> future) {
        // A FutureBase source is read directly, because its done value is already in slot form.
        if (future instanceof FutureBase) {
            return ((FutureBase<?>) future).value;
        }
        boolean interrupted = false;
        try {
            // After an interrupt get() is retried so the result is still taken, and the finally
            // block restores the interrupt flag.
            while (true) {
                try {
                    Object v = future.get();
                    // A null result becomes NULL_VALUE, so the slot does not read as pending
                    // again.
                    return v == null ? NULL_VALUE : v;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            // A cancelled source becomes a Cancellation whose wasInterrupted is false.
            return new Cancellation(false, e);
        } catch (Throwable t) {
            // Any other throwable from get() is itself recorded as the failure.
            return new Failure(t);
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // A RuntimeException from executor.execute, such as a rejected task or an exception from a
        // listener run by DirectExecutor, is logged and does not stop the listeners that follow.
        Runnable call = () -> {
            try {
                executor.execute(listener);
            } catch (RuntimeException e) {
                Logger.getLogger(FutureBase.class.getName()).log(Level.SEVERE, "Listener " + listener + " failed", e);
            }
        };
        // complete takes the same lock, so a listener is either queued before the list is emptied
        // or run here afterwards, never both and never neither.
        synchronized (this) {
            if (listeners != null) {
                listeners.add(call);
                return;
            }
        }
        call.run();
    }

    @Override
    public final boolean isDone() {
        Object v = value;
        // A SetFuture means the source is still awaited, so it counts as not done.
        return v != null && !(v instanceof SetFuture);
    }

    @Override
    public final boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        Object v = value;
        // Retries while the slot is pending or following a source. A lost compare-and-set rereads
        // the slot, and a final value ends the loop with false.
        while (v == null || v instanceof SetFuture) {
            Cancellation cancellation = new Cancellation(mayInterruptIfRunning,
                    new CancellationException("Future.cancel() was called."));
            if (helper.casValue(this, v, cancellation)) {
                complete(this);
                // A followed source is cancelled too.
                if (v instanceof SetFuture) {
                    ((SetFuture<?>) v).future.cancel(mayInterruptIfRunning);
                }
                return true;
            }
            v = value;
        }
        return false;
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // Loops because wait can return before the slot is final; complete's notifyAll wakes
            // it, and an interrupt ends the wait with InterruptedException.
            while (!isDone()) {
                wait();
            }
        }
        return report(value);
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so each wake-up waits only for the time left; with 100 ms
        // given and 30 ms gone, it waits 70 ms more.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                // Zero or a negative timeout throws at the first check if the future is not yet
                // done.
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return report(value);
    }

    @SuppressWarnings("unchecked")
    private V report(Object v) throws ExecutionException {
        // Each call builds a new exception and attaches the stored cause to it.
        if (v instanceof Cancellation) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Cancellation) v).cause);
            throw e;
        }
        if (v instanceof Failure) {
            throw new ExecutionException(((Failure) v).exception);
        }
        return v == NULL_VALUE ? null : (V) v;
    }
}
