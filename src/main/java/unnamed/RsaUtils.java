/*
 * Encrypts a UTF-8 string with an RSA public key supplied as base64 X.509 text: generatePublicKey
 * turns the text into a PublicKey, and encryptWithPublicKey splits the bytes into
 * cipher-block-sized pieces, encrypts each separately with PKCS#1 padding and concatenates the
 * results.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    public static final String ALGORITHM_RSA = "RSA";

    /**
     * RSA 公钥加密
     *
     * @param content 需加密字符串
     * @param publicKey 公钥字符串
     * @return byte[] 加密后的二进制数组
     */
    public static byte[] encryptWithPublicKey(String content, String publicKey) {
        Cipher cipher;
        ByteArrayOutputStream outputStream = null;
        byte[] result = null;
        try {
            PublicKey pubKey = generatePublicKey(ALGORITHM_RSA, publicKey);
            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            byte[] bytes = content.getBytes("UTF-8");
            int blockSize = cipher.getBlockSize();
            outputStream = new ByteArrayOutputStream();
            int offset = 0;
            // Example: 250 bytes with a block size of 100 are encrypted as pieces of 100, 100 and
            // 50 bytes, each producing its own ciphertext block in the output.
            while (offset < bytes.length) {
                int chunkSize = (bytes.length - offset) < blockSize ? (bytes.length - offset) : blockSize;
                byte[] cache1 = cipher.doFinal(bytes, offset, chunkSize);
                outputStream.write(cache1);
                offset += blockSize;
            }
            result = outputStream.toByteArray();
        } catch (Exception e) {
            // Any failure, from key parsing to encryption, is logged and rethrown unchecked, so
            // the method either returns a result or throws, never returning null after an error.
            LogUtils4.logException(e);
            throw new IllegalStateException("RSA public key encryption failed", e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils4.logException(e);
                }
            }
        }
        return result;
    }


    public static PublicKey generatePublicKey(final String encAlgorithm, final String publicKey)
            throws NoSuchAlgorithmException, Exception {
        PublicKey pk = null;
        // base64编码的公钥
        byte[] decoded = Base64Utils.decode(publicKey);
        // X509EncodedKeySpec expects DER SubjectPublicKeyInfo bytes; other formats make
        // generatePublic throw InvalidKeySpecException.
        pk = KeyFactory.getInstance(encAlgorithm)
                .generatePublic(new X509EncodedKeySpec(decoded));
        return pk;
    }

}
