package unnamed;

import android.view.MotionEvent;

/**
 * Implementations take raw MotionEvents and report gestures to the listener given to
 * setOnGestureListener.
 */
public interface TouchGestureHandler {

    /**
     * Process the touch event.
     *
     * @param event the touch event.
     */
    boolean onTouchEvent(MotionEvent event);

    boolean isScrollable();

    boolean isZoomable();

    /**
     * Set the on gesture listener.
     *
     * @param onGestureListener The gesture listener
     */
    void setOnGestureListener(GestureListener onGestureListener);

}
