/*
 * Tests for a string made of digits with an optional decimal part.
 */
package unnamed;

import android.text.TextUtils;

public class UnicodeUtils {

    /**
     * 是否为数字（可带小数点）
     */
    public static boolean isNumberString(String str) {
        // "12.5" passes, but ".5", "12." and "-1" fail.
        return !TextUtils.isEmpty(str) && str.matches("\\d+(\\.\\d+)?");
    }
}
