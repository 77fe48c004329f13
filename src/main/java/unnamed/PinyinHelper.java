/*
 * Looks up the readings of one character through PinyinDictionary. It can return them raw, pass
 * them through PinyinToneFormatter or XmlTextLookup, or convert them from Hanyu to another
 * romanization. toPinyinString uses getFirstPinyin to transliterate a whole string, keeping only
 * the first reading of each character. The short methods at the end forward to these with fixed
 * arguments.
 */
package unnamed;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinHelper {

    /**
     * Returns null when the character has no readings or an empty array; otherwise returns the
     * first formatted reading.
     */
    public static String getFirstPinyin(char input, PinyinFormat format)
            throws BadHanyuPinyinOutputFormatCombination {
        String[] pinyinArray = getFormattedPinyin(input, format);
        if (pinyinArray != null && pinyinArray.length > 0) {
            return pinyinArray[0];
        }
        return null;
    }

    /**
     * Example: for "XaY" where X and Y read x and y, with separator "-", the result is "x-ay". A
     * separator follows only a converted character that is not the last one. Input must not be
     * null.
     */
    public static String toPinyinString(String input, PinyinFormat format, String separator)
            throws BadHanyuPinyinOutputFormatCombination {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            String pinyin = getFirstPinyin(ch, format);
            if (pinyin != null) {
                result.append(pinyin);
                if (i != input.length() - 1)
                    result.append(separator);
            } else {
                result.append(input.charAt(i));
            }
        }
        return result.toString();
    }

    public static String[] getPinyinWithoutTone(char input) {
        String[] readings = getRawPinyin(input);
        if (readings == null) {
            return null;
        }
        // The output keeps the length and order of the raw readings, with one looked-up text for
        // each reading.
        String[] plainResults = new String[readings.length];
        for (int i = 0; i < readings.length; i++) {
            plainResults[i] = XmlTextLookup.lookupNodeText(readings[i]);
        }
        return plainResults;
    }

    public static String[] getPinyinWithFormat(char c, Romanization romanization) {
        String[] pinyinArray = getRawPinyin(c);
        if (pinyinArray == null) {
            return null;
        }
        String[] converted = new String[pinyinArray.length];
        for (int i = 0; i < pinyinArray.length; i++) {
            // Raw dictionary readings are treated as Hanyu and converted to the requested system
            // one by one.
            converted[i] = RomanizationConverter.convert(pinyinArray[i], Romanization.HANYU, romanization);
        }
        return converted;
    }

    public static String[] getRawPinyin(char input) {
        // Callers treat a null result as meaning the character has no readings.
        return PinyinDictionary.getInstance().lookup(input);
    }

    public static String[] getFormattedPinyin(char ch, PinyinFormat format)
            throws BadHanyuPinyinOutputFormatCombination {
        String[] pinyins = getRawPinyin(ch);
        if (pinyins == null) {
            return null;
        }
        // Formats in place, overwriting the entries of the array that getRawPinyin returned
        // instead of allocating a new array.
        for (int i = 0; i < pinyins.length; i++) {
            pinyins[i] = PinyinToneFormatter.format(pinyins[i], format);
        }
        return pinyins;
    }

    public static String[] getPinyinPlain(char ch) {
        return getPinyinWithoutTone(ch);
    }

    public static String[] getPinyinFormatted(char ch, PinyinFormat format)
            throws BadHanyuPinyinOutputFormatCombination {
        return getFormattedPinyin(ch, format);
    }

    public static String[] getRawPinyinCopy(char ch) {
        return getRawPinyin(ch);
    }

    public static String[] getMpsiiPinyin(char ch) {
        return getPinyinWithFormat(ch, Romanization.MPSII);
    }

    public static String[] getTongyongPinyin(char ch) {
        return getPinyinWithFormat(ch, Romanization.TONGYONG);
    }

    public static String[] getWadePinyin(char ch) {
        return getPinyinWithFormat(ch, Romanization.WADE);
    }

    public static String[] getYalePinyin(char ch) {
        return getPinyinWithFormat(ch, Romanization.YALE);
    }
}
