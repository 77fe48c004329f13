/*
 * Fixes the bar at five stars with whole-star steps and relays the platform rating callback to its
 * own listener type, passing itself as the bar.
 */
package com.dalrotia.onlinesdk.weiget.andratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * 星级评分条：评分变化时回调 OnRatingChangeListener
 */
public class AndRatingBar extends AppCompatRatingBar {
    private OnRatingChangeListener onRatingChangeListener;

    public AndRatingBar(Context context) {
        this(context, null);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1f);
        // This is the only platform listener; calling setOnRatingBarChangeListener again would
        // replace this relay and silence the custom listener.
        setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChanged(this, rating, fromUser);
            }
        });
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser);
    }
}
