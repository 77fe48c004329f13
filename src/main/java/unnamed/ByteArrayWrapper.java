/*
 * Wraps a byte array so that equality and hash code follow its contents, letting it act as a key
 * in hash-based collections.
 */
package unnamed;

import java.util.Arrays;

/*
* 按内容比较的字节数组包装
* */
public class ByteArrayWrapper {
    public final byte[] data;

    /**
     * The array is stored, not copied; changing it after use as a map key changes its hash and the
     * entry can no longer be found.
     */
    public ByteArrayWrapper(byte[] data) {
        if (data == null) {
            throw new NullPointerException();
        }
        this.data = data;
    }

    public boolean contentEquals(byte[] d) {
        return Arrays.equals(getData(), d);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ByteArrayWrapper)) {
            return false;
        }
        return contentEquals(((ByteArrayWrapper) other).getData());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getData());
    }

    public byte[] getData() {
        return data;
    }

    public final ByteArrayWrapper self = this;
}
