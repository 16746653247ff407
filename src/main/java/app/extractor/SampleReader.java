/*
 * Thin static wrappers that pass a read and a write on to an x_2 output, each adding a trailing 0
 * argument. readSample returns whatever the output's read call returns.
 */
package app.extractor;

import com.applovin.exoplayer2.e.x_2;
import com.applovin.exoplayer2.k.g_2;
import com.applovin.exoplayer2.l.y_2;

import java.io.IOException;

public final class SampleReader {
    public static int readSample(x_2 output, g_2 buffer, int readFlags, boolean formatRequired) throws IOException {
        return output.a(buffer, readFlags, formatRequired, 0);
    }

    public static void writeSample(x_2 output, y_2 buffer, int size) {
        output.a(buffer, size, 0);
    }
}
