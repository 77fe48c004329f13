/*
 * Holds double approximations of e and pi; the empty methods only carry @SinceKotlin annotations.
 */
package unnamed;

import kotlin.SinceKotlin;

public final class MathConstants extends MathBase {
    public static final double E = 2.718281828459045;
    public static final double PI = 3.141592653589793;

    @SinceKotlin(version = "1.2")
    public static void eAnnotations() {}

    @SinceKotlin(version = "1.2")
    public static void piAnnotations() {}
}
