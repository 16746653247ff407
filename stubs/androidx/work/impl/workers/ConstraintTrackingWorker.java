// Stand-in for WorkManager's constraint-tracking worker: the code calls its renamed members (lock h,
// stopped flag i_3, result future j), which no served package holds.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object h = new Object();
    public volatile boolean i_3;
    public final a6.a_2<ListenableWorker.a_2> j = new a6.a_2<>();
}
