/*
 * Hashes a byte array to a lower-case hex SHA-1 string. The method is an instance method, so
 * callers need an object.
 */
package com.pelvavex.live.imcs.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ZGLSHA1 {

    /**
     * Lower-case hex SHA-1 of the bytes.
     */
    public String getDigestOfString(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte is masked and padded to two digits, giving a fixed 40-character
                // result.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
