/*
 * Caps reading from a wrapped stream at 1048576 bytes: read, skip and available stop at the
 * remaining count, and at zero the read methods return -1 as at end of stream. mark saves that
 * count and reset restores it with the wrapped stream's position.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
	public long remaining;
	/**
	 * -1 means mark has not been called, and reset then fails.
	 */
	public long markedLimit = -1L;

	public LimitedInputStream(InputStream in) {
		super(in);
		if (in == null)
			throw new NullPointerException();
		remaining = 1048576L;
	}

	@Override
	public final int available() throws IOException {
		int avail = in.available();
		return (int) Math.min(avail, remaining);
	}

	@Override
	public final synchronized void mark(int readlimit) {
		in.mark(readlimit);
		markedLimit = remaining;
	}

	@Override
	public final int read() throws IOException {
		if (remaining == 0L)
			return -1;
		else {
			int value = in.read();
			if (value != -1)
				remaining -= 1L;
			return value;
		}
	}

	@Override
	public final int read(byte b[], int off, int len) throws IOException {
		if (remaining == 0L)
			return -1;
		else {
			// With 10 bytes left, a request for 4096 asks the wrapped stream for at most 10.
			len = (int) Math.min(len, remaining);
			int count = in.read(b, off, len);
			if (count != -1)
				remaining -= count;
			return count;
		}
	}

	@Override
	public final synchronized void reset() throws IOException {
		if (!in.markSupported())
			throw new IOException("Mark not supported");
		if (markedLimit == -1L)
			throw new IOException("Mark not set");
		in.reset();
		remaining = markedLimit;
	}

	@Override
	public final long skip(long skip) throws IOException {
		skip = Math.min(skip, remaining);
		long skipped = in.skip(skip);
		// Only the bytes actually skipped are deducted, which may be fewer than asked.
		remaining -= skipped;
		return skipped;
	}
}
