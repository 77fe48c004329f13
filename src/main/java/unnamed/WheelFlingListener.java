/*
 * Turns fling gestures into wheel scrolling.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pelvavex.module_order.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheel) {
        this.wheelView = wheel;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only the vertical velocity reaches the wheel; horizontal velocity is ignored, and
        // returning true marks the fling as consumed.
        wheelView.fling(velocityY);
        return true;
    }
}
