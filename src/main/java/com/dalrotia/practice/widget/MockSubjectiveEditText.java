/*
 * Subjective-answer input box whose getTextString returns the typed text, or an empty string when
 * the editable is null, so callers never get null.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 主观题作答输入框
 */
public class MockSubjectiveEditText extends AppCompatEditText {

    public MockSubjectiveEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextString() {
        return getText() == null ? "" : getText().toString();
    }
}
