// Stand-in for Sobot customer-service SDK (com.sobot.chat.widget.timePicker.lib), not served by any registry: only the members this app calls.
package com.sobot.chat.widget.timePicker.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The time picker's wheel: keeps the selected index and tells its listener when a scroll settles. */
public class SobotWheelView extends View {
    public enum ACTION {
        FLING
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public OnItemSelectedListener onItemSelectedListener;
    private int currentItem;

    public SobotWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** A scroll settles on the current item: redraw, then report the selection. */
    public void smoothScroll(ACTION action) {
        invalidate();
        onItemSelected();
    }

    public void onItemSelected() {
        if (onItemSelectedListener != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
            }, 200L);
        }
    }
}
