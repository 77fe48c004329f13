/*
 * Hides a root view when the window focus changes to a focused view while the soft keyboard is up.
 * Once the keyboard is reported hidden, it brings the root view back and reopens the keyboard for
 * that view. The keyboard state must be supplied through setKeyboardVisible.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class KeyboardFocusHelper implements FocusHandler {

    public boolean keyboardVisible;
    public View focusedView;
    public final View rootView;

    public KeyboardFocusHelper(View rootView) {
        this.rootView = rootView;
    }

    public void setKeyboardVisible(boolean keyboardVisible) {
        this.keyboardVisible = keyboardVisible;
        // Runs before the restore step below. A root left INVISIBLE by an earlier restore becomes
        // GONE, while a pending restore then sets it INVISIBLE again.
        if (!keyboardVisible && rootView.getVisibility() == View.INVISIBLE) {
            rootView.setVisibility(View.GONE);
        }
        if (!keyboardVisible && focusedView != null) {
            restoreViewVisibility();
            focusedView = null;
        }
    }

    @Override
    public void onWindowFocusChanged(Window window) {
        View focused = window.getCurrentFocus();
        if (focused == null) {
            return;
        }
        if (keyboardVisible) {
            hideFocusedView(focused);
        } else {
            focused.clearFocus();
        }
    }

    private void hideFocusedView(View focused) {
        focusedView = focused;
        focusedView.clearFocus();
        rootView.setVisibility(View.GONE);
    }


    private void restoreViewVisibility() {
        rootView.setVisibility(View.INVISIBLE);
        ScreenUtil.showKeyboard(focusedView);
    }


}
