/*
 * Wraps either a byte payload or a name, together with optional prefix, suffix and trailer bytes,
 * a compressed flag and a serial number; the fluent setters return the same instance so calls can
 * be chained.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public class ByteEnvelope {

    /**
     * Shared by all instances; each constructor takes the next value, so serial numbers start at 0
     * and stay distinct until the int wraps around.
     */
    public final static AtomicInteger serialCounter = new AtomicInteger();
    public final ByteEnvelope self = this;

    public final int serialNo;

    public byte[] data;
    public String name;
    public byte[] trailer;
    public byte[] suffix;
    public byte[] prefix;
    public boolean compressed;

    public ByteEnvelope(byte[] data) {
        this(data, false);
    }

    /**
     * An envelope built from a name alone starts with null data and compressed set to false.
     */
    public ByteEnvelope(String name) {
        this.serialNo = serialCounter.getAndIncrement();
        this.name = name;
    }

    public ByteEnvelope(byte[] data, boolean compressed) {
        this.serialNo = serialCounter.getAndIncrement();
        // Copies the array, so later changes to the caller's array do not reach this envelope; a
        // null array throws here.
        this.data = Arrays.copyOf(data, data.length);
        this.compressed = compressed;
    }

    public void encrypt(String key) {
        // Does nothing when there is no name; otherwise data is replaced with what
        // CryptoUtils.encrypt returns for the name and key.
        if (getName() != null) {
            data = CryptoUtils.encrypt(getName(), key);
        }
    }

    public byte[] getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public byte[] getTrailer() {
        return trailer;
    }

    public ByteEnvelope setTrailer(byte[] trailer) {
        this.trailer = trailer;
        return this;
    }

    public byte[] getSuffix() {
        return suffix;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public ByteEnvelope setSuffix(byte[] suffix) {
        this.suffix = suffix;
        return this;
    }

    public byte[] getPrefix() {
        return prefix;
    }

    public ByteEnvelope setPrefix(byte[] prefix) {
        this.prefix = prefix;
        return this;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
