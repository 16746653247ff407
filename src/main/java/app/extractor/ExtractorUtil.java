/*
 * A single static hook whose body does no work on its argument.
 */
package app.extractor;

public final class ExtractorUtil {
    public static void disposeOutput(com.applovin.exoplayer2.e.a_2.f_2 trackOutput) {
    }
}
