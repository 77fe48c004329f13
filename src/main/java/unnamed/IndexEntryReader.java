/*
 * Reads the 4-byte value stored 28 bytes into one table entry, using the header's byte order,
 * table offset and entry size.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IndexEntryReader extends BinaryFile.Entry {

    public IndexEntryReader(PermissionRationale dataSource, BinaryFile.Header DEX, int entryIndex) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        // Example: tableOffset 64, entrySize 40, entryIndex 2 reads at 64 + 80 + 28 = 172.
        byteBuffer.order(DEX.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // 读取第 entryIndex 个表项中偏移 28 处的值
        this.value = dataSource.readWord(byteBuffer, DEX.tableOffset + entryIndex * DEX.entrySize + 28L);
    }
}
