/*
 * Gives two ways to run work: background tasks go through a SerialExecutor built around the
 * supplied ExecutorService, and main-thread tasks are posted to a Handler on the main Looper.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import serial.SerialExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class AppExecutors implements TaskExecutor {
    public final MainThreadExecutor mainExecutor;
    public final Handler mainHandler;
    public final SerialExecutor serialExecutor;

    public AppExecutors(ExecutorService executor) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainExecutor = new MainThreadExecutor();
        this.serialExecutor = new SerialExecutor(executor);
    }

    public final void executeOnBackgroundThread(Runnable command) {
        this.serialExecutor.execute(command);
    }

    private final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable command) {
            // Posting only queues the task, so it runs later on the main thread even when called
            // from that thread.
            mainHandler.post(command);
        }
    }
}
