/*
 * Input stream built on fr2 with an er2 inflater created with 31. a() feeds the stream's leading
 * bytes into the shared state this.a until this.a.k.f() returns false. Afterwards, the getters
 * read the checksum, file name, modification time, header CRC and comment from this.a.k.e().
 * readFully supplies whole buffers by looping over in.read.
 */
package unnamed;

import com.pelvavex.livingroom.jzlib.GZIPException;

import java.io.IOException;
import java.io.InputStream;

public class GzipInputStream extends fr2 {

    public GzipInputStream(InputStream in) throws IOException {
        // Defaults are size 512 and close_in true.
        this(in, 512, true);
    }

    public GzipInputStream(InputStream in, int size, boolean close_in) throws IOException {
        this(in, new er2(31), size, close_in);
        // f is set only after the whole constructor chain has run; the constructor taking an
        // explicit er2 leaves it untouched.
        f = true;
    }

    public GzipInputStream(InputStream in, er2 inflater, int size, boolean close_in) throws IOException {
        super(in, inflater, size, close_in);
    }

    @Override
    public void a() throws IOException {
        // this.a first receives a zero-length array through both b and a before any stream bytes
        // are fed.
        byte[] empty = "".getBytes();
        this.a.b(empty, 0, 0);
        this.a.a(empty, 0, 0, false);
        byte[] buf = new byte[10];
        // At least 10 bytes must be available. A shorter read still pushes the bytes it got into
        // this.a, setting b to 0 and c to that count, before failing with "no input".
        int len = readFully(buf);
        if (len != 10) {
            if (len > 0) {
                this.a.a(buf, 0, len, false);
                this.a.b = 0;
                this.a.c = len;
            }
            throw new IOException("no input");
        }
        this.a.a(buf, 0, len, false);
        buf = new byte[1];
        do {
            // Further input is pulled one byte at a time, only while this.a.c is 0 or less; an
            // empty read means the stream ended early.
            if (this.a.c <= 0) {
                len = in.read(buf);
                if (len <= 0)
                    throw new IOException("no input");
                this.a.a(buf, 0, 1, true);
            }
            int ret = this.a.b(0);
            // A nonzero result from this.a.b(0) is an error. Up to 2048 minus the length of
            // this.a.a further bytes are read and appended, b is added into c and reset to 0, and
            // the IOException carries this.a.i as its message.
            if (ret != 0) {
                int size = 2048 - this.a.a.length;
                if (size > 0) {
                    buf = new byte[size];
                    len = readFully(buf);
                    if (len > 0) {
                        this.a.c += this.a.b;
                        this.a.b = 0;
                        this.a.a(buf, 0, len, true);
                    }
                }
                this.a.c += this.a.b;
                this.a.b = 0;
                throw new IOException(this.a.i);
            }
        } while (this.a.k.f());
    }

    /**
     * Fills buf by repeated reads and returns how many bytes arrived, fewer than buf.length only
     * at end of stream. An IOException is swallowed and treated like end of stream, since size
     * stays -1.
     */
    private int readFully(byte[] buf) {
        int result = 0;
        do {
            int size = -1;
            try {
                size = in.read(buf, result, buf.length - result);
            } catch (IOException e) {
            }
            if (size == -1)
                return result;
            result += size;
        } while (result < buf.length);
        return result;
    }

    public long getChecksum() throws GZIPException {
        // The checksum is given only when a.k.a equals 12; any other value raises GZIPException.
        if (a.k.a != 12) {
            throw new GZIPException("checksum is not calculated yet.");
        }
        return a.k.e().e();
    }

    /**
     * This and the remaining getters read a.k.e() directly, with no state check.
     */
    public String getFileName() {
        return a.k.e().d();
    }

    public int getModTime() {
        return a.k.e().b();
    }

    public long getHeaderCrc() {
        return a.k.e().a();
    }

    public String getComment() {
        return a.k.e().c();
    }
}
