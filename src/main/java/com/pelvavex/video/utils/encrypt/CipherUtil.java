package com.pelvavex.video.utils.encrypt;

import java.io.File;

import unnamed.AesFileCipher;

/**
 * Decrypts a downloaded key archive with the password stored for the download.
 */
public class CipherUtil {

    public static void decryptFile(String srcPath, String destPath, String password) {
        new AesFileCipher().decryptFile(password, new File(srcPath), new File(destPath));
    }
}
