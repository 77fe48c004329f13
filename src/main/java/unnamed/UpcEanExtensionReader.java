/*
 * Decodes a two-digit barcode extension from one row of bits and returns it as a result carrying
 * an issue-number metadata entry. decodeRow clears the shared builder and calls decodeMiddle.
 * decodeMiddle reads two digits after the start range and checks which pattern sets they used
 * against the value. decodeRow then attaches two points on the given row, the middle of the start
 * range and the end offset, and adds the metadata.
 */
package unnamed;

import com.sobot.chat.widget.zxing.BarcodeFormat;
import com.sobot.chat.widget.zxing.NotFoundException;
import com.sobot.chat.widget.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

public final class UpcEanExtensionReader {
    /**
     * Reused on every decodeMiddle call and zeroed at its start, so widths left over from an
     * earlier row do not carry into the next one.
     */
    public final int[] counters = new int[4];
    public final StringBuilder resultBuilder = new StringBuilder();

    public BarcodeResult decodeRow(int rowNumber, BitVector row, int[] extensionStartRange) throws NotFoundException {
        StringBuilder result = this.resultBuilder;
        result.setLength(0);
        int end = decodeMiddle(row, extensionStartRange, result);
        String resultString = result.toString();
        Map<ResultMetadataType, Object> extensionData = buildIssueMetadata(resultString);
        CallbackResult[] resultPoints = new CallbackResult[2];
        int y = rowNumber;
        // The x coordinate is the midpoint of the start range; for example, a range of 20 to 25
        // gives 22.5.
        resultPoints[0] = new CallbackResult((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, y);
        resultPoints[1] = new CallbackResult(end, y);
        BarcodeResult barcodeResult = new BarcodeResult(resultString, null, resultPoints, BarcodeFormat.UPC_EAN_EXTENSION);
        if (extensionData != null) {
            barcodeResult.addMetadata(extensionData);
        }
        return barcodeResult;
    }

    private int decodeMiddle(BitVector row, int[] startRange, StringBuilder resultString) throws NotFoundException {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];
        int checkParity = 0;
        int x = 0;
        while (true) {
            // Stops after two digits, or earlier if the row runs out. An early stop leaves fewer
            // than two characters, which the length check then rejects.
            if (x >= 2 || rowOffset >= end) {
                break;
            }
            int bestMatch = RowReader.decodeDigit(row, counters, rowOffset, RowReader.DIGIT_PATTERNS);
            // Adding 48, the code of '0', turns bestMatch % 10 into a digit character; for
            // example, a match of 13 appends '3'.
            resultString.append((char) ((bestMatch % 10) + 48));
            for (int counter : counters) {
                rowOffset += counter;
            }
            // A match of 10 or more marks a digit read with the second pattern set.
            if (bestMatch >= 10) {
                // The first digit sets bit 1 (value 2) and the second sets bit 0 (value 1). For
                // "13", 13 % 4 is 1, so only the second digit may come from the second set.
                checkParity |= 1 << (1 - x);
            }
            if (x != 1) {
                // After the first digit, skips the next run of set bits so that the second digit
                // starts at the clear bit that follows it.
                rowOffset = row.nextClearBit(row.nextSetBit(rowOffset));
            }
            x++;
        }
        if (resultString.length() != 2) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The pattern sets used must encode the two-digit value modulo 4.
        if (Integer.parseInt(resultString.toString()) % 4 == checkParity) {
            return rowOffset;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public static Map<ResultMetadataType, Object> buildIssueMetadata(String str) {
        // Anything but exactly two characters yields no metadata. Integer.valueOf drops a leading
        // zero, so "05" is stored as 5.
        if (str.length() != 2) {
            return null;
        }
        EnumMap enumMap = new EnumMap(ResultMetadataType.class);
        enumMap.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(str));
        return enumMap;
    }
}
