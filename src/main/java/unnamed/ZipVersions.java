/*
 * Fills in the zip "version made by" and "version needed to extract" header fields from the entry
 * parameters. The first is built from the specification version and the host system; the second is
 * chosen from compression, size and encryption.
 */
package unnamed;

import net.lingala.zip4j.headers.VersionMadeBy;
import net.lingala.zip4j.headers.VersionNeededToExtract;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public class ZipVersions {

    public static int computeVersionMadeBy(ZipParameters parameters, OutputWriter writer) {
        // The specification version goes in byte 0 and the host system in byte 1; writer.readShort
        // then joins the two bytes into one int.
        byte[] versionMadeBy = new byte[2];
        versionMadeBy[0] = VersionMadeBy.SPECIFICATION_VERSION.getCode();
        versionMadeBy[1] = VersionMadeBy.UNIX.getCode();

        // Windows is used as the host only when running on Windows and parameters.t() is false;
        // otherwise the host stays Unix.
        if (PlatformUtils.isWindows() && !parameters.t()) {
            versionMadeBy[1] = VersionMadeBy.WINDOWS.getCode();
        }

        return writer.readShort(versionMadeBy, 0);
    }

    public static VersionNeededToExtract computeVersionNeeded(ZipParameters parameters) {
        // Later checks overwrite earlier ones, so the priority is AES over ZIP64, ZIP64 over
        // deflate, and deflate over the default.
        VersionNeededToExtract versionNeededToExtract = VersionNeededToExtract.DEFAULT;

        if (parameters.getCompressionMethod() == CompressionMethod.DEFLATE) {
            versionNeededToExtract = VersionNeededToExtract.DEFLATE_COMPRESSED;
        }

        // 4294967295 is the largest unsigned 32-bit value; a larger h() selects the ZIP64 version.
        if (parameters.h() > 4294967295L) {
            versionNeededToExtract = VersionNeededToExtract.ZIP_64_FORMAT;
        }

        if (parameters.o()) {
            if (parameters.getEncryptionMethod().equals(EncryptionMethod.AES)) {
                versionNeededToExtract = VersionNeededToExtract.AES_ENCRYPTED;
            }
        }

        return versionNeededToExtract;
    }
}
