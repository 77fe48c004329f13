/*
 * Streams the bytes of one zip entry out of a RawEntryStream and decrypts them in place with a
 * decryptor that each subclass builds through createDecryptor. Every read form funnels into
 * read(byte[], int, int), which pulls raw bytes, copies them into buffer when a buffer exists,
 * then decrypts. A 4096-byte buffer is made only when the entry's effective compression is
 * DEFLATE, so only then does buffer hold the latest bytes as they were before decryption.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.enums.CompressionMethod;

public abstract class AbstractZipInputStream<T extends EntryDecrypter> extends InputStream {

    public RawEntryStream baseStream;
    public T decryptor;
    public EntryHeader fileHeader;
    public byte[] buffer;
    public byte[] singleByte = new byte[1];

    public AbstractZipInputStream(RawEntryStream baseStream, EntryHeader zipEntryHeader, char[] password)
            throws IOException, ZipException {
        this.baseStream = baseStream;
        // createDecryptor runs before fileHeader is assigned, so an override must use its
        // parameter rather than the field.
        this.decryptor = createDecryptor(zipEntryHeader, password);
        this.fileHeader = zipEntryHeader;
        if (getCompressionMethod(zipEntryHeader) == CompressionMethod.DEFLATE) {
            buffer = new byte[4096];
        }
    }

    @Override
    public void close() throws IOException {
        baseStream.close();
    }

    public long getBytesRead() {
        return baseStream.getBytesRead();
    }

    @Override
    public int read() throws IOException {
        // Masking to 0..255 keeps a data byte of 0xFF from being returned as -1, the end-of-stream
        // value.
        if (read(singleByte) == -1) {
            return -1;
        }
        return singleByte[0] & 0xff;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    private void copyToBuffer(byte[] buff, int len) {
        if (buffer == null) {
            return;
        }
        System.arraycopy(buff, 0, buffer, 0, len);
    }

    @Override
    public int read(byte[] buff, int offset, int len) throws IOException {
        int readLen = ZipReadUtils.read(baseStream, buff, offset, len);
        if (readLen > 0) {
            // The copy is taken before decrypt because decrypt overwrites buff in place; nothing
            // is copied or decrypted when the read returns 0 or -1.
            copyToBuffer(buff, readLen);
            decryptor.decrypt(buff, offset, readLen);
        }
        return readLen;
    }

    public int readRaw(byte[] b) throws IOException {
        return baseStream.readRaw(b);
    }

    public void setStream(InputStream inputStream) throws IOException {
    }

    private CompressionMethod getCompressionMethod(EntryHeader zfh) throws ZipException {
        // For AES entries the header carries only a marker and the real method sits in the AES
        // record; without that record a ZipException is thrown and construction fails.
        if (zfh.getCompression() == CompressionMethod.AES_INTERNAL_ONLY) {
            if (zfh.getAesRecord() != null)
                return zfh.getAesRecord().getCompression();
            else
                throw new ZipException("AesExtraDataRecord not present in localheader for aes encrypted data");
        }
        return zfh.getCompression();
    }

    public T getDecryptor() {
        return decryptor;
    }

    public abstract T createDecryptor(EntryHeader fileHeader, char[] password)
            throws IOException, ZipException;

    public byte[] getBuffer() {
        return buffer;
    }

    public EntryHeader getFileHeader() {
        return fileHeader;
    }
}
