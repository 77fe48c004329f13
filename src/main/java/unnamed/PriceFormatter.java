package unnamed;

import java.text.DecimalFormat;
import java.util.List;

public class PriceFormatter {

    public static final PriceFormatter INSTANCE = new PriceFormatter();

    /**
     * A price list of one value or a range: "免费" when empty or all zero, "¥99" for one price,
     * "¥99-199" for a range.
     */
    public static String format(List<Integer> price) {
        if (price == null || price.isEmpty()) {
            return "免费";
        }
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (Integer value : price) {
            int v = value == null ? 0 : value;
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        if (max == 0) {
            return "免费";
        }
        if (min == max) {
            return "¥" + max;
        }
        return "¥" + min + "-" + max;
    }

    /**
     * An amount with two decimals, e.g. 89.0 becomes "89.00".
     */
    public static String format(double price) {
        return new DecimalFormat("0.00").format(price);
    }
}
