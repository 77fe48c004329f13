/*
 * Keeps spaces out of a text field through a single input filter.
 */
package com.dalrotia.tikulib.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * 禁止输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                // A null return keeps the input as typed. Otherwise the space-free copy is
                // inserted instead, so pasting "a b" inserts "ab".
                return text.contains(" ") ? text.replace(" ", "") : null;
            }
        };
        // The new array replaces any filters set on the field earlier.
        editText.setFilters(new InputFilter[]{filter});
    }
}
