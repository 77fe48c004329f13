/*
 * Sets a view's minimum height through instances built by a mode-based factory, and reads the
 * minimum height back with a reflection fallback on old platform levels.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.lang.reflect.Field;

public class MinHeightModifier extends TextStyleAdjusterBase {
    public MinHeightModifier(int value, int first, int second) {
        super(value, first, second);
    }

    /**
     * Mode 1 passes 32768 as the first flag, mode 2 passes it as the second, and mode 3 passes
     * neither. Any other mode returns null, so callers must check the result.
     */
    public static MinHeightModifier forMode(int value, int mode) {
        if (mode == 1) {
            return new MinHeightModifier(value, 32768, 0);
        }
        if (mode == 2) {
            return new MinHeightModifier(value, 0, 32768);
        }
        if (mode != 3) {
            return null;
        }
        return new MinHeightModifier(value, 0, 0);
    }

    @Override
    public void applyValue(View view, int value) {
        // Exceptions from setMinimumHeight are swallowed, leaving the view unchanged.
        try {
            view.setMinimumHeight(value);
        } catch (Exception unused) {
        }
    }

    @Override
    public int getFlag() {
        return 32768;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public static int getMinHeight(View view) {
        // Below API 16 the private mMinHeight field is read reflectively, and 0 is returned if the
        // field is absent or unreadable.
        if (Build.VERSION.SDK_INT >= 16) {
            return view.getMinimumHeight();
        }
        try {
            Field declaredField = View.class.getDeclaredField("mMinHeight");
            declaredField.setAccessible(true);
            return ((Integer) declaredField.get(view)).intValue();
        } catch (Exception unused) {
            return 0;
        }
    }
}
