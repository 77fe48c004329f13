package unnamed;

import android.util.DisplayMetrics;
import android.view.Window;

/**
 * Size helpers of the picture editor's dialogs.
 */
public final class EditorUiUtil {

    private EditorUiUtil() {
    }

    /** The width and height in pixels of the screen the window is shown on ({0, 0} without a window). */
    public static Integer[] getWidthAndHeight(Window window) {
        if (window == null) {
            return new Integer[]{0, 0};
        }
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new Integer[]{metrics.widthPixels, metrics.heightPixels};
    }
}
