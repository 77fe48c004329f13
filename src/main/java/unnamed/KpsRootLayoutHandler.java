/*
 * Shows or hides the first ExpandableView under a root view when the root's height changes by at
 * least the minimum keyboard height: it shows the panel on a drop and hides it on a rise.
 * onHeightChanged compares each new height with a stored baseline.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class KpsRootLayoutHandler {
    public static final String TAG = "KPSRootLayoutHandler";
    public final int statusBarHeight;
    public final boolean translucent;
    public ExpandableView panel;
    public final View rootView;
    public int lastHeight;

    public KpsRootLayoutHandler(View rootView) {
        lastHeight = -1;
        this.rootView = rootView;
        statusBarHeight = StatusBarUtil.getStatusBarHeight(rootView.getContext());
        // The cast requires the view's context to be an Activity.
        translucent = WindowUtil.isTranslucentStatus((Activity) rootView.getContext());
    }

    @TargetApi(16)
    public void onHeightChanged(int widthMeasureSpec, int heightMeasureSpec) {
        Rect r = null;
        // With a translucent status bar and fitsSystemWindows, the visible frame height replaces
        // the argument; for example, top 60 and bottom 1900 give 1840.
        if (translucent && Build.VERSION.SDK_INT >= 16 && rootView.getFitsSystemWindows()) {
            r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            heightMeasureSpec = r.bottom - r.top;
        }

        if (heightMeasureSpec < 0) {
            return;
        }

        // Because lastHeight starts at -1, the first usable value only sets the baseline.
        if(lastHeight < 0) {
            lastHeight = heightMeasureSpec;
            return;
        }

        int value = lastHeight - heightMeasureSpec;
        if(value == 0) {
            return;
        }
        if(Math.abs(value) == statusBarHeight) {
            return;
        }
        // The baseline moves before the panel and minimum-height checks, so a small change is
        // still recorded; a change the size of the status bar is not.
        lastHeight = heightMeasureSpec;
        ExpandableView panel = findPanel(rootView);
        if(panel == null) {
            return;
        }

        if(Math.abs(value) < ScreenUtil.getMinKeyboardHeight(rootView.getContext())) {
            return;
        }

        // Visible height shrank
        if (value > 0) {
            panel.show();
            return;
        }

        // A rise hides the panel only when it is both expanded and visible.
        if(panel.isExpanded() && panel.isVisible()) {
            panel.hide();
        }
    }

    private ExpandableView findPanel(View view) {
        // The first panel found, searched depth-first with children in index order, is cached and
        // then returned no matter which view is passed.
        if(panel != null) {
            return panel;
        }
        if(view instanceof ExpandableView) {
            ExpandableView panel = (ExpandableView) view;
            this.panel = panel;
            return this.panel;
        } else if(view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                ExpandableView panel = findPanel(viewGroup.getChildAt(i));
                if (panel != null) {
                    this.panel = panel;
                    return this.panel;
                }
            }
        }
        return null;
    }
}
