/*
 * A NestedScrollView that forwards every scroll position change to one optional ScrollListener,
 * after the base class has handled the change.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class ExerciseNestedScrollView extends NestedScrollView {

    public ScrollListener scrollListener;

    public ExerciseNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public ExerciseNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExerciseNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class runs first, so the listener sees the already updated scroll state; l and
        // t are the new offsets, oldl and oldt the previous ones.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setCallback(ScrollListener callback) {
        scrollListener = callback;
    }

    /**
     * Receives the same four values the view gets in onScrollChanged.
     */
    public interface ScrollListener {

        /**
         * Scroll changed.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
