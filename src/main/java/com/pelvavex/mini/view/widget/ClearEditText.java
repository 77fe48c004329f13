/*
 * An edit text that keeps its end compound drawable in step with its content and focus.
 * updateClearMark puts the clear drawable in that slot or removes it, and it runs at construction,
 * on every text change and on every focus change. onTouchEvent treats a release over that end
 * region as a tap on the mark.
 */
package com.pelvavex.mini.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An input with a clear mark at its end: shown while it holds text and has focus, a tap on it
 * empties the input.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // Bounds are set by hand, as a square the size of the text, because setCompoundDrawables
        // uses the drawable's own bounds. A 42 px text size gives a 42 × 42 mark.
        clearDrawable.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        addTextChangedListener(this);
        updateClearMark();
    }

    private void updateClearMark() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // The start, top and bottom drawables are kept as they are, and only the end slot (index
        // 2) changes.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearMark();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the mark is shown. The hit area is the mark's
        // width, measured in from the right padding: with width 600, padding 24 and a 42 px mark,
        // any x above 534 clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // Emptying the text fires onTextChanged, which hides the mark again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearMark();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
