/*
 * Callback interface that receives touch gestures as raw MotionEvents. onSingleTap also reports
 * the confirmed flag.
 */
package unnamed;

import android.view.MotionEvent;

public interface GestureListener {


    void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void onDown(MotionEvent e);

    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    void onSingleTap(MotionEvent e, boolean confirmed);

}
