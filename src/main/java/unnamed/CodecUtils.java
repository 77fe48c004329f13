/*
 * Static helpers for MD5 hashing and Base64 encoding of strings; each returns an empty string for
 * null or empty input instead of failing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;

public class CodecUtils {

    public static String md5(String input) {
        if (TextUtils.isEmpty(input)) return "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The UTF-8 bytes are hashed, and the 16-byte digest becomes 32 lowercase hex
            // characters.
            byte[] _md5 = md.digest(input.getBytes("UTF-8"));
            StringBuilder md5Code = new StringBuilder();
            for (byte b : _md5) {
                // Masking with 0xFF keeps negative bytes positive, and single digits get a leading
                // zero; for example, byte 0x0A gives "0a", not "a".
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    md5Code.append("0").append(hex);
                } else {
                    md5Code.append(hex);
                }
            }
            return md5Code.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String encodeBase64(String input) {
        if (TextUtils.isEmpty(input)) return "";
        return new String(Base64.encodeToString(input.getBytes(), Base64.NO_WRAP));
    }

    public static String decodeBase64(String base64) {
        if (TextUtils.isEmpty(base64)) return "";
        return new String(Base64.decode(base64.getBytes(), Base64.DEFAULT));
    }
}
