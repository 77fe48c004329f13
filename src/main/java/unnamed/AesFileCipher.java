package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts files with AES, using a key derived from a password.
 */
public final class AesFileCipher implements FileCopier {
    public static final int KEY_SIZE = 128;
    public static final int BUFFER_SIZE = 1024;
    public static final int SALT_SIZE = 16;
    public static final int IV_SIZE = 12;
    public static final int TAG_SIZE = 128;
    public static final int ITERATIONS = 10000;

    /**
     * Cipher object used for encrypting data.
     */
    public Cipher encryptCipher;

    /**
     * Cipher object used for decrypting data.
     */
    public Cipher decryptCipher;

    /**
     * Create a new {@link javax.crypto.spec.SecretKeySpec} from the provided password and salt (PBKDF2).
     *
     * @param  password - User selected password to use as a key.
     * @param  salt     - The file's salt, stored at its head.
     * @return          - A SecretKeySpec object that can be given to a {@link Cipher} as a key.
     */
    private SecretKeySpec deriveKey(String password, byte[] salt) throws Exception {

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        SecretKey secretKey = keyFactory.generateSecret(new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, KEY_SIZE));
        return new SecretKeySpec(secretKey.getEncoded(), "AES");
    }

    /**
     * Derive the key and use it to initialize the Cipher objects, which are used for encryption and
     * decryption.
     *
     * @param  password - User selected password to use as a key.
     * @param  salt     - The file's salt, stored at its head.
     * @param  iv       - The file's GCM IV, stored after the salt.
     */
    private void initCiphers(String password, byte[] salt, byte[] iv) {

        try {
            SecretKeySpec key = deriveKey(password, salt);
            encryptCipher = Cipher.getInstance("AES/GCM/NoPadding");
            encryptCipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_SIZE, iv));
            decryptCipher = Cipher.getInstance("AES/GCM/NoPadding");
            decryptCipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_SIZE, iv));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void encryptFile(String password, File inputFile, File outputFile) {

        byte[] salt = new byte[SALT_SIZE];
        byte[] iv = new byte[IV_SIZE];
        new SecureRandom().nextBytes(salt);
        new SecureRandom().nextBytes(iv);
        initCiphers(password, salt, iv);

        try {
            InputStream in = new CipherInputStream(new FileInputStream(inputFile), encryptCipher);
            OutputStream out = new FileOutputStream(outputFile);
            // The salt and the IV head the file, so that decryptFile derives the same key and IV.
            out.write(salt);
            out.write(iv);

            // Call a function to transfer the encrypted bytes to the output file.
            copyStream(in, out);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void decryptFile(String password, File inputFile, File outputFile) {

        try {
            FileInputStream fis = new FileInputStream(inputFile);
            byte[] salt = new byte[SALT_SIZE];
            byte[] iv = new byte[IV_SIZE];
            DataInputStream head = new DataInputStream(fis);
            head.readFully(salt);
            head.readFully(iv);
            initCiphers(password, salt, iv);
            CipherOutputStream cos = new CipherOutputStream(new FileOutputStream(outputFile), decryptCipher);

            // Call a function to transfer the decrypted bytes to the output file.
            copyStream(fis, cos);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void copyStream(InputStream is, OutputStream os) {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;

        try {
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();

        } finally {

            try {
                is.close();
                os.flush();
                os.close();

            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
