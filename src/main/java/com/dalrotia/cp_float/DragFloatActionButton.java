/*
 * A LinearLayout that the user drags around inside its parent, kept within the parent's bounds,
 * which reports a tap as a request to snap to one side. ACTION_DOWN records the start point and
 * caches the parent's size. Each ACTION_MOVE shifts the view by the raw pointer movement since the
 * previous event and reports the new position. ACTION_UP compares the end point with the start
 * point to decide whether the gesture was a tap. Results go to the ActionListener2 set through
 * setOnClickListener, and every touch event is consumed.
 */
package com.dalrotia.cp_float;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import io.reactivex.disposables.Disposable;

public class DragFloatActionButton extends LinearLayout {

    public final long clickDelay = 500;
    /**
     * Largest movement, in raw pixels on either axis, that still counts as a tap. For example, 8
     * px right and 3 px down is a tap, while 11 px on one axis is not.
     */
    public final long clickSlop = 10;

    /**
     * Raw screen coordinates of the last ACTION_DOWN and ACTION_UP, used only to measure the
     * gesture's total movement.
     */
    public int downX = 0, downY = 0, upX = 0, upY = 0;

    /**
     * Raw coordinates of the previous event. Moves are applied as the difference from these, so
     * the view follows the finger step by step.
     */
    public int lastX;

    public int lastY;

    public boolean dragEnabled = false;

    /**
     * Disposed on ACTION_UP if it is still active. This class never assigns it, so it stays null
     * unless other code sets it.
     */
    public Disposable disposable = null;

    public ViewGroup parentView;

    /**
     * parentHeight and parentWidth are captured on each ACTION_DOWN and stay 0 until the first
     * touch, which would clamp moves to the view's own negative size.
     */
    public int parentHeight;

    public int parentWidth;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                ViewParent parent = getParent();

                lastX = rawX;
                downX = rawX;
                lastY = rawY;
                downY = rawY;

                if (parent != null) {
                    // Stops a scrolling parent from taking over the gesture partway through the
                    // drag. The cast that follows throws ClassCastException if the parent is not a
                    // ViewGroup.
                    parent.requestDisallowInterceptTouchEvent(true);
                    parentView = (ViewGroup) parent;
                    parentHeight = parentView.getHeight();
                    parentWidth = parentView.getWidth();
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Example: lastX 100 and rawX 112 move the view 12 px right from its current
                // getX().
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                float tmpX = getX() + dx;
                float tmpY = getY() + dy;

                // Limit the horizontal range.
                if (tmpX < 0) {
                    tmpX = 0;
                } else if (tmpX > parentWidth - getWidth()) {
                    tmpX = parentWidth - getWidth();
                }

                // Limit the bottom height.
                int bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60,getResources().getDisplayMetrics());
                // The same clamp applies vertically, from 0 to parentHeight minus the view height.
                if (tmpY < 0) {
                    tmpY = 0;
                } else if (tmpY > parentHeight - getHeight()) {
                    tmpY = parentHeight - getHeight();
                }
                setX(tmpX);
                setY(tmpY);
                // These must be updated after every move, or the next delta would be measured from
                // an older point and the view would jump.
                lastX = rawX;
                lastY = rawY;
                if (listener != null) {
                    listener.onPositionChanged(tmpX,tmpY);
                }
            }
            break;

            case MotionEvent.ACTION_UP:
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                upX = (int) event.getRawX();
                upY = (int) event.getRawY();
                // The larger of the horizontal and vertical distances between the down and up
                // points. Raw coordinates on screen are not negative, so the inner abs calls do
                // not change them.
                long dx = Math.max(
                        Math.abs(Math.abs(upX) - Math.abs(downX)),
                        Math.abs(Math.abs(upY) - Math.abs(downY)));

                if (dx <= clickSlop) {
                    if (listener != null) {
                        // The side is chosen by comparing the raw release X with half the parent's
                        // width. With a width of 1080, X 540 gives onSnap(false) and X 539 gives
                        // onSnap(true). Raw X is a screen coordinate, so this matches the parent
                        // only when the parent starts at the screen's left edge.
                        if (rawX >= (parentWidth/2)) {
                            listener.onSnap(false);

                        } else {
                            listener.onSnap(true);
                        }

                    }


                }
                break;
            default:
                break;
        }

        // Returning true for ACTION_DOWN is what makes the later MOVE and UP events of the gesture
        // reach this view.
        return true;
    }

    public ActionListener2 listener;

    /**
     * An overload with a different parameter type, so it leaves View's own OnClickListener
     * untouched.
     */
    public void setOnClickListener(ActionListener2 listener) {
        this.listener = listener;
    }
    public interface ActionListener2 {
        void onSnap(boolean left);
        void onPositionChanged(float xPos, float yPos);
    }



}
