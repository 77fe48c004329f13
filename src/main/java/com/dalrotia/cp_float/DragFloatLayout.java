/*
 * A LinearLayout that watches a touch gesture and, when the pointer is released near where it went
 * down, reports the release and the current position to a DragListener. ACTION_DOWN records the
 * start point and caches the parent's size. ACTION_MOVE leaves the layout where it is. ACTION_UP
 * measures the movement against clickDistance, and on a tap it sets moveEnabled to false before
 * calling onRelease. setMoveEnable is the only way to set moveEnabled back to true.
 */
package com.dalrotia.cp_float;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import io.reactivex.disposables.Disposable;

import unnamed.DensityUtils3;

public class DragFloatLayout extends LinearLayout {

    public int downX = 0, downY = 0, upX = 0, upY = 0;

    public int lastX;

    public int lastY;

    /**
     * Starts true and is set to false by each tap release. Only setMoveEnable restores it.
     */
    public boolean moveEnabled = true;

    public Disposable timerDisposable = null;

    public DragListener listener;

    public ViewGroup parentView;

    public int parentHeight;

    public int parentWidth;

    /**
     * Field initializers run after the LinearLayout constructor returns, so getContext() is
     * already set here. Each value is read once per instance from a dimension resource through
     * DensityUtils3.INSTANCE.dimenToPx.
     */
    public long clickDistance = DensityUtils3.INSTANCE.dimenToPx(getContext(), R.dimen.fab_click_distance);

    public final float marginTop = DensityUtils3.INSTANCE.dimenToPx(getContext(), R.dimen.fab_margin_top);

    public final float marginLeft = DensityUtils3.INSTANCE.dimenToPx(getContext(), R.dimen.fab_margin_left);

    public final float marginRight = DensityUtils3.INSTANCE.dimenToPx(getContext(), R.dimen.fab_margin_right);

    public final float marginBottom = DensityUtils3.INSTANCE.dimenToPx(getContext(), R.dimen.fab_margin_bottom);

    public DragFloatLayout(Context context) {
        super(context);
    }

    public DragFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
                    // Keeps a scrolling parent from intercepting the gesture. The cast throws
                    // ClassCastException if the parent is not a ViewGroup.
                    parent.requestDisallowInterceptTouchEvent(true);
                    parentView = (ViewGroup) parent;
                    parentHeight = parentView.getHeight();
                    parentWidth = parentView.getWidth();
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (moveEnabled) {
                    // Moving does not reposition this layout.
                }
            }
            break;

            case MotionEvent.ACTION_UP:
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                }
                upX = (int) event.getRawX();
                upY = (int) event.getRawY();
                // The larger of the horizontal and vertical distances between the down and up
                // points, compared below with clickDistance. Movement equal to clickDistance still
                // counts as a tap.
                long dx = Math.max(
                        Math.abs(Math.abs(upX) - Math.abs(downX)),
                        Math.abs(Math.abs(upY) - Math.abs(downY)));

                if (dx <= clickDistance) {
                    if (listener != null) {
                        // moveEnabled is cleared before the callback, so a listener that calls
                        // setMoveEnable(true) inside onRelease leaves the layout enabled.
                        setMoveEnable(false);
                        // The first argument is true when the raw release X is at or to the right
                        // of half the parent's width. With a width of 1080, X 540 passes true. The
                        // position passed is getX() and getY(), which are relative to the parent.
                        listener.onRelease(rawX >= (parentWidth/2),getX(),getY());
                    }

                }
                break;
            default:
                break;
        }

        return true;
    }

    public void setMoveEnable(boolean dragable) {
        moveEnabled = dragable;
    }

    public void setOnClickListener(DragListener listener) {
        this.listener = listener;
    }

    public interface DragListener {
        void onDrag(boolean left, float ratioX, float ratioY);
        void onRelease(boolean left, float xPos, float yPos);
    }

}
