/*
 * Turns an EAN-13 barcode result into an ISBN result when its text has 13 characters and starts
 * with 978 or 979, and returns null for anything else.
 */
package unnamed;

import com.sobot.chat.widget.zxing.BarcodeFormat;

public final class ISBNBarcodeReader extends ResultParser {

    @Override public IsbnParsedResult parse(BarcodeResult result) {
        BarcodeFormat format = result.getFormat();
        if (format != BarcodeFormat.EAN_13) {
            // ISBNs encoded in UPC A or UPC E formats are not currently supported.
            return null;
        }
        String rawText = getMassagedText(result);
        int length = rawText.length();
        if (length != 13) {
            return null;
        }
        // Only the prefix is tested here, not the check digit, so 9780306406157 passes while
        // 9771234567003 returns null.
        if(!rawText.startsWith("978") && !rawText.startsWith("979")){
            return null;
        }
        return new IsbnParsedResult(rawText);
    }

}
