/*
 * Lays a layer over a video that watches every touch with a GestureDetector without taking the
 * touch from the views inside it. dispatchTouchEvent feeds each event to the detector first and
 * then dispatches it normally. On a double tap, the detector's callback adds a temporary icon at
 * the finger, animates it away and removes it, and then calls the listener if one is set.
 */
package com.pelvavex.mini.view.widget.likeButton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Covers a video; a double tap pops a heart where the finger is and reports it as a "love"
 * (like). Single taps go on to the views below.
 */
public class LoveLayout extends FrameLayout {

    public interface OnLoveClickListener {
        void onLoveClick();
    }

    private OnLoveClickListener loveClickListener;
    /**
     * Built once in the constructor, so every event passed to dispatchTouchEvent reaches the same
     * detector and it can pair two taps.
     */
    private final GestureDetector detector;

    public LoveLayout(Context context) {
        this(context, null);
    }

    public LoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showHeart(e.getX(), e.getY());
                if (loveClickListener != null) {
                    loveClickListener.onLoveClick();
                }
                // The detector's result is ignored in dispatchTouchEvent, so returning true here
                // does not stop the taps from reaching child views.
                return true;
            }
        });
    }

    public void setLoveClickListener(OnLoveClickListener listener) {
        loveClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before normal dispatch. Children still get both taps of a double tap, because the
        // detector's result is discarded.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void showHeart(float x, float y) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(android.R.drawable.btn_star_big_on);
        // 80 dp in pixels, for example 240 px at density 3.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        // Centers the icon on the touch point. With x = 500 and size 240, its left edge is at 380.
        heart.setX(x - size / 2f);
        heart.setY(y - size / 2f);
        addView(heart, params);
        // Over 600 ms, the icon grows to 1.5 times its size, fades to transparent and rises by its
        // own height.
        heart.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).translationYBy(-size).setDuration(600L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Each heart removes itself when its animation ends, so repeated double
                        // taps do not leave views behind.
                        removeView(heart);
                    }
                }).start();
    }
}
