/*
 * Each operation turns both doubles into BigDecimal through Double.toString, so the shortest
 * decimal form is used rather than the exact binary value. The result is then converted back to
 * double. For example, add2(0.1, 0.2) gives 0.3 instead of 0.30000000000000004.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 用于处理double类型的加减乘除运算
 * 解决精度问题问题
 */
public class DoubleCalc {

    public static double add2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static double divide2(double v1, double v2, int scale) {
        // A negative scale is rejected before any arithmetic.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "Parameter error");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The quotient is rounded half-up to scale decimal places, so divide2(1, 3, 2) gives 0.33.
        // A zero divisor throws ArithmeticException.
        return b1.divide(b2, scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
