package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Switches between a bottom panel (emotions) and the soft keyboard.
 */
public class PanelUtils {

    /**
     * Shows the panel and hides the keyboard.
     */
    public static void showPanel(View panel) {
        panel.setVisibility(View.VISIBLE);
        hideKeyboard(panel);
    }

    /**
     * Hides the panel and the keyboard.
     */
    public static void hidePanel(View panel) {
        panel.setVisibility(View.GONE);
        hideKeyboard(panel);
    }

    /**
     * Hides the panel and brings up the keyboard on focusView.
     */
    public static void hidePanel(View panel, View focusView) {
        panel.setVisibility(View.GONE);
        focusView.requestFocus();
        InputMethodManager imm = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
