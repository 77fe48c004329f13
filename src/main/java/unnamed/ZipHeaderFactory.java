/*
 * Builds zip headers from ZipParameters. buildCentralDirectoryHeader fills a central directory
 * entry: compression method, encryption, AES extra data, file name and encoded length, DOS
 * timestamp, size, CRC and general purpose flags. buildLocalFileHeader turns that entry into a
 * local file header. Bad input throws ZipException: a null or NONE encryption method while o() is
 * set, an empty file name, or an unsupported AES key strength.
 */
package unnamed;

import java.nio.charset.Charset;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.headers.HeaderSignature;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public class ZipHeaderFactory {

    public Item buildCentralDirectoryHeader(ZipParameters zipParameters, boolean useUtf8CharsetForFileName,
                                           int diskNumberStart, Charset charset, OutputWriter outputWriter) throws ZipException {
        Item item = new Item();
        item.setSignature(HeaderSignature.CENTRAL_DIRECTORY);
        item.setVersionMadeBy(ZipVersions.computeVersionMadeBy(zipParameters, outputWriter));
        item.setVersionNeeded(ZipVersions.computeVersionNeeded(zipParameters).getCode());

        // For AES, the header records AES_INTERNAL_ONLY while the real method travels inside the
        // AES extra data record. That record is 11 bytes, so the extra field length grows by 11.
        if (zipParameters.o() && zipParameters.f() == EncryptionMethod.AES) {
            item.setCompressionMethod(CompressionMethod.AES_INTERNAL_ONLY);
            item.setAesExtraData(buildAesExtraData(zipParameters));
            item.setExtraFieldLength(item.getExtraFieldLength() + 11);
        } else {
            item.setCompressionMethod(zipParameters.d());
        }

        // This check comes after the compression branch, so a null f() with o() set falls through
        // to the else branch above and then throws here.
        if (zipParameters.o()) {
            if (zipParameters.f() == null || zipParameters.f() == EncryptionMethod.NONE) {
                throw new ZipException("Encryption method has to be set when encryptFiles flag is set in zip parameters");
            }
            item.setEncrypted(true);
            item.setEncryptionMethod(zipParameters.f());
        }

        String fileName = validateFileName(zipParameters.k());
        item.setFileName(fileName);
        // The length counts encoded bytes, not characters: a name of two characters that take 3
        // bytes each in UTF-8 gives 6.
        item.setFileNameLength(getEncodedLength(fileName, charset));
        // The disk number start is kept only when useUtf8CharsetForFileName is true; otherwise 0
        // is written.
        item.setDiskNumber(useUtf8CharsetForFileName ? diskNumberStart : 0);

        // A zero or negative l() falls back to the current clock time.
        if (zipParameters.l() > 0) {
            item.setLastModifiedTime(ZipUtils.javaToDosTime(zipParameters.l()));
        } else {
            item.setLastModifiedTime(ZipUtils.javaToDosTime(System.currentTimeMillis()));
        }

        item.setCrcBytes(new byte[4]);

        item.setExternalAttributes(PlatformUtils.getFileAttributes(fileName));

        // With u() set, an h() of -1 is recorded as size 0 instead of -1.
        if (zipParameters.u() && zipParameters.h() == -1) {
            item.setUncompressedSize(0L);
        } else {
            item.setUncompressedSize(zipParameters.h());
        }

        // g() is stored as the CRC only for ZIP_STANDARD encryption; for other cases the CRC is
        // not set here.
        if (zipParameters.o() && zipParameters.f() == EncryptionMethod.ZIP_STANDARD) {
            item.setCrc(zipParameters.g());
        }

        // Must follow the encryption step, since the flags read the encrypted state set there.
        item.setGeneralPurposeFlags(buildGeneralPurposeFlags(item.isEncrypted(), zipParameters, charset));

        item.setDataDescriptorExists(zipParameters.u());

        item.setFileComment(zipParameters.j());

        return item;
    }

    /**
     * Copies fields from an already built central directory entry, so that entry must be complete
     * before this is called.
     */
    public LocalHeader buildLocalFileHeader(Item item) {
        LocalHeader localFileHeader = new LocalHeader();
        localFileHeader.setSignature(HeaderSignature.LOCAL_FILE_HEADER);

        localFileHeader.setVersionNeeded(item.getVersionNeeded());
        localFileHeader.setCompressionMethod(item.getCompressionMethod());
        localFileHeader.setLastModifiedTime(item.getLastModifiedTime());

        localFileHeader.setUncompressedSize(item.getUncompressedSize());
        localFileHeader.setFileNameLength(item.getFileNameLength());
        localFileHeader.setFileName(item.getFileName());
        localFileHeader.setEncrypted(item.isEncrypted());

        localFileHeader.setEncryptionMethod(item.getEncryptionMethod());
        localFileHeader.setDataDescriptorExists(item.isDataDescriptorExists());
        localFileHeader.setGeneralPurposeFlags(item.getGeneralPurposeFlags());

        localFileHeader.setAesExtraData(item.getAesExtraData());
        // The CRC byte array is cloned so the local and central headers do not share one array.
        localFileHeader.setCrcBytes(item.getCrcBytes().clone());
        localFileHeader.setCrc(item.getCrc());
        localFileHeader.setZip64Format(item.isZip64Format());
        localFileHeader.setExtraFieldLength(item.getExtraFieldLength());

        return localFileHeader;
    }

    private byte[] buildGeneralPurposeFlags(boolean isEncrypted, ZipParameters zipParameters, Charset charset) {
        // Byte 0 holds flag bits 0 to 7 and byte 1 holds bits 8 to 15, so bit 3 of byte 1 is
        // general purpose bit 11, the zip language encoding flag for UTF-8 names.
        byte[] generalPurposeFlags = new byte[2];
        generalPurposeFlags[0] = buildFlagByte(isEncrypted, zipParameters);

        // Any charset other than UTF-8 leaves byte 1 at zero.
        if (charset.equals(ZipConstants.UTF8_CHARSET)) {
            generalPurposeFlags[1] = BitFlags.setBit(generalPurposeFlags[1], 3);
        }
        return generalPurposeFlags;
    }

    private byte buildFlagByte(boolean isEncrypted, ZipParameters zipParameters) {
        byte flags = 0;

        if (isEncrypted) {
            flags = BitFlags.setBit(flags, 0);
        }

        // For DEFLATE, bits 1 and 2 encode the level: NORMAL sets neither, MAXIMUM sets bit 1,
        // FAST sets bit 2, and FASTEST or ULTRA set both. For example, FAST with encryption gives
        // 0b101. Other methods or levels leave both bits clear.
        if (CompressionMethod.DEFLATE.equals(zipParameters.d())) {
            if (CompressionLevel.NORMAL.equals(zipParameters.c())) {
                flags = BitFlags.clearBit(flags, 1);
                flags = BitFlags.clearBit(flags, 2);
            } else if (CompressionLevel.MAXIMUM.equals(zipParameters.c())) {
                flags = BitFlags.setBit(flags, 1);
                flags = BitFlags.clearBit(flags, 2);
            } else if (CompressionLevel.FAST.equals(zipParameters.c())) {
                flags = BitFlags.clearBit(flags, 1);
                flags = BitFlags.setBit(flags, 2);
            } else if (CompressionLevel.FASTEST.equals(zipParameters.c()) ||
                    CompressionLevel.ULTRA.equals(zipParameters.c())) {
                flags = BitFlags.setBit(flags, 1);
                flags = BitFlags.setBit(flags, 2);
            }
        }

        // Bit 3 follows u(), the same condition passed to setDataDescriptorExists.
        if (zipParameters.u()) {
            flags = BitFlags.setBit(flags, 3);
        }

        return flags;
    }

    private String validateFileName(String fileName) throws ZipException {
        // A null or empty name is rejected before its length is encoded.
        if (!ZipUtils.isStringNotNullOrEmpty(fileName)) {
            throw new ZipException("fileNameInZip is null or empty");
        }
        return fileName;
    }

    private AesZipParameters buildAesExtraData(ZipParameters parameters) throws ZipException {
        AesZipParameters aesZipParameters = new AesZipParameters();
        // When b() is null, the vendor id AesZipParameters starts with is left in place.
        if (parameters.b() != null) {
            aesZipParameters.setVendorId(parameters.b());
        }
        
        // Only the three listed strengths pass; a null or any other a() value throws.
        if (parameters.a() == AesKeyStrength.KEY_STRENGTH_128) {
            aesZipParameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_128);
        } else if (parameters.a() == AesKeyStrength.KEY_STRENGTH_192) {
            aesZipParameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_192);
        } else if (parameters.a() == AesKeyStrength.KEY_STRENGTH_256) {
            aesZipParameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
        } else {
            throw new ZipException("invalid AES key strength");
        }
        // The real method from d() is kept here because the header itself records
        // AES_INTERNAL_ONLY.
        aesZipParameters.setCompressionMethod(parameters.d());

        return aesZipParameters;
    }

    private int getEncodedLength(String fileName, Charset charset) {
        return fileName.getBytes(charset).length;
    }
}
