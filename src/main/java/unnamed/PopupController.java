/*
 * Contract for showing, hiding and anchoring a popup; Callback declares no methods.
 */
package unnamed;

import android.view.View;

public interface PopupController {
    void setCallback(Callback callback);

    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void show();

    public interface Callback {
    }
}
