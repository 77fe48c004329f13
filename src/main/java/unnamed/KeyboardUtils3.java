/*
 * Static helpers around the system InputMethodManager: hide the soft keyboard for an activity's
 * focused view, focus an EditText and ask for the keyboard on it, or judge keyboard state from the
 * window's softInputMode.
 */
package unnamed;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils3 {
    public static void hideSoftInput(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        // Nothing is hidden when softInputMode is 2 or no view has focus, since the window token
        // is taken from the focused view.
        if (activity.getWindow().getAttributes().softInputMode != 2 && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        }
    }

    public static void showSoftInput2(EditText editText) {
        // Focusability is switched on first because requestFocus does nothing for a view that
        // cannot take focus, and showSoftInput then targets that view.
        if (!editText.isFocusable()) {
            editText.setFocusable(true);
        }
        if (!editText.isFocusableInTouchMode()) {
            editText.setFocusableInTouchMode(true);
        }
        editText.requestFocus();
        ((InputMethodManager) editText.getContext().getSystemService("input_method")).showSoftInput(editText, 0);
    }

    public static boolean isSoftInputShown(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        // The answer comes from the window's softInputMode alone: any value other than 2 reads as
        // shown.
        return activity.getWindow().getAttributes().softInputMode != 2;
    }
}
