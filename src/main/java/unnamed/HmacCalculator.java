/*
 * Wraps a JCA Mac for a named algorithm. Construction looks up the algorithm and caches its output
 * length. setKey must run before any update or computeMac call. Data fed through update or
 * updateRange accumulates until finish or computeMac produces the tag, which resets the Mac for
 * the next message under the same key. Checked lookup errors and key errors are rethrown as
 * unchecked RuntimeExceptions.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacCalculator implements MessageAuthenticator {
    public String algorithm;
    public Mac mac;
    public int macLength;

    public HmacCalculator(String algorithm) {
        this.algorithm = algorithm;
        try {
            this.mac = Mac.getInstance(algorithm);
            // Length of the tag in bytes, for example 32 for HmacSHA256.
            this.macLength = this.mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // unnamed.MessageAuthenticator
    public int getMacLength() {
        return this.macLength;
    }

    @Override // unnamed.MessageAuthenticator
    public byte[] computeMac(byte[] data) {
        return this.mac.doFinal(data);
    }

    public void update(byte[] data) {
        try {
            this.mac.update(data);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // unnamed.MessageAuthenticator
    public void setKey(byte[] key) {
        try {
            this.mac.init(new SecretKeySpec(key, this.algorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    public byte[] finish() {
        return this.mac.doFinal();
    }

    public void updateRange(byte[] buffer, int start, int count) {
        try {
            this.mac.update(buffer, start, count);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }
}
