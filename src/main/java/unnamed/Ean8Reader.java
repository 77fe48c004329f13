/*
 * Reads the digits of one scanned row, beginning at the end of startRange. It reads four digits,
 * then locates the middle guard, then reads four more, appending each digit to the caller's
 * builder and returning the offset just past the last one; NotFoundException from the helpers
 * propagates.
 */
package unnamed;

import com.sobot.chat.widget.zxing.BarcodeFormat;
import com.sobot.chat.widget.zxing.NotFoundException;

/**
 * Implements decoding of the EAN-8 format.
 */
public final class Ean8Reader extends RowReader {

    /**
     * Shared by every decodeRow call on this reader and zeroed at its start, so one instance
     * cannot decode two rows at the same time.
     */
    public final int[] decodeMiddleCounters;

    public Ean8Reader() {
        decodeMiddleCounters = new int[4];
    }

    @Override
    public int decodeRow(BitVector row, int[] startRange, StringBuilder resultString) throws NotFoundException {

        int[] counters = decodeMiddleCounters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];

        // Decode digits in first half
        for (int x = 0; x < 4 && rowOffset < end; x++) {
            int bestMatch = decodeDigit(row, counters, rowOffset, DIGIT_PATTERNS);
            resultString.append((char) ('0' + bestMatch));
            // Advances past the digit by the summed run widths in counters. If the row ends first,
            // the loop stops early and fewer than four digits are appended without an exception
            // here.
            for (int counter : counters) {
                rowOffset += counter;
            }
        }

        int[] middleRange = findGuardPattern(row, rowOffset, true, MIDDLE_PATTERN);
        rowOffset = middleRange[1];

        // Decode digits in second half
        for (int x = 0; x < 4 && rowOffset < end; x++) {
            int bestMatch = decodeDigit(row, counters, rowOffset, DIGIT_PATTERNS);
            resultString.append((char) ('0' + bestMatch));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }

        return rowOffset;
    }

    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_8;
    }

}
