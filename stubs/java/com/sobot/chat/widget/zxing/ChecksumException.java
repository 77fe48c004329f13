// Stand-in for the ZXing copy inside the Sobot chat SDK (com.sobot.chat.widget.zxing), not served by Maven Central: only the members this app calls.
package com.sobot.chat.widget.zxing;

/** A barcode was found but its checksum or error correction failed. */
public final class ChecksumException extends Exception {
    private static final ChecksumException INSTANCE = new ChecksumException();

    private ChecksumException() {
        super("checksum failed", null, false, false);
    }

    public static ChecksumException getChecksumInstance() {
        return INSTANCE;
    }
}
