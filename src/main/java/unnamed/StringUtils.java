/*
 * Treats null, text that trims to nothing, and the literal text "null" as empty; the other two
 * methods only delegate to isEmpty.
 */
package unnamed;

/**
 * Null-or-blank string checks.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    public static boolean isEmptyString(String str) {
        return isEmpty(str);
    }

    public static boolean hasText(String str) {
        return !isEmpty(str);
    }
}
