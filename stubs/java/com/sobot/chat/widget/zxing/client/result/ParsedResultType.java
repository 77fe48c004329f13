// Stand-in for the ZXing copy inside the Sobot chat SDK (com.sobot.chat.widget.zxing), not served by Maven Central: only the members this app calls.
package com.sobot.chat.widget.zxing.client.result;

/** Kinds of parsed barcode content. */
public enum ParsedResultType {
    PRODUCT,
    ISBN,
    VIN
}
