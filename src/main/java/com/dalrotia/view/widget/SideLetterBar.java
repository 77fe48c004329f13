/*
 * Draws a vertical index bar from a caller-supplied list of strings spaced evenly from top to
 * bottom. A touch or drag maps the finger's y position to an index, reports that entry to the
 * listener, marks it selected and shows it in an optional overlay TextView. Lifting or cancelling
 * clears the selection and hides the overlay. selectedIndex links touch handling to drawing, and
 * with no list set the bar draws nothing and lets touches pass.
 */
package com.dalrotia.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalrotia.common.R;

import java.util.ArrayList;

public class SideLetterBar extends View {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
    public OnLetterChangedListener listener;

    public ArrayList<String> letters;
    /**
     * -1 means no entry is selected.
     */
    public int selectedIndex = -1;

    public Paint paint = new Paint();
    public TextView overlayView;
    public boolean touching = false;

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideLetterBar(Context context) {
        super(context);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false passes touches on when there is nothing to pick.
        if (letters == null || letters.size() == 0) return false;
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        final OnLetterChangedListener listener = this.listener;
        // Float division maps y to a cell: height 260, 26 entries and y 105 give 10.5, so 10.
        // Slightly above the top, e.g. -0.5, truncates to 0, while -2 or any value of size or more
        // fails the range check below.
        final int c = (int) (y / getHeight() * letters.size());
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // The listener fires only when the cell changes, so a drag within one cell reports
                // once. Without a listener the selection and overlay are not updated either.
                if (oldSelectedIndex != c && listener != null) {
                    if (c >= 0 && c < letters.size()) {
                        listener.onLetterChanged(letters.get(c));
                        selectedIndex = c;
                        invalidate();
                        if (overlayView != null) {
                            overlayView.setVisibility(View.VISIBLE);
                            overlayView.setText(letters.get(c));

                        }
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (oldSelectedIndex != c && listener != null) {
                    if (c >= 0 && c < letters.size()) {
                        listener.onLetterChanged(letters.get(c));
                        selectedIndex = c;
                        invalidate();
                        if (overlayView != null) {
                            overlayView.setVisibility(View.VISIBLE);
                            overlayView.setText(letters.get(c));

                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Resetting to -1 lets the next press on the same entry fire again.
                selectedIndex = -1;
                invalidate();
                if (overlayView != null)
                    overlayView.setVisibility(View.GONE);
                break;
        }
        // The gesture is always consumed once entries exist, even when the touch falls outside
        // every cell.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            canvas.drawColor(Color.TRANSPARENT);
        }
        if (letters != null && letters.size() > 0) {
            int height = getHeight();
            int width = getWidth();
            // Integer division leaves extra pixels at the bottom: height 265 with 26 entries gives
            // cells of 10, and entry i has its baseline at 10*i + 5.
            int singleHeight = height / letters.size();

            for (int index = 0; index < letters.size(); index++) {
                paint.setTextSize(getResources().getDimension(R.dimen.common_dpsize_12));
                paint.setColor(getResources().getColor(R.color.common_c7d829a));
                paint.setAntiAlias(true);
                if (index == selectedIndex) {
                    paint.setColor(getResources().getColor(R.color.common_c7d829a));
                }
                float xPos = width / 2  - paint.measureText(letters.get(index)) / 2;
                float yPos = singleHeight * index + singleHeight / 2;
                canvas.drawText(letters.get(index), xPos, yPos, paint);
                // Resetting clears all paint settings, so they are set again at the top of each
                // pass.
                paint.reset();
            }
        }
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setOverlay(TextView textView) {
        overlayView = textView;
    }

    /**
     * Stores the caller's list itself and does not redraw, so the new entries appear on the next
     * draw.
     */
    public void setIndex(ArrayList<String> index) {
        this.letters = index;
    }
}
