/*
 * Hashing helpers that return lowercase hex digests: MD5 of raw bytes, of text, or of a Bitmap
 * first re-encoded as PNG, and SHA-1 of text. The MD5 paths and sha1Hex share hexDigits to turn
 * each byte into two characters, high nibble first, while sha1Utf8Hex builds its string with
 * Integer.toHexString. The short variants keep characters 8 to 23 of the 32-character MD5 hex, the
 * middle 16. md5Hex logs a failure and returns null, and the SHA-1 paths return an empty string
 * instead.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

    public static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6',  '7', '8','9','a','b','c','d','e','f'};
    public static final char[] emptyChars = new char[0];

    /**
     * Hashes go over these PNG bytes, not the raw pixel buffer; PNG is lossless, so the quality
     * argument 100 is ignored.
     */
    public static byte[] toPngBytes(final Bitmap bitmap){
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        return os.toByteArray();
    }

    public final static String bitmapMd5(Bitmap bitmap) {
        byte[] bytes = toPngBytes(bitmap);
        return md5Hex(bytes);
    }

    public final static String bitmapMd5Short(Bitmap bitmap) {
        byte[] bytes = toPngBytes(bitmap);
        return md5Hex(bytes).substring(8, 24);
    }

    // 计算摘要并转为十六进制字符串
    public static String md5Hex(byte[] aBytes) {
        //保存加密后的字符串
        String md5Str = null;
        try {
            // 创建具有指定算法名称的信息摘要
            MessageDigest digest = MessageDigest.getInstance("MD5");

            // 使用指定的字节数组来更新摘要
            digest.update(aBytes);
            // 通过执行诸如填充之类的最终操作完成哈希计算
            byte[] md5Bytes = digest.digest();
            char[] str = new char[md5Bytes.length * 2];
            int k = 0;
            for (byte aMd5Byte : md5Bytes) {
                // The byte is sign-extended to int, so the shift is masked to its low four bits:
                // 0xA3 becomes 0xFFFFFFA3, then >>> 4 and & 0xf give 0xa, and & 0xf on the byte
                // gives 3, producing "a3".
                str[k++] = hexDigits[aMd5Byte >>> 4 & 0xf];
                str[k++] = hexDigits[aMd5Byte & 0xf];
            }
            md5Str = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5Str;
    }

    /**
     * 把文本转成摘要文本，取中间16位
     */
    public final static String md5ShortText(String text) {
        return md5HexOfText(text).substring(8, 24);
    }

    public final static String md5HexOfText(String text) {
        // getBytes() uses the platform default charset, unlike sha1Utf8Hex, which encodes as UTF-8
        // explicitly.
        return md5Hex(text.getBytes());
    }

    public static String sha1Hex(String str) {

        // Null or empty input yields "" without hashing.
        if (str != null && str.length() != 0) {
            return toHex(sha1Bytes(str.getBytes()));
        }
        return "";
    }

    public static byte[] sha1Bytes(byte[] byteArray) {
        if (byteArray != null && byteArray.length > 0) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                digest.update(byteArray);
                return digest.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static String sha1Utf8Hex(String str) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA1");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        byte[] digest = null;
        try {
            digest = md.digest(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
        StringBuffer hexString = new StringBuffer();
        // 字节数组转换为 十六进制 数
        for (int i = 0; i < digest.length; i++) {
            int value = digest[i] & 0xFF;
            // Pads values below 16 so every byte takes two characters, for example 0x0b gives "0b"
            // rather than "b".
            if (value < 16) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(value));
        }
        return hexString.toString();
    }

    public static String toHex(byte[] byteArray) {
        if (byteArray == null) {
            return "";
        } else {
            int len = byteArray.length;
            if (len <= 0) {
                return "";
            } else {
                // len << 1 doubles the length, giving two hex characters per byte.
                char[] str = new char[len << 1];
                int k = 0;

                for(int i = 0; i < len; ++i) {
                    str[k++] = hexDigits[byteArray[i] >> 4 & 15];
                    str[k++] = hexDigits[byteArray[i] & 15];
                }

                return new String(str);
            }
        }
    }
}
