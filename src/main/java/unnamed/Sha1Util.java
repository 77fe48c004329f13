/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns lowercase hex, two digits per byte, so 40
 * characters for the 20-byte digest.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * 计算sha1
 */

public final class Sha1Util {

    /**
     * 计算数字签名
     */
    public static String sha1(String s) {
        try {
            // Null or empty input, and any exception thrown while hashing, give null instead of a
            // hash.
            if (android.text.TextUtils.isEmpty(s)) {
                return null;
            }

            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(s.getBytes("UTF-8"));
            byte[] rawDigest = sha1.digest();

            StringBuilder sb = new StringBuilder();
            for(int i = 0; i < rawDigest.length; i++) {
                sb.append(String.format("%02x", rawDigest[i]));
            }
            return sb.toString();
        } catch (Exception e) {
        }
        return null;
    }

}
