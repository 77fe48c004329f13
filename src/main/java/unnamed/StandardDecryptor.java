/*
 * Decrypts ZIP entry data with a password-keyed cipher held in CipherEngine. The constructor keys
 * the engine from the password and, in init, runs the 12-byte encryption header through it, so the
 * engine is ready before entry bytes arrive. decryptData then works in place. Every byte updates
 * the keys, so data must be fed in stream order with no byte skipped or repeated.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;

public class StandardDecryptor implements Decrypter {

    public CipherEngine engine;
    public byte[] crc;
    public byte[] crcBuff = new byte[4];
    public char[] password;

    public StandardDecryptor(char[] password, byte[] crc, byte[] header) throws ZipException {
        this.password = password;
        this.crc = crc;
        this.engine = new CipherEngine();
        init(header);
    }

    @Override
    public int decryptData(byte[] buff, int start, int len) throws ZipException {
        // A negative start or len throws ZipException; a len of zero returns 0 with the keys
        // untouched.
        if (start >= 0 && len >= 0) {
            int end = start + len;
            for (int j = start; j < end; j++) {
                // The key update takes the decrypted byte, not the input byte, so the two steps
                // cannot swap.
                int value = (buff[j] & 255) ^ this.engine.decryptByte();
                this.engine.updateKeys((byte) value);
                buff[j] = (byte) value;
            }
            return len;
        }
        throw new ZipException("one of the input parameters were null in standard decrypt data");
    }

    private void init(byte[] header) throws ZipException {
        byte[] crcBuff = this.crcBuff;
        byte[] crc = this.crc;
        crcBuff[3] = (byte) (crc[3] & 255);
        crcBuff[2] = (byte) ((crc[3] >> 8) & 255);
        crcBuff[1] = (byte) ((crc[3] >> 16) & 255);
        crcBuff[0] = (byte) ((crc[3] >> 24) & 255);
        if (!(crcBuff[2] > 0 || crcBuff[1] > 0) && crcBuff[0] <= 0) {
            char[] password = this.password;
            // A null or empty password fails with WRONG_PASSWORD before any key set-up.
            if (password == null || password.length <= 0) {
                throw new ZipException("Wrong password!", ZipException.Type.WRONG_PASSWORD);
            }
            this.engine.initKeys(password);
            // header needs at least 12 bytes; the i != 11 check stops the loop from reading
            // header[12].
            byte headerByte = header[0];
            // Feed the 12-byte encryption header through the key schedule
            for (int i = 0; i < 12; i++) {
                this.engine.updateKeys((byte) (this.engine.decryptByte() ^ headerByte));
                if (i != 11) {
                    headerByte = header[i + 1];
                }
            }
            return;
        }
        throw new IllegalStateException("Invalid CRC in File Header");
    }
}
