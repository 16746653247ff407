/*
 * Runnable that holds the lock on the worker's h field while it checks i_3: when i_3 is set it
 * passes a new ListenableWorker.a_2.b_2 to j.i, and otherwise it passes the stored future to j.k.
 */
package app.worker.constraint;

import a6.a_2;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintTrackingTask implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final a_2 future;

    @Override
    public final void run() {
        synchronized (worker.h) {
            if (worker.i_3) {
                worker.j.i(new ListenableWorker.a_2.b_2());
            } else {
                worker.j.k(future);
            }
        }
    }

    public ConstraintTrackingTask(ConstraintTrackingWorker worker, a_2 future) {
        this.worker = worker;
        this.future = future;
    }
}
