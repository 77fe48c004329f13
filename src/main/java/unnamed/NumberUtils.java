/*
 * Lenient number parsing that returns a default instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * 分数显示：去掉末尾多余的0，如 "85.50" 显示 "85.5"，"90.0" 显示 "90"。不是数字时原样返回，空时返回 "0"。
     */
    public static String formatScore(String score) {
        if (TextUtils.isEmpty(score)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(score.trim()).stripTrailingZeros();
            // A negative scale means the zeros stood before the point: "100" strips to 1E+2 with
            // scale -2, and setScale(0) turns it back into "100".
            return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
        } catch (NumberFormatException e) {
            return score;
        }
    }

    /**
     * 转换失败时返回0
     */
    public static int parseInt(String str) {
        try {
            // Null input and values past the int range also end up returning 0.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
