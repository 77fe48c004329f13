/*
 * Checks only for null or zero length, so a string of spaces counts as not empty.
 */
package unnamed;

/**
 * 字符串判空
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }
}
