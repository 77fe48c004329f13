/*
 * Computes MD5 digests as lowercase hex strings for byte arrays, strings and bitmaps. A bitmap is
 * first encoded as PNG and the PNG bytes are hashed, and the short forms keep the middle 16 of the
 * 32 hex characters.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public class Md5Utils2 {

    public static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5Hex(byte[] buffer) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(buffer);
            byte[] bytes = md5.digest();
            int j = bytes.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = bytes[i];
                // byte0 is sign-extended, but masking after the shift still isolates the high
                // nibble: 0xA3 gives 0xA and then 0x3, written as "a3".
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final String shortMd5(String message) {
        return md5Hex(message).substring(8, 24);
    }

    public static final String shortMd5(Bitmap image) {
        return md5Hex(image).substring(8, 24);
    }

    public static final String md5Hex(Bitmap image) {
        byte[] buffer = bitmapToPng(image);
        return md5Hex(buffer);
    }

    public static final String md5Hex(String message) {
        return md5Hex(message.getBytes());
    }

    public static byte[] bitmapToPng(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] buffer = byteArrayOutputStream.toByteArray();
        return buffer;
    }
}
