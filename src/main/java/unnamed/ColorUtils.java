package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * A class containing utility methods related to colors.
 */
public class ColorUtils {

    /**
     * Combines the {@code color}'s RGB and {@code alpha} without taking into account the original
     * {@code color}'s alpha value. For example, {@code withAlpha(0xFFF00000, 0.5)} will return
     * {@code 0x7FF00000} which is the combination of the original RGB value {@code F00000}, and
     * alpha with {@code 50%} converted into the alpha channel byte {@code 0x7F}.
     *
     * This method is equivalent to {@code withAlphaOption(color, alpha, true)}. See {@link
     * #withAlphaOption(int, float, boolean)}.
     *
     * @param color The original color.
     * @param alpha The alpha value in range [0,1].
     * @return The combined ARGB value whose alpha equals {@code alpha}.
     * @see #withAlphaOption(int, float, boolean)
     */
    public static int withAlpha(@ColorInt int color, float alpha) {
        return withAlphaOption(color, alpha, true);
    }

    /**
     * Blends two colors together.
     *
     * @param color1 The first {@link ColorInt} to blend.
     * @param color2 The second {@link ColorInt} to blend.
     * @param ratio A float to indicate the ratio the 2 colors should be blended, clamped to [0,1].
     * @return The {@link ColorInt} that results from blending the two colors.
     */
    public static int blendColors(@ColorInt int color1, @ColorInt int color2, float ratio) {
        // Out-of-range ratios collapse to an endpoint: 0 or below yields color1, 1 or above yields
        // color2.
        float clampedRatio = FloatUtils.clamp(ratio, 0.0F, 1.0F);
        int alpha1 = Color.alpha(color1);
        // Each channel is c1 + (c2 - c1) * ratio, truncated toward zero. For example, red from 0
        // to 255 at ratio 0.5 gives 127.
        int a = (int) ((Color.alpha(color2) - alpha1) * clampedRatio) + alpha1;
        int red1 = Color.red(color1);
        int r = (int) ((Color.red(color2) - red1) * clampedRatio) + red1;
        int green1 = Color.green(color1);
        int g = (int) ((Color.green(color2) - green1) * clampedRatio) + green1;
        int blue1 = Color.blue(color1);
        return Color.argb(a, r, g, (int) ((Color.blue(color2) - blue1) * clampedRatio) + blue1);
    }

    /**
     * Converts a color int to an ARGB hex string, e.g. "#FFFF0000".
     *
     * @param value The color value to convert.
     * @return A string representing the color in hex.
     */
    public static String toHexString(@ColorInt int value) {
        // %08X always prints eight digits, so the alpha byte stays visible. Java prints a negative
        // int's bits as unsigned hex, so 0xFFFF0000 gives "#FFFF0000".
        return String.format("#%08X", value);
    }

    /**
     * Combines the {@code color}'s RGB and {@code alpha} according to the {@code ignoreOriginalAlpha}
     * option.
     *
     * <p>When {@code ignoreOriginalAlpha} is set to {@code false} (the combination/blend mode), the
     * method will combine the {@code color}'s original alpha channel value with {@code alpha}
     * linearly. For example, {@code withAlphaOption(0x80F00000, 0.2, false)} will return
     * {@code 0x19F00000}, where {@code alpha} 0.2 is combined with the original alpha channel byte
     * {@code 0x80}, and the RGB value {@code F00000} is left unchanged.
     *
     * <p>When {@code ignoreOriginalAlpha} is set to {@code true} (the replacement mode), the method
     * will replace {@code color}'s original alpha channel value with {@code alpha}. For example,
     * {@code withAlphaOption(0xF0F00000, 0.2, true)} will return {@code 0x33F00000}, where
     * {@code alpha} 0.2 replaces the original alpha channel {@code F0}, and the RGB value
     * {@code F00000} is left unchanged.
     *
     * @param color The original color.
     * @param alpha The alpha value in range [0,1].
     * @param ignoreOriginalAlpha {@code false} to combine {@code alpha} linearly with {@code color}'s
     *     original alpha channel value; {@code true} to replace {@code color}'s original alpha
     *     channel value with {@code alpha}.
     * @return The combined ARGB value based on {@code ignoreOriginalAlpha}'s value and {@code
     *     alpha}.
     */
    public static int withAlphaOption(@ColorInt int color, float alpha, boolean ignoreOriginalAlpha) {
        // The right shift is arithmetic, so the mask is needed. 0x80F00000 >> 24 is 0xFFFFFF80,
        // and masking leaves 0x80.
        int alphaBase = ignoreOriginalAlpha ? 255 : 0xFF & (color >> 24);
        // The cast truncates: 255 * 0.5 = 127.5 gives 0x7F. alpha is not clamped, so callers keep
        // it within [0,1].
        int newAlpha = (int) (alphaBase * alpha);
        // The low 24 bits carry RGB and are kept as they are.
        return (newAlpha << 24) | (0xFFFFFF & color);
    }

}
