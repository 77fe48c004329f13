/*
 * Describes a file that reports its name, id, size and state, yields byte chunks, and can be
 * closed.
 */
package unnamed;

import java.io.IOException;

public interface DownloadFile {
    public static final long UNKNOWN_SIZE = -1;

    void close();

    String getFileName();

    String getId();

    long getSize();

    boolean isComplete();

    boolean isOpen();

    byte[] readChunk(int i, long j) throws IOException;
}
