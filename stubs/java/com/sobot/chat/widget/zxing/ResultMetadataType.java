// Stand-in for the ZXing copy inside the Sobot chat SDK (com.sobot.chat.widget.zxing), not served by Maven Central: only the members this app calls.
package com.sobot.chat.widget.zxing;

/** Keys of the extra data a decode result carries. */
public enum ResultMetadataType {
    ISSUE_NUMBER,
    SUGGESTED_PRICE
}
