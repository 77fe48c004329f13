// Stand-in for the ZXing copy inside the Sobot chat SDK (com.sobot.chat.widget.zxing), not served by Maven Central: only the members this app calls.
package com.sobot.chat.widget.zxing.common.reedsolomon;

/** Reed-Solomon error correction could not repair the codewords. */
public final class ReedSolomonException extends Exception {
}
