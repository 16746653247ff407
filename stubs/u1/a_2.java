// Stands in for AndroidX Tracing's Trace: says whether tracing is on.
package u1;

public final class a_2 {
    public static boolean a() {
        return android.os.Trace.isEnabled();
    }
}
