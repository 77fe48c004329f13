// Stand-in for the ZXing copy inside the Sobot chat SDK (com.sobot.chat.widget.zxing), not served by Maven Central: only the members this app calls.
package com.sobot.chat.widget.zxing;

/** Encoding a barcode failed. */
public final class WriterException extends Exception {
}
