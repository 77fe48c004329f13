package unnamed;

import android.view.View;

/**
 * Told when the input field of a chat screen gains or loses focus.
 */
public interface EditFocusChangeListener {
	void onFocusChange(View focusView, boolean hasFocus);
}
