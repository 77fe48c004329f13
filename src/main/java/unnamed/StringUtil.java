/*
 * Reports whether a character sequence is null, empty, or made only of whitespace, checking every
 * char in turn.
 */
package unnamed;

/**
 * 字符串为空或只有空白
 */
public class StringUtil {

    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
