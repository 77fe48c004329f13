/*
 * Checks whether a stream, byte array or file starts with the four bytes whose lowercase hex
 * matches GIF_HEADER_HEX. All three checks convert those bytes with bytesToHex and compare the
 * strings. isGifFile opens the file and delegates to the stream check.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class GifUtils {

    public static final String GIF_HEADER_HEX = "47494638";

    public static boolean isGif(InputStream is) {
        if (is.markSupported()) {
            is.mark(10);
        } else {
            // Streams that cannot be rewound are reported as not GIF without reading from them, so
            // their position is untouched.
            return false;
        }
        byte[] gifHeaderbytes = new byte[4];
        try {
            is.read(gifHeaderbytes, 0, gifHeaderbytes.length);
            // Rewinding leaves the stream at its start for whoever decodes it next. A short read
            // leaves the remaining bytes as zero, and the comparison then fails.
            is.reset();

            String hexToString = bytesToHex(gifHeaderbytes);
            return GIF_HEADER_HEX.equals(hexToString);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean isGifHeader(byte[] gifHeaderBytes) {
        byte[] dstLen = new byte[4];
        // The array must hold at least four bytes, otherwise arraycopy throws.
        System.arraycopy(gifHeaderBytes, 0, dstLen, 0, 4);
        String hexToString = GifUtils.bytesToHex(dstLen);
        return GIF_HEADER_HEX.equals(hexToString);
    }

    public static boolean isGifFile(String path) {
        boolean isGif = false;
        BufferedInputStream bis = null;
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(path);
            // BufferedInputStream supports mark, so isGif actually inspects the file instead of
            // returning false. A missing file is logged and yields false.
            bis = new BufferedInputStream(fis);
            isGif = isGif(bis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != bis) {
                    bis.close();
                }
                if (null != fis) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        return isGif;
    }

    /**
     * 二进制数组转十六进制字符串
     *
     * @param bytes byte array to be converted
     * @return String object which is converted from byte array
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null && bytes.length > 0) {
            for (byte aByte : bytes) {
                // Masking with 0xFF maps negative bytes to 0-255, and the zero pad keeps two
                // digits per byte: -1 gives "ff" and 7 gives "07".
                String hex = Integer.toHexString(aByte & 0xFF);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            return sb.toString();
        }

        // Null or empty input gives null rather than an empty string.
        return null;
    }
}
