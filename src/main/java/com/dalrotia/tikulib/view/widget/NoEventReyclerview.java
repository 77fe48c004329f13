/*
 * A RecyclerView that lets a drag through only when it runs mainly sideways. Down and up events
 * always reach RecyclerView, while each move is passed on only if its horizontal distance from the
 * last down point is more than twice its vertical distance.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NoEventReyclerview extends RecyclerView {

    public NoEventReyclerview(@NonNull Context context) {
        super(context);
    }

    public NoEventReyclerview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoEventReyclerview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Position of the last ACTION_DOWN in view coordinates, used as the origin for every later
     * move check.
     */
    public float actionDownX;

    public float actionDownY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            actionDownX = event.getX();
            actionDownY = event.getY();
            return super.dispatchTouchEvent(event);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = event.getX();
            float moveY = event.getY();
            // For example, with a down at (0,0), a move to (30,10) passes since 30 > 20, while a
            // move to (30,20) is refused since 30 is not above 40.
            if (Math.abs(actionDownX - moveX) > Math.abs(actionDownY - moveY) * 2) {
                return super.dispatchTouchEvent(event);
            }
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            return super.dispatchTouchEvent(event);
        }
        // Any other action, such as a cancel or an extra pointer, is passed on to super.
        return super.dispatchTouchEvent(event);
    }
}
