/*
 * Carries per-entry state between the reading and writing sides of archive extraction.
 * openFileData points a range-limited input at one entry's packed bytes. readData pulls those
 * bytes, tracks how many remain and, when the range runs out and the header's O() flag is set,
 * asks ArchiveHelper for the next volume. writeData sends unpacked bytes to the output while
 * counting them and updating a running CRC, and reset must bind the output and reinitialize
 * counters, flags and CRC seeds before writing starts.
 */
package unnamed;

import de.innosystec.unrar.exception.RarException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps input and output streams and computes CRC of transferred data
 */
public class DataIO {
    public long processed;
    public long packedPos;
    public long outPos;
    public long unpackedBytes;
    public long startPos;
    public boolean volume;
    public boolean solid;
    public boolean endArchive;

    /**
     * Counts every byte passed to writeData, including bytes that skipWrite keeps out of the
     * stream.
     */
    public long bytesWritten;
    public FileHeader fileHeader;
    public long expectedCrc;
    public boolean skipCrc;
    public boolean skipWrite;
    /**
     * Running CRC-32 over packed bytes read in readData; reseeded by openFileData.
     */
    public long crcAccum;
    public int fileFlags;
    public int unpVersion;
    public long fileSize;
    /**
     * Running CRC over bytes passed to writeData, either 16-bit or 32-bit depending on
     * archive.g().
     */
    public long crcValue;
    public long outCounter;
    public OutputStream output;
    public InputStream input;
    public int lastVolumeIndex;
    public char fillByte;
    /**
     * Gives openFileData its source stream, picks the CRC width in writeData and receives each
     * read length from readData.
     */
    public final Archive archive;
    public DataIO(Archive archive){
        this.archive = archive;
    }


    /**
     * Number of bytes of the current file data left to read from the input.
     */
    public long remaining;

    //需要初始化
    public void reset(OutputStream output){
        // writeData writes to this stream, so reset has to run before any write that is not
        // skipped.
        this.output = output;
        remaining = 0L;
        skipWrite = false;
        skipCrc = false;
        solid = false;
        volume = false;
        endArchive = false;

        fileFlags = 0;
        unpVersion = 0;

        processed = 0L;
        bytesWritten = 0L;
        outCounter = 0L;
        packedPos = 0L;
        startPos = 0L;

        // 0XFFFFFFFF is the int literal -1, so these longs become -1L; the (int) and (short) casts
        // used in the CRC updates then yield an all-ones seed of either width.
        crcAccum = 0XFFFFFFFF;
        crcValue = 0XFFFFFFFF;
        expectedCrc = 0XFFFFFFFF;

        lastVolumeIndex = -1;
        fileHeader = null;
        fillByte = 0x0;
        outPos = 0;
        unpackedBytes = 0;
    }

    /**
     * Write decoded data packet to the output stream.
     *
     * @param data   source byte array
     * @param offset initial array offset for source data
     * @param size   data size to be written
     */
    public void writeData(byte[] data, int offset, int size) throws IOException {
        // skipWrite suppresses only the output; the byte count and CRC still advance as if the
        // data had been written.
        if (!skipWrite) {
            output.write(data, offset, size);
        }
        bytesWritten += size;
        if (!skipCrc) {
            // crcValue is narrowed to short or int for the update, and the result is widened back
            // to long.
            if (archive.g()) {
                crcValue = CrcUtil.updateCrc16((short) crcValue, data, size);
            } else {
                crcValue = CrcUtil.updateCrc32((int) crcValue, data, offset, size);
            }
        }
    }

    public void setSkipWrite(boolean skipWrite) {
        this.skipWrite = skipWrite;
    }

    public void setSkipCrc(boolean skipCrc) {
        this.skipCrc = skipCrc;
    }

    public int getUnpVersion() {
        return unpVersion;
    }

    public int getFileFlags() {
        return fileFlags;
    }

    public void setRemaining(long remaining) {
        this.remaining = remaining;
    }

