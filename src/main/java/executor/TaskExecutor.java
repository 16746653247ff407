/*
 * Implementations pick the thread; callers only hand over a Runnable.
 */
package executor;

/** Runs the app's work off the main thread. */
public interface TaskExecutor {
    void executeOnBackgroundThread(Runnable command);
}
