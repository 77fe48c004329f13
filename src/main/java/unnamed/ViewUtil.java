/*
 * Static helpers for an activity's soft keyboard: one estimates from the window's visible frame
 * whether it is up, the other asks the input method service to hide it. Neither keeps any state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘：是否弹出（可见区域比根视图矮了三分之一以上），收起
 */
public class ViewUtil {

    public static boolean isSoftInputShown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // This compares the gap below the visible frame with a third of the decor height. On a
        // 2400 px root, a visible bottom of 1500 leaves 900, which is more than 800, so it reports
        // shown.
        return root.getHeight() - visible.bottom > root.getHeight() / 3;
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With no focused view, the decor view's window token is used, so the hide request
            // still names this window.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
