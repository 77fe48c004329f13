/*
 * Encodes a 12- or 13-digit string as a row of booleans, one per module, in EAN-13 layout, and
 * reports EAN_13 as its only write format. Twelve digits get a check digit computed by RowReader
 * and appended; thirteen must pass RowReader's checksum; other lengths are rejected. The first
 * digit is not drawn but selects a parity mask choosing the pattern set for each of the next six
 * digits.
 */
package unnamed;

import com.sobot.chat.widget.zxing.BarcodeFormat;
import com.sobot.chat.widget.zxing.FormatException;

import java.util.Collection;
import java.util.Collections;

public final class Ean13Writer extends BaseKind {

    /**
     * 3 + 42 + 5 + 42 + 3 = 95 modules: start guard, six 7-module digits, middle guard, six more
     * digits, end guard.
     */
    public static final int CODE_WIDTH = 3 + (7 * 6) + 5 + (7 * 6) + 3;

    @Override
    public boolean[] encode(String contents) {
        int length = contents.length();
        switch (length) {
            case 12:
                // No check digit present, calculate it and add it
                //没有检查数字出现，计算它并添加它
                int check;
                try {
                    check = RowReader.computeChecksum(contents);
                } catch (FormatException fe) {
                    throw new IllegalArgumentException(fe);
                }
                // String concatenation appends the int check as its decimal digit.
                contents += check;
                break;
            case 13:
                try {
                    if (!RowReader.isValidChecksum(contents)) {
                        throw new IllegalArgumentException("Contents do not pass checksum");//通过校验和的内容
                    }
                } catch (FormatException ignored) {
                    throw new IllegalArgumentException("Illegal contents");//非法的内容
                }
                break;
            default:
                throw new IllegalArgumentException(
                        "Requested contents should be 12 or 13 digits long, but got " + length);//请求的内容长度应该是12位或13位数，但却得到了
        }
        OneDimensionalUtils.checkNumeric(contents);

        int firstDigit = Character.digit(contents.charAt(0), 10);
        int parities = Ean13Patterns.FIRST_DIGITS[firstDigit];
        boolean[] result = new boolean[CODE_WIDTH];
        int pos = 0;
        // 添加起始守护网
        pos += OneDimensionalUtils.appendPattern(result, pos, RowReader.START_END_PATTERN, true);
        //开始获取数字文本。 处理前6位数字有奇偶性的地方
        for (int i = 1; i <= 6; i++) {
            int digit = Character.digit(contents.charAt(i), 10);
            // Reads bit 6-i of the mask, so digit 1 uses bit 5 and digit 6 bit 0; a set bit moves
            // the index 10 further into L_PATTERNS.
            if ((parities >> (6 - i) & 1) == 1) {
                digit += 10;
            }
            pos += OneDimensionalUtils.appendPattern(result, pos, RowReader.L_PATTERNS[digit], false);
        }
        // 中间守护网
        pos += OneDimensionalUtils.appendPattern(result, pos, RowReader.MIDDLE_PATTERN, false);
        // 从中间守护网到最后一个数字
        for (int i = 7; i <= 12; i++) {
            int digit = Character.digit(contents.charAt(i), 10);
            pos += OneDimensionalUtils.appendPattern(result, pos, RowReader.R_PATTERNS[digit], true);
        }
        // 添加结束守护网
        OneDimensionalUtils.appendPattern(result, pos, RowReader.START_END_PATTERN, true);
        return result;
    }

    @Override
    public Collection<BarcodeFormat> getSupportedWriteFormats() {
        return Collections.singleton(BarcodeFormat.EAN_13);
    }

}
