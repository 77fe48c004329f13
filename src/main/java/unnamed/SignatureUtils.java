/*
 * Builds an MD5 signature: each parameter is wrapped in one of two secret keys, the results are
 * joined, and the digest is hex-encoded.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.List;

public class SignatureUtils {
    public static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String bytesToHex(byte[] b) {
        int i = b.length;
        StringBuilder sb = new StringBuilder(i * 2);
        for (int j = 0; j < i; j++) {
            // High nibble first; masking with 15 clears sign bits, e.g. (byte)0xA0 >> 4 is -6,
            // masked to 10, giving 'a'.
            sb.append(HEX_DIGITS[(b[j] >> 4) & 15]);
            sb.append(HEX_DIGITS[b[j] & 15]);
        }
        return sb.toString();
    }

    // 拼接参数与secretKey后取md5
    public String secretKeyA = "SECRET_KEY_A_PLACEHOLDER";
    public String signBuffer = "";
    public String secretKeyB = "SECRET_KEY_B_PLACEHOLDER";

    public String sign(List<String> arr, boolean changeKey) {

        signBuffer = "";
        for (String s : arr) {
            // Each item becomes key+item+key, appended in list order; e.g. [x, y] with key K gives
            // KxKKyK. changeKey picks key A, otherwise key B.
            signBuffer = changeKey ? signBuffer + secretKeyA + s + secretKeyA : signBuffer + secretKeyB + s + secretKeyB;
        }
        if (arr != null && arr.size() == 0) {
            // An empty list signs the chosen key alone.
            signBuffer = changeKey ? secretKeyA : secretKeyB;
        }
        if (signBuffer.equals(""))
            return null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; the 16-byte digest becomes 32 hex
            // characters.
            digest.update(signBuffer.getBytes());
            byte[] messageDigest = digest.digest();
            return bytesToHex(messageDigest);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
