// Stand-in for WorkManager's worker base (AndroidX can't be had here): its result type a_2 and the
// retry result b_2.
package androidx.work;

public abstract class ListenableWorker {
    public abstract static class a_2 {
        public static final class b_2 extends a_2 {
        }
    }
}
