package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps a screen's content above the soft keyboard: the content's first child is resized to the
 * part of the window left visible whenever that part changes.
 */
public final class ContentViewHelper {
    private ContentViewHelper() {
    }

    public static void attach(View contentView) {
        if (!(contentView instanceof FrameLayout) || ((FrameLayout) contentView).getChildCount() == 0) {
            return;
        }
        final View child = ((FrameLayout) contentView).getChildAt(0);
        final int[] lastHeight = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            int usable = visible.bottom - visible.top;
            if (usable != lastHeight[0]) {
                int full = child.getRootView().getHeight();
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // More than a quarter of the screen hidden: the keyboard is up.
                params.height = full - usable > full / 4 ? usable : ViewGroup.LayoutParams.MATCH_PARENT;
                child.requestLayout();
                lastHeight[0] = usable;
            }
        });
    }
}
