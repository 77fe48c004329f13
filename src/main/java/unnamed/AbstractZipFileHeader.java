/*
 * Holds the metadata of one zip archive entry (sizes, offset, timestamp, name, compression and
 * encryption settings, extra fields and flags) as public mutable fields with plain getters and
 * setters. Nothing is validated or derived: each setter stores its argument as given, and the
 * public fields can be written directly, bypassing the setters. Defaults are 0 for
 * uncompressedSize, offset and lastModified, EncryptionMethod.NONE for encryptionMethod, and the
 * Java defaults (null, 0, false) for the rest. Equality is decided by file name alone.
 */
package unnamed;

import java.util.List;

import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public abstract class AbstractZipFileHeader extends BaseInfo {
    public int version;
    public CompressionMethod compressionMethod;
    /**
     * Starts at 0 explicitly; compressedSize has no initializer but gets the same 0 default from
     * Java, so both read 0 until they are set.
     */
    public long uncompressedSize = 0;
    public long compressedSize;
    public long offset = 0;
    public long lastModified = 0;
    public String fileName;
    public int diskNumber;
    public boolean encrypted;
    public TransferInfo zip64Extra;
    public AesZipParameters aesExtra;
    public byte[] fileNameBytes;
    public boolean directory;

    public boolean dataDescriptor;
    /**
     * Defaults to NONE, so getEncryptionMethod returns a non-null value on a fresh header. It is
     * independent of the encrypted flag: neither setter updates the other, so callers must keep
     * the two consistent.
     */
    public EncryptionMethod encryptionMethod = EncryptionMethod.NONE;
    public byte[] extraData;
    public List<ExtraField> extraFields;
    public int fileType;
    public boolean splitArchive;

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof AbstractZipFileHeader)) return false;
        AbstractZipFileHeader other = (AbstractZipFileHeader)o;
        // Compares names only, so two headers with the same name but different offsets or sizes
        // are equal. If this header's fileName is null, a NullPointerException is thrown; if only
        // the other's is null, String.equals returns false.
        return this.getFileName().equals(other.getFileName());
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show up in this header.
     */
    public byte[] getFileNameBytes() {
        return this.fileNameBytes;
    }

    public EncryptionMethod getEncryptionMethod() {
        return encryptionMethod;
    }

    public List<ExtraField> getExtraFields() {
        return extraFields;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public int getDiskNumber() {
        return diskNumber;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    public CompressionMethod getCompressionMethod() {
        return this.compressionMethod;
    }

    public long getCompressedSize() {
        return compressedSize;
    }

    public long getUncompressedSize() {
        return uncompressedSize;
    }

    public long getOffset() {
        return offset;
    }

    public int getVersion() {
        return version;
    }

    public TransferInfo getZip64Extra() {
        return zip64Extra;
    }

    public boolean isEncrypted() {
        return this.encrypted;
    }

    public boolean isSplitArchive() {
        return splitArchive;
    }

    public boolean isDirectory() {
        return directory;
    }

    public boolean hasDataDescriptor() {
        return dataDescriptor;
    }

    public void setFileNameBytes(byte[] fileNameBytes) {
        this.fileNameBytes = fileNameBytes;
    }

    public void setUncompressedSize(long uncompressedSize) {
        this.uncompressedSize = uncompressedSize;
    }

    public void setCompressedSize(long compressedSize) {
        this.compressedSize = compressedSize;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setDiskNumber(int diskNumber) {
        this.diskNumber = diskNumber;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setCompressionMethod(CompressionMethod compressionMethod) {
        this.compressionMethod = compressionMethod;
    }

    public void setDataDescriptor(boolean dataDescriptor) {
        this.dataDescriptor = dataDescriptor;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public AesZipParameters getAesExtra() {
        return aesExtra;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public void setExtraData(byte[] extraData) {
        this.extraData = extraData;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSplitArchive(boolean splitArchive) {
        this.splitArchive = splitArchive;
    }

    public void setEncryptionMethod(EncryptionMethod encryptionMethod) {
        this.encryptionMethod = encryptionMethod;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setZip64Extra(TransferInfo zip64ExtendedInfo) {
        this.zip64Extra = zip64ExtendedInfo;
    }

    public void setAesExtra(AesZipParameters aesZipParameters) {
        this.aesExtra = aesZipParameters;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Stores the list reference; getExtraFields hands the same list back, so later edits to it are
     * visible through both.
     */
    public void setExtraFields(List<ExtraField> list) {
        this.extraFields = list;
    }
}
