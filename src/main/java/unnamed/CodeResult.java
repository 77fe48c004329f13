/*
 * Holds one decoded code: its raw bytes, text, byte segments, format name and an optional row and
 * column. It also keeps a bit length, a group index and count, and a free-form tag, which callers
 * can change after construction.
 */
package unnamed;

import java.util.List;

public final class CodeResult {
    public final String formatName;
    public int bitLength;
    public final byte[] rawBytes;
    public final String text;
    public final int rowIndex;
    public final int columnIndex;
    public final List<byte[]> segments;
    public Integer groupIndex;
    public Integer groupCount;
    public Object tag;

    public CodeResult(byte[] rawBytes, String text, List<byte[]> segments,
                      String formatName) {
        this(rawBytes, text, segments, formatName, -1, -1);
    }

    /**
     * Takes column before row, the reverse of the field order; swapping the two arguments swaps
     * the stored position.
     */
    public CodeResult(byte[] rawBytes, String text, List<byte[]> segments,
                      String formatName, int columnIndex, int rowIndex) {
        this.rawBytes = rawBytes;
        // Defaults to eight bits per raw byte, so 3 bytes give 24, and to 0 when rawBytes is null;
        // setBitLength can override it later.
        this.bitLength = rawBytes == null ? 0 : rawBytes.length * 8;
        this.text = text;
        this.segments = segments;
        this.formatName = formatName;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public int getBitLength() {
        return bitLength;
    }

    public void setBitLength(int bitLength) {
        this.bitLength = bitLength;
    }

    public String getText() {
        return text;
    }

    public String getFormatName() {
        return formatName;
    }

    public List<byte[]> getSegments() {
        return segments;
    }

    public void setGroupIndex(Integer value) {
        groupIndex = value;
    }

    public Integer getGroupIndex() {
        return groupIndex;
    }

    public void setGroupCount(Integer value) {
        groupCount = value;
    }

    public Integer getGroupCount() {
        return groupCount;
    }

    public Object getTag() {
        return tag;
    }


    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Needs both indices to be zero or more; results from the four-argument constructor carry -1
     * for both and return false.
     */
    public boolean hasIndices() {
        return rowIndex >= 0 && columnIndex >= 0;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }
}
