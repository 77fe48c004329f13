/*
 * Compresses one ZIP entry with a raw-deflate Deflater and passes the compressed bytes on to the
 * entry stream, in chunks of at most 4096. Writes only feed input and drain the output produced so
 * far. closeEntry flushes the rest and then ends the Deflater.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

import net.lingala.zip4j.model.enums.CompressionLevel;

public class ZipDeflater extends CompressingOutputStream {
    public Deflater deflater;
    public byte[] buff = new byte[4096];

    public ZipDeflater(EntryOutputStream outputStream, CompressionLevel compressionLevel) {
        super(outputStream);
        // true selects nowrap mode: no zlib header or checksum, the raw format that ZIP entries
        // store.
        this.deflater = new Deflater(compressionLevel.getLevel(), true);
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    private void deflate() throws IOException {
        Deflater deflater = this.deflater;
        byte[] buff = this.buff;
        int deflate = deflater.deflate(buff, 0, buff.length);
        if (deflate > 0) {
            super.write(this.buff, 0, deflate);
        }
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        this.deflater.setInput(bytes, off, len);
        // Drains output until the deflater has taken all of this input; data it still holds back
        // comes out on later writes or at closeEntry.
        while (!this.deflater.needsInput()) {
            deflate();
        }
    }

    @Override
    public void closeEntry() throws IOException {
        // finish() followed by repeated deflate() calls flushes the remaining compressed data;
        // end() then frees the native resources.
        if (!this.deflater.finished()) {
            this.deflater.finish();
            while (!this.deflater.finished()) {
                deflate();
            }
        }
        this.deflater.end();
        super.closeEntry();
    }
}
