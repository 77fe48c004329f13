/*
 * Keeps a decimal input to at most two digits after the point, and turns a leading point into
 * "0.".
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 小数输入框：开头的 "." 补成 "0."，小数点后最多两位
 */
public class EditTextWatcher implements TextWatcher {
    private final EditText editText;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            s.insert(0, "0");
            // Inserting fires this watcher again with the new text, so that call does the digit
            // check.
            return;
        }
        int dot = text.indexOf('.');
        // Example: for "1.2345" the dot is at 1 with four digits after it, so deleting from 4
        // leaves "1.23" and the cursor moves to the end.
        if (dot >= 0 && text.length() - dot - 1 > 2) {
            s.delete(dot + 3, text.length());
            editText.setSelection(s.length());
        }
    }
}
