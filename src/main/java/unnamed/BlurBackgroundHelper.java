/*
 * Sets the target view's background to a blurred copy of sourceBitmap, optionally tinted with the
 * popup shadow color. The show and dismiss hooks do nothing, so the background changes only when
 * applyBlur is called and is not animated.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.lxj.xpopup.XPopup;

public class BlurBackgroundHelper extends BackgroundAnimator {
    public boolean applyTint = false;
    public FloatEvaluator evaluator = new FloatEvaluator();
    public Bitmap sourceBitmap;

    public BlurBackgroundHelper(View view) {
        super(view);
    }

    public BlurBackgroundHelper() {
    }

    @Override
    public void applyBlur() {
        // sourceBitmap must be assigned before this runs.
        Bitmap bitmap = BlurUtils.blur(targetView.getContext(), this.sourceBitmap, 25.0f, true);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(targetView.getResources(), bitmap);
        if (this.applyTint) {
            // SRC_OVER paints the shadow color over the blurred pixels, so a translucent color
            // darkens the image rather than replacing it.
            bitmapDrawable.setColorFilter(XPopup.getShadowBgColor(), PorterDuff.Mode.SRC_OVER);
        }
        targetView.setBackground(bitmapDrawable);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
