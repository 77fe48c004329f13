/*
 * Checkable RelativeLayout that keeps a checked flag and adds an extra drawable state while that
 * flag is set, so background or child selectors can react to the checked state.
 */
package com.dalrotia.cp_filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class FilterCheckedLayout extends RelativeLayout implements Checkable {
    /**
     * The single state merged into the drawable state while the view is checked.
     */
    public static final int[] CHECKED_STATE_SET = {16842912};
    public boolean checked;

    public FilterCheckedLayout(Context context) {
        this(context, null);
    }

    public FilterCheckedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterCheckedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked2) {
        // Only a real change triggers a drawable-state refresh, so repeated calls with the same
        // value do nothing.
        if (checked2 != this.checked) {
            this.checked = checked2;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state can be merged in without overflowing the
        // array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
