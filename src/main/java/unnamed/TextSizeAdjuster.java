/*
 * Adjuster whose apply sets a TextView's text size in pixels and drops its font padding; create
 * maps tag 1, 2 or 3 to preset constructor arguments.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class TextSizeAdjuster extends TextStyleAdjusterBase {

    public TextSizeAdjuster(int sizePx, int styleType, int adjustTag) {
        super(sizePx, styleType, adjustTag);
    }

    /**
     * Any tag other than 1, 2 or 3 returns null, so callers must check the result. For example,
     * create(24, 2) builds new TextSizeAdjuster(24, 0, 4).
     */
    public static TextSizeAdjuster create(int sizePx, int adjustTag) {
        switch (adjustTag) {
            case 0x1:
                return new TextSizeAdjuster(sizePx, 4, 0);
            case 0x2:
                return new TextSizeAdjuster(sizePx, 0, 4);
            case 0x3:
                return new TextSizeAdjuster(sizePx, 0, 0);
        }
        return null;
    }

    @Override
    public void apply(View view, int baseFontSize) {
        // Views that are not TextViews are ignored, and the size applied is baseFontSize in raw
        // pixels.
        if (!(view instanceof TextView)) {
            return;
        }
        ((TextView) view).setIncludeFontPadding(false);
        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize);
    }

    @Override
    public int getType() {
        return 0x4;
    }

    @Override
    public boolean isDefault() {
        return false;
    }
}
