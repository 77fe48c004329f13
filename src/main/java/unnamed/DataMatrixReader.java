/*
 * Decodes a two-dimensional symbol from a bit matrix. xq4 reads the version and raw codewords from
 * the bits, and yq4.a splits them into blocks for that version. Each block is error-corrected, and
 * its data codewords are interleaved into one byte stream. DecodedBitStreamParser.a then turns
 * that stream into the gq4 result. One decoder instance is reused for every block and every call.
 */
package unnamed;

import com.sobot.chat.widget.zxing.ChecksumException;
import com.sobot.chat.widget.zxing.FormatException;
import com.sobot.chat.widget.zxing.common.reedsolomon.ReedSolomonException;
import com.sobot.chat.widget.zxing.datamatrix.decoder.DecodedBitStreamParser;

public final class DataMatrixReader {

    public final tq4 decoder = new tq4(rq4.m);

    public gq4 decode(boolean[][] image) throws FormatException, ChecksumException {
        // Converts the boolean grid with eq4.a and then follows the same path as the eq4 overload.
        return decode(eq4.a(image));
    }

    public gq4 decode(eq4 bits)
            throws FormatException, ChecksumException {

        xq4 extractor = new xq4(bits);
        ar4 version = extractor.a();

        yq4[] dataBlocks = yq4.a(extractor.b(), version);

        // The output holds only data codewords, so its size is the sum of each block's data count;
        // error-correction codewords are not copied.
        int totalBytes = 0;
        for (yq4 dataBlock : dataBlocks) {
            totalBytes += dataBlock.b();
        }
        byte[] resultBytes = new byte[totalBytes];

        // Error-correct the data blocks and interleave them into a stream of bytes
        int dataBlocksCount = dataBlocks.length;
        for (int j = 0; j < dataBlocksCount; j++) {
            yq4 dataBlock = dataBlocks[j];
            byte[] codewordBytes = dataBlock.a();
            int numDataCodewords = dataBlock.b();
            // correctErrors rewrites codewordBytes, so the copy below must come after it.
            correctErrors(codewordBytes, numDataCodewords);
            for (int i = 0; i < numDataCodewords; i++) {
                // Byte i of block j lands at i * dataBlocksCount + j, so the blocks alternate in
                // the stream: with 2 blocks, block 0 fills indexes 0, 2, 4 and block 1 fills 1, 3,
                // 5, and i = 3, j = 1 gives index 7.
                resultBytes[i * dataBlocksCount + j] = codewordBytes[i];
            }
        }

        // Decode the contents of that stream of bytes
        return DecodedBitStreamParser.a(resultBytes);
    }


    private void correctErrors(byte[] codewordBytes, int numDataCodewords) throws ChecksumException {
        int numCodewords = codewordBytes.length;
        int[] codewordsInts = new int[numCodewords];
        for (int i = 0; i < numCodewords; i++) {
            // Masking with 0xFF turns signed bytes into 0..255, so byte -1 becomes 255.
            codewordsInts[i] = codewordBytes[i] & 0xFF;
        }
        // The codewords past the data ones are the error-correction ones: 10 codewords with 6 data
        // codewords pass 4 to decoder.a.
        int numECCodewords = codewordBytes.length - numDataCodewords;
        try {
            decoder.a(codewordsInts, numECCodewords);
        } catch (ReedSolomonException ignored) {
            // A ReedSolomonException from decoder.a is reported as ChecksumException, so callers
            // only deal with FormatException and ChecksumException.
            throw ChecksumException.getChecksumInstance();
        }
        // Only the data codewords are copied back from codewordsInts; the trailing
        // error-correction entries of codewordBytes keep their received values.
        for (int i = 0; i < numDataCodewords; i++) {
            codewordBytes[i] = (byte) codewordsInts[i];
        }
    }
}
