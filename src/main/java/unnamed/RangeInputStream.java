/*
 * Exposes the bytes of a ByteStream from start up to, but not including, end. The constructor
 * skips the source ahead to start. position then tracks the bytes consumed, and reads return -1
 * once it reaches end.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class RangeInputStream extends InputStream {
    public ByteStream source;
    public final long start;
    public long position;
    public final long end;

    public RangeInputStream(ByteStream source, long start, long end) throws IOException {
        this.source = source;
        this.start = start;
        this.position = start;
        this.end = end;
        source.skip(position);
    }

    @Override public int read() throws IOException {
        if (position == end) return -1;
        int result = source.read();
        // position advances only when a byte actually arrives, so end-of-source leaves it
        // unchanged.
        if (result != -1) position++;
        return result;
    }

    @Override public int read(byte[] sink, int offset, int length) throws IOException {
        if (length == 0) return 0;
        if (position == end) return -1;
        // The request is capped to the bytes remaining. For example, with end 100, position 90 and
        // length 50, at most 10 bytes are asked for.
        int result = source.read(sink, offset, (int) Math.min(length, end - position));
        if (result != -1) position += result;
        return result;
    }

    @Override public int read(byte[] sink) throws IOException {
        return read(sink, 0, sink.length);
    }
}
