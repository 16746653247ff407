/*
 * Wraps each command so that when it finishes or throws, the next queued wrapper is passed to the
 * underlying executor. active holds the wrapper now running, or null when idle, and both methods
 * lock the same monitor.
 */
package serial;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Hands commands to the given executor one at a time, each after the one before has finished, in order. */
public final class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(() -> {
            try {
                command.run();
            } finally {
                scheduleNext();
            }
        });
        // Only an idle executor starts the chain here; otherwise the running wrapper's finally
        // block picks up this command later.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
