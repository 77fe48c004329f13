/*
 * Renders a double as text without trailing fractional zeros or a dangling decimal point.
 */
package unnamed;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class NumberFormatter {

    /**
     * 去掉小数末尾多余的0和小数点
     */
    @NotNull
    public static final String formatDouble(double d) {
        String valueOf = String.valueOf(d);
        // Only plain decimal forms are trimmed: 1.0 becomes 1, while 1.0E10 keeps its form.
        if (StringsKt.indexOf((CharSequence) valueOf, ".", 0, false) > 0
                && StringsKt.indexOf((CharSequence) valueOf, "E", 0, false) < 0) {
            valueOf = new Regex("0+?$").replace((CharSequence) valueOf, "");
            valueOf = new Regex("[.]$").replace((CharSequence) valueOf, "");
        }
        return valueOf;
    }

}
