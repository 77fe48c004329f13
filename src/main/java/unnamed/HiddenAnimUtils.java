/*
 * Keeps no open or closed flag of its own. Each toggle reads the panel's visibility, animates the
 * arrow's rotation and the panel's height over 300 ms, and a closing run leaves the panel gone.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens and closes a panel by animating its height between 0 and a height in dp; the toggle view
 * (an arrow) turns over with it.
 */
public final class HiddenAnimUtils {
    private final View hideView;
    private final View toggleView;
    private final int height;

    private HiddenAnimUtils(Context context, View hideView, View toggleView, int heightDp) {
        this.hideView = hideView;
        this.toggleView = toggleView;
        // Converts dp to pixels rounded to the nearest whole pixel: 45 dp at density 1.5 gives
        // 67.5 + 0.5 = 68 px.
        this.height = (int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static HiddenAnimUtils create(Context context, View hideView, View toggleView, int heightDp) {
        return new HiddenAnimUtils(context, hideView, toggleView, heightDp);
    }

    public boolean isHidden() {
        return hideView.getVisibility() != View.VISIBLE;
    }

    public void toggle() {
        // GONE and INVISIBLE both count as hidden, so either state makes this call open the panel.
        final boolean open = isHidden();
        if (toggleView != null) {
            toggleView.animate().rotation(open ? 180f : 0f).setDuration(300).start();
        }
        if (open) {
            hideView.setVisibility(View.VISIBLE);
        }
        ValueAnimator animator = ValueAnimator.ofInt(open ? 0 : height, open ? height : 0);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams params = hideView.getLayoutParams();
            params.height = (int) a.getAnimatedValue();
            hideView.setLayoutParams(params);
            // The view is hidden only on the last frame of a close, once its height has reached 0.
            if (!open && a.getAnimatedFraction() == 1f) {
                hideView.setVisibility(View.GONE);
            }
        });
        animator.start();
    }
}
