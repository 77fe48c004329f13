// Stand-in for the ZXing copy inside the Sobot chat SDK (com.sobot.chat.widget.zxing), not served by Maven Central: only the members this app calls.
package com.sobot.chat.widget.zxing;

/** A barcode was found but its content does not follow the format. */
public final class FormatException extends Exception {
    private static final FormatException INSTANCE = new FormatException();

    private FormatException() {
        super("invalid format", null, false, false);
    }

    public static FormatException getFormatInstance() {
        return INSTANCE;
    }
}
