// Stand-in for the ZXing copy inside the Sobot chat SDK (com.sobot.chat.widget.zxing), not served by Maven Central: only the members this app calls.
package com.sobot.chat.widget.zxing;

/** Barcode symbologies. */
public enum BarcodeFormat {
    AZTEC,
    CODABAR,
    EAN_8,
    EAN_13,
    UPC_EAN_EXTENSION
}
