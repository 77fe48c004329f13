/*
 * Reads and writes a 12-byte record header in a shared byte array at the inherited offset:
 * unsigned 16-bit id at +0, unsigned 16-bit length at +2, and 32-bit start and end offsets at +4
 * and +8 that link records. Getters reread and setters write the bytes whenever data is non-null;
 * otherwise the fields alone hold the values. copyFrom and duplicate move a scratch header across
 * the same array to relink neighbouring records.
 */
package unnamed;

public class RecordHeader extends ByteStructure {

    public static final int SIZE = 12;

    public int recordId;
    public int recordLength;
    public int startOffset;
    public int endOffset;

    public RecordHeader(byte[] data) {
        super(data);
    }

    // Links this record in front of other: other's previous record now points to this one.
    public void copyFrom(RecordHeader other) {
        // h is a scratch view moved across the array; e.g. if other sits at 40 with start 20, this
        // gets start 20 and end 40, record 40 gets start this.offset, and record 20 gets end
        // this.offset.
        RecordHeader h = new RecordHeader(data);

        this.setEndOffset(other.getOffset());
        h.setOffset(getEndOffset());
        this.setStartOffset(h.getStartOffset());

        // Must come after setStartOffset above, because the next line moves h to that new start.
        h.copyStartOffsetFrom(this);
        h.setOffset(getStartOffset());
        h.copyEndOffsetFrom(this);

    }

    public void copyEndOffsetFrom(RecordHeader other) {
        setEndOffset(other.getOffset());
    }

    public void copyStartOffsetFrom(RecordHeader other) {
        setStartOffset(other.getOffset());
    }

    public int getStartOffset() {
        if (data != null) {
            this.startOffset = ByteUtils.readInt(data, this.offset + 4);
        }
        return this.startOffset;
    }

    public int getEndOffset() {
        if (data != null) {
            this.endOffset = ByteUtils.readInt(data, this.offset + 8);
        }
        return this.endOffset;
    }

    public int getRecordId() {
        if (data != null) {
            // The & 0xffff makes the short unsigned: a stored -1 reads as 65535.
            this.recordId = ByteUtils.readShort(data, this.offset) & 0xffff;
        }
        return this.recordId;
    }

    // Connects the neighbouring records to each other, leaving this one out of the chain.
    public void duplicate() {
        // With start 20 and end 40, record 40 gets start 20 and record 20 gets end 40; this
        // record's own fields stay as they were.
        RecordHeader r = new RecordHeader(this.data);
        r.setOffset(getEndOffset());
        r.setStartOffset(getStartOffset());

        r.setOffset(getStartOffset());
        r.setEndOffset(getEndOffset());
    }

    public int getRecordLength() {
        if (data != null) {
            this.recordLength = ByteUtils.readShort(this.data, this.offset + 2) & 0xffff;
        }
        return this.recordLength;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
        if (data != null) {
            ByteUtils.writeInt(data, this.offset + 4, startOffset);
        }
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
        if (data != null) {
            ByteUtils.writeInt(data, this.offset + 8, endOffset);
        }
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
        if (data != null) {
            ByteUtils.writeShort(data, offset, (short) recordId);
        }
    }

    public void setRecordLength(int recordLength) {
        // Keeps only the low 16 bits, matching the short written below, so 70000 reads back as
        // 4464.
        this.recordLength = recordLength & 0xffff;
        if (data != null) {
            ByteUtils.writeShort(data, offset + 2, (short) recordLength);
        }
    }


}
