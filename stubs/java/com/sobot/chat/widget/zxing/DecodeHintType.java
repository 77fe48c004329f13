// Stand-in for the ZXing copy inside the Sobot chat SDK (com.sobot.chat.widget.zxing), not served by Maven Central: only the members this app calls.
package com.sobot.chat.widget.zxing;

/** Keys of the hints a reader takes (the app passes none by name). */
public enum DecodeHintType {
}
