/*
 * Holds the settings for an AES extra data record in a zip header: signature, AES version, vendor
 * ID, key strength and the compression method applied to the data. Fields are public and also
 * reachable through getters and setters, so callers can change any of them after construction.
 */
package unnamed;

import net.lingala.zip4j.headers.HeaderSignature;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.AesVersion;
import net.lingala.zip4j.model.enums.CompressionMethod;

public class AesZipParameters extends BaseInfo {
    public int signature;
    public AesVersion aesVersion;
    public String vendorId;
    public AesKeyStrength aesKeyStrength;
    public CompressionMethod compressionMethod;

    /**
     * Defaults give a ready record: AES version TWO, vendor ID "AE", 256-bit key strength and
     * DEFLATE compression; the signature field ends as 7, since the direct assignment runs after
     * the setter call.
     */
    public AesZipParameters() {
        setSignature(HeaderSignature.AES_EXTRA_DATA_RECORD);
        this.signature = 7;
        this.aesVersion = AesVersion.TWO;
        this.vendorId = "AE";
        this.aesKeyStrength = AesKeyStrength.KEY_STRENGTH_256;
        this.compressionMethod = CompressionMethod.DEFLATE;
    }

    public AesKeyStrength getAesKeyStrength() {
        return this.aesKeyStrength;
    }

    public AesVersion getAesVersion() {
        return this.aesVersion;
    }

    public CompressionMethod getCompressionMethod() {
        return this.compressionMethod;
    }

    public int getSignature() {
        return this.signature;
    }

    public String getVendorId() {
        return this.vendorId;
    }

    public void setAesVersion(AesVersion aesVersion) {
        this.aesVersion = aesVersion;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setAesKeyStrength(AesKeyStrength aesKeyStrength) {
        this.aesKeyStrength = aesKeyStrength;
    }

    public void setCompressionMethod(CompressionMethod compressionMethod) {
        this.compressionMethod = compressionMethod;
    }

    public void setSignature(int signature) {
        this.signature = signature;
    }
}
