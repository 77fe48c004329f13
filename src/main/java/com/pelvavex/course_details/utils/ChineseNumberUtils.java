/*
 * Spells a non-negative int in Chinese numerals by walking its decimal digits from the left. Each
 * non-zero digit is paired with its place unit, and a run of zeros becomes one 零 when a non-zero
 * digit follows it. From 10000 up, the number is split at 万 and each half is converted
 * recursively.
 */
package com.pelvavex.course_details.utils;

/**
 * Writes a chapter number in Chinese numerals, e.g. 3 → 三, 12 → 十二, 105 → 一百零五.
 */
public class ChineseNumberUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String intToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number >= 10000) {
            int high = number / 10000;
            int low = number % 10000;
            // A low half under 1000 leaves a gap in the thousands place, so 零 is inserted: 10005
            // becomes 一万零五.
            return intToChinese(high) + "万" + (low == 0 ? "" : (low < 1000 ? DIGITS[0] : "") + intToChinese(low));
        }
        String text = String.valueOf(number);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < text.length(); i++) {
            int d = text.charAt(i) - '0';
            int unit = text.length() - 1 - i;
            if (d == 0) {
                // Zeros only set the flag, so trailing zeros write nothing: 100 gives 一百 and 105
                // gives 一百零五.
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            // The 一 before 十 is dropped only when the tens digit leads: 12 gives 十二, but 112 gives
            // 一百一十二.
            if (!(d == 1 && unit == 1 && i == 0)) {
                sb.append(DIGITS[d]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }
}
