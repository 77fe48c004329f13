/*
 * Returns the MD5 digest of a string as 32 lower-case hex digits, or an empty string when MD5 is
 * unavailable.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /**
     * 32 位小写 md5
     */
    public static String md5(String text) {
        try {
            // getBytes() uses the platform default charset, so non-ASCII text hashes differently
            // under another default.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
