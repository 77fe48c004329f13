/*
 * Regroups whatever is typed into 3-4-4 blocks after every edit. The watcher strips the spaces,
 * puts one back before the fourth and eighth characters, and writes the result back only when it
 * differs from the current text.
 */
package com.pelvavex.module_order.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A phone number field that shows the number grouped as "138 0013 8000".
 */
public class SeparatorPhoneEditView extends AppCompatEditText {

    /**
     * True only while the watcher is rewriting the text, so the afterTextChanged call that the
     * rewrite itself fires returns at once instead of recursing.
     */
    public boolean formatting;

    public SeparatorPhoneEditView(Context context) {
        this(context, null);
    }

    public SeparatorPhoneEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 13 is 11 digits plus the two inserted spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                // Only spaces are removed, so any other character the phone keyboard allows still
                // takes a position. For 13800138000 the loop gives 138 0013 8000.
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i == 3 || i == 7) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped);
                    formatting = false;
                }
            }
        });
    }
}
