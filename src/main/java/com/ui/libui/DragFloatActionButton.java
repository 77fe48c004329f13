/*
 * Lets an image view be dragged within its parent by adding the finger's offset from the down
 * point to the view's starting position. A gesture becomes a drag only after the finger has moved
 * farther than the system touch slop. Until then the view shows as pressed, and lifting without a
 * drag fires performClick.
 */
package com.ui.libui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating image button the user can drag anywhere inside its parent; a touch that does not
 * move counts as a click.
 */
public class DragFloatActionButton extends AppCompatImageView {

    /**
     * Raw screen coordinates are used because the view itself moves during a drag, which would
     * shift any coordinates relative to the view.
     */
    public float downRawX;
    public float downRawY;
    public float startX;
    public float startY;
    public boolean dragging;
    public final int touchSlop;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // This measures distance from the down point, not movement per event. With a slop
                // of 24px, moving 20px right and 16px down gives about 25.6px, which starts the
                // drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging && getParent() instanceof View) {
                    View parent = (View) getParent();
                    // Clamps x to the range from 0 to the parent width minus the view's own width.
                    // If the view is wider than its parent, that upper bound is negative and the
                    // max forces x to 0.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), startX + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), startY + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
