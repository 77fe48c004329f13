package com.dalrotia.tikulib.utils.youke;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /**
     * Yuan with at most two decimals and no trailing zeros, e.g. 19.9 → "19.9", 20.0 → "20".
     */
    public static String formatPrice(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
