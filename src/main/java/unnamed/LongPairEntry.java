/*
 * Reads one entry of two 64-bit values from a file, using the byte order from the header's
 * bigEndian flag.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LongPairEntry extends FileLayout.Entry {
    public LongPairEntry(FileParser mmrBlockInput, FileLayout.Header signature, long whereFileOffset, int entryNumber) throws IOException {
        // A single 8-byte buffer, sized for one long, is passed to both reads.
        ByteBuffer buf = ByteBuffer.allocate(8);
        buf.order(signature.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entries are 16 bytes apart. For example, offset 100 and entry 3 give 148 for first and
        // 156 for second.
        long thisOffset = whereFileOffset + (entryNumber * 16);
        this.first = mmrBlockInput.readLong(buf, thisOffset);
        this.second = mmrBlockInput.readLong(buf, 8 + thisOffset);
    }
}
