/*
 * Two fixed color ints, parsed once from hex strings at class load.
 */
package unnamed;

import android.graphics.Color;

public class ColorConstants {
    public static final int COLOR_DARK_GRAY = Color.parseColor("#333333");
    public static final int COLOR_RED = Color.parseColor("#e60012");
}
