/*
 * Controls an owned view by window focus: while active, applying a window records its focused
 * view, clears that focus and sets the owned view GONE; while inactive it only clears focus.
 * Deactivating afterwards makes the owned view INVISIBLE and passes the recorded view to
 * FocusHelper.restoreFocus.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class FocusViewController implements WindowApplier {
    public final View view;
    public boolean focused;
    public View focusedView;

    public FocusViewController(View view) {
        this.view = view;
    }

    public void setActive(boolean active) {
        this.focused = active;
        // Runs before the restore below, which sets INVISIBLE again.
        if (!active && view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.GONE);
        }
        if (!active && focusedView != null) {
            restoreView();
            focusedView = null;
        }
    }

    @Override
    public void applyWindow(Window window) {
        View current = window.getCurrentFocus();
        if (current == null) return;
        if (focused) focusAndHide(current);
        else {
            current.clearFocus();
        }
    }

    private void focusAndHide(View view) {
        focusedView = view;
        view.clearFocus();
        this.view.setVisibility(View.GONE);
    }

    private void restoreView() {
        view.setVisibility(View.INVISIBLE);
        FocusHelper.restoreFocus(focusedView);
    }
}
