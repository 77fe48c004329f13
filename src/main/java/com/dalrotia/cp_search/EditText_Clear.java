/*
 * Shows the end drawable set in the layout only while the box holds text, and clears the text when
 * that icon is tapped. The constructor keeps the icon and hides it, then a TextWatcher shows or
 * hides it after each edit. onTouchEvent checks each finger lift against the icon's area at the
 * end edge.
 */
package com.dalrotia.cp_search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/** A search box whose clear icon (the end drawable) shows while it holds text and empties it when tapped. */
public class EditText_Clear extends AppCompatEditText {

    private Drawable clearIcon;

    public EditText_Clear(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 of the relative drawables is the end one; if the layout sets none, clearIcon is
        // null and no icon ever shows.
        clearIcon = getCompoundDrawablesRelative()[2];
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                showClear(s.length() > 0);
            }
        });
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawablesRelative();
        // The start, top and bottom drawables stay as they are.
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && (rtl ? event.getX() <= getPaddingLeft() + end.getIntrinsicWidth()
                        : event.getX() >= getWidth() - getPaddingRight() - end.getIntrinsicWidth())) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
