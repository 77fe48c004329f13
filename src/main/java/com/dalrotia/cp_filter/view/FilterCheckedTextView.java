/*
 * Checkable text view that keeps a checked flag and adds an extra drawable state while that flag
 * is set, so text color or background selectors can react to being checked.
 */
package com.dalrotia.cp_filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

public class FilterCheckedTextView extends AppCompatTextView implements Checkable {
    /**
     * The single state merged into the drawable state while the view is checked.
     */
    public static final int[] CHECKED_STATE_SET = {16842912};
    public boolean checked;

    public FilterCheckedTextView(Context context) {
        this(context, null);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