    public long getCrcAccum() {
        return crcAccum;
    }

    public void setCrcAccum(long crcAccum) {
        this.crcAccum = crcAccum;
    }

    public long getUnpackedBytes() {
        return unpackedBytes;
    }

    public void setUnpackedBytes(long unpackedBytes) {
        this.unpackedBytes = unpackedBytes;
    }

    public void setProcessed(long processed) {
        this.processed = processed;
    }

    public long getOutPos() {
        return outPos;
    }

    public long getProcessed() {
        return processed;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getCrcValue() {
        return crcValue;
    }

    public boolean isEndArchive() {
        return endArchive;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isVolume() {
        return volume;
    }

    public long getOutCounter() {
        return outCounter;
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    public void setBytesWritten(long bytesWritten) {
        this.bytesWritten = bytesWritten;
    }

    public long getExpectedCrc() {
        return expectedCrc;
    }

    public void setVolume(boolean volume) {
        this.volume = volume;
    }

    public void setOutCounter(long outCounter) {
        this.outCounter = outCounter;
    }

    public void setExpectedCrc(long expectedCrc) {
        this.expectedCrc = expectedCrc;
    }

    public void setOutPos(long outPos) {
        this.outPos = outPos;
    }

    public FileHeader getFileHeader() {
        return fileHeader;
    }

    public void setFileHeader(FileHeader fileHeader) {
        this.fileHeader = fileHeader;
    }

    public long getPackedPos() {
        return packedPos;
    }

    public void setPackedPos(long packedPos) {
        this.packedPos = packedPos;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setCrcValue(long crcValue) {
        this.crcValue = crcValue;
    }

    public void setFileFlags(int fileFlags) {
        this.fileFlags = fileFlags;
    }

    public void setSolid(boolean solid) {
        this.solid = solid;
    }

    public void openFileData(FileHeader hd) throws IOException {
        // Packed data starts at the sum of hd.e() and hd.c() in archive.d(), and hd.u() bytes are
        // read from there.
        long offset = hd.e() + hd.c();
        remaining = hd.u();
        input = new RangeInputStream(archive.d(), offset, offset + remaining);
        fileHeader = hd;
        // Counters and the CRC seed restart here, so readData's totals and crcAccum cover only
        // this entry.
        outCounter = packedPos = 0;
        crcAccum = 0xFFFFFFFF;
    }

    public int readData(byte[] data, int off, int size) throws IOException, RarException {
        int totalRead = 0;
        int len = 0;
        while (size > 0) {
            // Never reads past the current range; for example size 100 with remaining 30 asks for
            // at most 30, and the other 70 can come only from the next volume.
            int readSize = size > remaining ? (int) remaining : size;
            len = input.read(data, off, readSize);

            // A negative read means the range ended before remaining reached zero.
            if (len < 0) {
                throw new EOFException();
            }

            if (fileHeader.O()) {
                crcAccum = CrcUtil.updateCrc32((int) crcAccum, data, off, len);
            }

            outCounter += len;
            totalRead += len;
            off += len;
            size -= len;
            remaining -= len;

            archive.a(len);
            // Any short read leaves remaining above zero and returns a partial count, so callers
            // must accept fewer bytes than requested; the loop continues only when the range is
            // used up and O() is set.
            if (remaining != 0 || !fileHeader.O()) {
                break;
            }

            // the current part is exhausted, continue in the next volume
            if (!ArchiveHelper.openNextVolume(archive, this)) {
                // With no next volume, the call returns -1 even if it already read bytes.
                endArchive = true;
                return -1;
            }
        }

        return len == -1 ? len : totalRead;
    }

    public long getStartPos() {
        return startPos;
    }

    public void setStartPos(long startPos) {
        this.startPos = startPos;
    }

    public void setUnpVersion(int unpVersion) {
        this.unpVersion = unpVersion;
    }

    public void setEndArchive(boolean endArchive) {
        this.endArchive = endArchive;
    }


}
