// Stand-in for WorkManager's worker base: the code calls its renamed result types (a_2, and the
// retry result a_2.b_2), which no served package holds.
package androidx.work;

public abstract class ListenableWorker {
    public abstract static class a_2 {
        public static final class b_2 extends a_2 {
        }
    }
}
