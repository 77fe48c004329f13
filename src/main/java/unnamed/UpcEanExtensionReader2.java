/*
 * Reads a five-digit UPC/EAN extension from a row, starting where startRange ends: each digit is
 * decoded with RowReader, digits from the alternate pattern set are recorded as bits, and that bit
 * pattern must map through CHECK_DIGIT_WEIGHTS to the weighted checksum of the digits. A valid
 * string becomes a BarcodeResult with two points on the row, plus SUGGESTED_PRICE metadata when
 * the digits encode a price. counters and resultBuilder are reused across calls, so calls on one
 * instance share them.
 */
package unnamed;

import com.sobot.chat.widget.zxing.BarcodeFormat;
import com.sobot.chat.widget.zxing.NotFoundException;
import com.sobot.chat.widget.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

public final class UpcEanExtensionReader2 {
    /**
     * The index is the check digit and the value the five-bit parity pattern that stands for it;
     * digit 3 is 17, binary 10001.
     */
    public static final int[] CHECK_DIGIT_WEIGHTS = {24, 20, 18, 17, 12, 6, 3, 10, 9, 5};
    public final int[] counters = new int[4];
    public final StringBuilder resultBuilder = new StringBuilder();

    public static Map<ResultMetadataType, Object> buildMetadata(String priceStr) {
        String countryPrice;
        // Only five-character results get price metadata, and a null price, as for code 90000,
        // means none.
        if (priceStr.length() != 5 || (countryPrice = parseExtensionPrice(priceStr)) == null) {
            return null;
        }
        EnumMap enumMap = new EnumMap(ResultMetadataType.class);
        enumMap.put(ResultMetadataType.SUGGESTED_PRICE, countryPrice);
        return enumMap;
    }

    public BarcodeResult decodeRow(int i, BitVector bitVector, int[] startRange) throws NotFoundException {
        // Clearing the shared builder first keeps a previous row's digits out of this result.
        StringBuilder resultBuilder = this.resultBuilder;
        resultBuilder.setLength(0);
        int end = decodeMiddle(bitVector, startRange, resultBuilder);
        String string = resultBuilder.toString();
        Map<ResultMetadataType, Object> metadata = buildMetadata(string);
        // The points are the middle of the start range and the end offset returned by
        // decodeMiddle, both on row i.
        BarcodePoint[] points = {new BarcodePoint((startRange[0] + startRange[1]) / 2.0f, i), new BarcodePoint(end, i)};
        BarcodeResult result = new BarcodeResult(string, null, points, BarcodeFormat.UPC_EAN_EXTENSION);
        if (metadata != null) {
            result.addMetadata(metadata);
        }
        return result;
    }

    private int decodeMiddle(BitVector row, int[] startRange, StringBuilder result) throws NotFoundException {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];
        // bit set per digit decoded with the alternate pattern set
        int patternFlags = 0;
        // The loop stops early if the row runs out, leaving fewer than five digits, which the
        // length check below rejects.
        for (int x = 0; x < 5 && rowOffset < end; x++) {
            int bestMatch = RowReader.decodeDigit(row, counters, rowOffset, RowReader.PATTERNS);
            // bestMatch % 10 gives the digit; values of 10 or more mark the alternate pattern set.
            result.append((char) (bestMatch % 10 + '0'));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // The first digit sets bit 4 and the last sets bit 0, so the flags read left to
                // right in digit order.
                patternFlags |= 1 << (4 - x);
            }
            if (x != 4) {
                // Moves to the next dark module and then past that dark run to the next light one,
                // the start of the following digit.
                rowOffset = row.nextClearBit(row.nextSetBit(rowOffset));
            }
        }
        if (result.length() != 5) {
            throw NotFoundException.getNotFoundInstance();
        }
        int checkDigit = checkSumToDigit(patternFlags);
        // The check digit implied by the parity flags must equal the checksum of the digits, or
        // the row is rejected.
        if (extensionChecksum(result.toString()) != checkDigit) {
            throw NotFoundException.getNotFoundInstance();
        }
        return rowOffset;
    }

    /**
     * Counting from the right, the second, fourth and so on digits weigh 9 and the others 3, taken
     * mod 10. For "12345": (4+2)*3 = 18, plus 5+3+1 = 27, times 3 = 81, giving 1.
     */
    public static int extensionChecksum(CharSequence charSequence) {
        int length = charSequence.length();
        int i = 0;
        for (int i2 = length - 2; i2 >= 0; i2 -= 2) {
            i += charSequence.charAt(i2) - '0';
        }
        int i3 = i * 3;
        for (int i4 = length - 1; i4 >= 0; i4 -= 2) {
            i3 += charSequence.charAt(i4) - '0';
        }
        return (i3 * 3) % 10;
    }

    /**
     * Linear search of the weight table; a flag pattern that is not listed throws
     * NotFoundException.
     */
    public static int checkSumToDigit(int i) throws NotFoundException {
        int i2 = 0;
        while (true) {
            int[] weights = CHECK_DIGIT_WEIGHTS;
            if (i2 >= weights.length) {
                throw NotFoundException.getNotFoundInstance();
            }
            if (i == weights[i2]) {
                return i2;
            }
            i2++;
        }
    }

    /**
     * The first digit picks the currency: 0 gives £, 5 gives $, 9 first checks special codes, and
     * others get no symbol. The other four digits are cents, so "51999" gives "$19.99" and "00505"
     * gives "£5.05".
     */
    public static String parseExtensionPrice(String str) {
        String str2;
        char firstChar = str.charAt(0);
        if (firstChar != '0') {
            if (firstChar == '5') {
                str2 = "$";
            } else if (firstChar != '9') {
                str2 = "";
            } else {
                switch (str) {
                    case "90000":
                        return null;
                    case "99991":
                        return "0.00";
                    case "99990":
                        return "Used";
                    default:
                        str2 = "";
                        break;
                }
            }
        } else {
            str2 = "£";
        }
        int i2 = Integer.parseInt(str.substring(1));
        String string = String.valueOf(i2 / 100);
        int i3 = i2 % 100;
        return str2 + string + '.' + (i3 < 10 ? "0" + i3 : String.valueOf(i3));
    }
}
