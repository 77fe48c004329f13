package unnamed;

import java.io.File;

/**
 * Copies a file to another while transforming it with a password (encrypting or decrypting).
 */
public interface FileCopier {
    void encryptFile(String password, File inputFile, File outputFile);

    void decryptFile(String password, File inputFile, File outputFile);
}
