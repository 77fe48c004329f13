/*
 * Decodes a MaxiCode symbol from a BitMatrix: the raw codewords are extracted, the primary block
 * is Reed-Solomon corrected, its first codeword gives the mode, and the secondary block is then
 * corrected as two interleaved halves sized for that mode. The primary and secondary data
 * codewords are joined and passed with the mode to MaxiCodeDecoder.
 */
package unnamed;

import com.sobot.chat.widget.zxing.ChecksumException;
import com.sobot.chat.widget.zxing.DecodeHintType;
import com.sobot.chat.widget.zxing.FormatException;
import com.sobot.chat.widget.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class MaxiCodeReader {
    public static final int INTERLEAVE_ALL = 0;
    public static final int INTERLEAVE_EVEN = 2;
    public static final int INTERLEAVE_ODD = 1;
    public final ReedSolomonDecoder2 rsDecoder = new ReedSolomonDecoder2(GaloisField2.MAXICODE_FIELD);

    public CallbackResult decode(BitMatrix bitMatrix) throws ChecksumException, FormatException {
        return decode(bitMatrix, null);
    }

    public CallbackResult decode(BitMatrix bitMatrix, Map<DecodeHintType, ?> map) throws FormatException, ChecksumException {
        byte[] codewords = new CodewordExtractor(bitMatrix).extract();
        correctErrors(codewords, 0, 10, 10, 0);
        // The mode is the low four bits of the first codeword; modes 2 to 4 and mode 5 split the
        // 124 secondary codewords differently, and any other mode is rejected.
        int i = codewords[0] & 15;
        byte[] dataCodewords;
        if (i == 2 || i == 3 || i == 4) {
            correctErrors(codewords, 20, 84, 40, 1);
            correctErrors(codewords, 20, 84, 40, 2);
            dataCodewords = new byte[94];
        } else {
            if (i != 5) {
                throw FormatException.getFormatInstance();
            }
            correctErrors(codewords, 20, 68, 56, 1);
            correctErrors(codewords, 20, 68, 56, 2);
            dataCodewords = new byte[78];
        }
        System.arraycopy(codewords, 0, dataCodewords, 0, 10);
        // The 10 primary data codewords are kept and the primary check codewords at 10..19 are
        // skipped; for mode 2, 84 bytes from index 20 fill the rest of the 94-byte array.
        System.arraycopy(codewords, 20, dataCodewords, 10, dataCodewords.length - 10);
        return MaxiCodeDecoder.decode(dataCodewords, i);
    }

    /**
     * i is the start, i2 the data count, i3 the check count, i4 the interleave (0 all, 1 even
     * offsets, 2 odd offsets), and only data positions are written back in place. For example
     * i=20, i2=84, i3=40, i4=1 gathers 62 values from indices 20, 22, up to 142 and decodes them
     * with 20 check symbols.
     */
    private void correctErrors(byte[] codewords, int i, int i2, int i3, int i4) throws ChecksumException {
        int i5 = i2 + i3;
        int[] codewordInts = new int[i5 / (i4 == 0 ? 1 : 2)];
        for (int i6 = 0; i6 < i5; i6++) {
            if (i4 == 0 || i6 % 2 == i4 - 1) {
                codewordInts[i6 / (i4 == 0 ? 1 : 2)] = codewords[i6 + i] & 255;
            }
        }
        try {
            this.rsDecoder.decode(codewordInts, i3 / (i4 == 0 ? 1 : 2));
            for (int i7 = 0; i7 < i2; i7++) {
                if (i4 == 0 || i7 % 2 == i4 - 1) {
                    codewords[i7 + i] = (byte) codewordInts[i7 / (i4 == 0 ? 1 : 2)];
                }
            }
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
    }
}
