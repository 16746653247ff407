/*
 * Checks that LimitedInputStream ends the stream after 1048576 bytes, whether they are read in
 * blocks or skipped, and that reset lets bytes before the limit be read again.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class LimitedInputStreamTest {

    private static InputStream source(int size) {
        return new ByteArrayInputStream(new byte[size]);
    }

    @Test
    public void readsStopAtOneMebibyte() throws IOException {
        LimitedInputStream in = new LimitedInputStream(source(1048576 + 100));
        byte[] buffer = new byte[64 * 1024];
        long total = 0;
        int n;
        while ((n = in.read(buffer, 0, buffer.length)) != -1) {
            total += n;
        }
        assertEquals(1048576L, total);
        assertEquals(-1, in.read());
    }

    @Test
    public void resetCountsRereadBytesAgain() throws IOException {
        LimitedInputStream in = new LimitedInputStream(source(1048576 + 10));
        in.mark(1048576 + 10);
        // Asking to skip 2000000 moves only to the limit; reset then returns to the mark, and the
        // first byte of the zero-filled source reads as 0.
        assertEquals(1048576L, in.skip(2000000));
        assertEquals(-1, in.read());
        in.reset();
        assertEquals(0, in.read());
    }
}
