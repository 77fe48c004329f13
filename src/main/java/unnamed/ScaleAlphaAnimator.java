/*
 * Pops a popup view in and out by scaling and fading it together around a pivot chosen from the
 * PopupAnimation value. initAnimator must run first: it collapses the view to zero scale and alpha
 * and defers setting the pivot until after layout. animateShow then grows the view to full size
 * with a slight overshoot, and animateDismiss shrinks it back to zero without one.
 */
package unnamed;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends PopupAnimator {
    public ScaleAlphaAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }


    /**
     * Uses the measured size, which is zero before layout. The centre pivot uses integer division,
     * so a view 301 px wide pivots at x 150.
     */
    private void setPivot() {
        switch (popupAnimation) {
            case ScaleAlphaFromCenter:
                targetView.setPivotX(targetView.getMeasuredWidth() / 2);
                targetView.setPivotY(targetView.getMeasuredHeight() / 2);
                break;
            case ScaleAlphaFromLeftTop:
                targetView.setPivotX(0);
                targetView.setPivotY(0);
                break;
            case ScaleAlphaFromRightTop:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(0);
                break;
            case ScaleAlphaFromLeftBottom:
                targetView.setPivotX(0);
                targetView.setPivotY(targetView.getMeasuredHeight());
                break;
            case ScaleAlphaFromRightBottom:
                targetView.setPivotX(targetView.getMeasuredWidth());
                targetView.setPivotY(targetView.getMeasuredHeight());
                break;
            // Any other animation value leaves the view's existing pivot untouched.
            default:
                break;
        }
    }


    @Override
    public void animateShow() {
        targetView.animate()
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(XPopup.getAnimationDuration())
                .setInterpolator(new OvershootInterpolator(1))
                .withLayer()
                .start();
    }

    @Override
    public void initAnimator() {
        targetView.setScaleX(0f);
        targetView.setScaleY(0f);
        targetView.setAlpha(0f);
        // Posting delays setPivot to a later turn of the main thread, after the view has had a
        // chance to be measured.
        targetView.post(new Runnable() {
            @Override
            public void run() {
                ScaleAlphaAnimator.applyInitialPivot(ScaleAlphaAnimator.this);
            }
        });
    }

    @Override
    public void animateDismiss() {
        targetView.animate()
                .scaleX(0f).scaleY(0f).alpha(0f)
                .setDuration(XPopup.getAnimationDuration())
                .setInterpolator(new FastOutSlowInInterpolator())
                .withLayer()
                .start();
    }

    public static void applyInitialPivot(ScaleAlphaAnimator scaleAlphaAnimator) {
        scaleAlphaAnimator.setPivot();
    }
}
