package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * Prepares an activity for a panel that swaps with the soft keyboard: the window resizes for the
 * keyboard, and the panel starts hidden.
 */
public class PanelInitUtils {

    public static void attach(Activity activity, View panel) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        panel.setVisibility(View.GONE);
    }
}
