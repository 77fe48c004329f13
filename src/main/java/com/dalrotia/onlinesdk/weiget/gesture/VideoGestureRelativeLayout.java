/*
 * Passes every touch to a GestureDetector and returns true, so this layout takes the whole touch
 * stream. scrollMode is the state shared by the detector callbacks and onTouchEvent. onDown clears
 * it, the first onScroll of a drag sets it, and finger up or cancel clears it again after
 * reporting the end of a seek. All callbacks go to the single VideoGestureListener, and with none
 * set, drags are left unclassified.
 */
package com.dalrotia.onlinesdk.weiget.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Player container that turns touches into player gestures: a vertical drag on the left half
 * changes brightness, on the right half the volume, a horizontal drag seeks (ended on finger up);
 * single and double taps are reported as such. Each drag keeps the kind decided by its first move.
 */
public class VideoGestureRelativeLayout extends RelativeLayout {

    /**
     * Drag kinds stored in scrollMode; NONE means the current drag has not been classified yet.
     */
    private static final int NONE = 0;
    private static final int BRIGHTNESS = 1;
    private static final int VOLUME = 2;
    private static final int FF_REW = 3;

    public VideoGestureListener videoGestureListener;
    private GestureDetector gestureDetector;
    private int scrollMode = NONE;

    public VideoGestureRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Reset at each new press, so every drag chooses its kind afresh.
                scrollMode = NONE;
                if (videoGestureListener != null) {
                    videoGestureListener.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // e1 can be null when the detector did not see the down event. With no listener,
                // the drag stays NONE and is ignored.
                if (e1 == null || videoGestureListener == null) {
                    return false;
                }
                if (scrollMode == NONE) {
                    // The test uses total displacement from the press point, not the distances of
                    // each call. A move of 40 px across and 10 px down is a seek. A move of 10
                    // across and 40 down, pressed at x=300 on a 1080 px wide view, is brightness
                    // because 300 < 540.
                    if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                        scrollMode = FF_REW;
                    } else if (e1.getX() < getWidth() / 2f) {
                        scrollMode = BRIGHTNESS;
                    } else {
                        scrollMode = VOLUME;
                    }
                }
                // Once set, the mode lasts for the rest of the drag, so a seek that later drifts
                // vertically is still reported as a seek.
                if (scrollMode == FF_REW) {
                    videoGestureListener.onFastForwardOrBackwardGesture(e1, e2, distanceX, distanceY);
                } else if (scrollMode == BRIGHTNESS) {
                    videoGestureListener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                } else {
                    videoGestureListener.onVolumeGesture(e1, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (videoGestureListener != null) {
                    videoGestureListener.onSingleTapGesture(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (videoGestureListener != null) {
                    videoGestureListener.onDoubleTapGesture(e);
                }
                return true;
            }
        });
    }

    public void setVideoGestureListener(VideoGestureListener videoGestureListener) {
        this.videoGestureListener = videoGestureListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first, so onDown can reset scrollMode and onScroll can set it before
        // the up/cancel check below reads it.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Only a seek gets an end callback; brightness and volume drags simply stop.
            if (scrollMode == FF_REW && videoGestureListener != null) {
                videoGestureListener.onEndFastForwardOrBackward(event);
            }
            scrollMode = NONE;
        }
        // Returning true for every event, including the down, keeps this view the target of the
        // rest of each gesture.
        return true;
    }

    public interface VideoGestureListener {
        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFastForwardOrBackwardGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onEndFastForwardOrBackward(MotionEvent e);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);

        void onDown(MotionEvent e);
    }
}
