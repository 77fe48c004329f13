/*
 * Ties the soft keyboard to the first EditText in a fragment's view and tells registered listeners
 * when it is shown or hidden. The Builder collects listener lists, and build hands those same
 * lists to the helper. The constructor finds the EditText and hooks its focus and click events, so
 * gaining focus or a tap calls showKeyboard. hidePanelAndKeyboard and handleBackPressed close it
 * again, and keyboardShowing keeps the open and close paths from repeating notifications.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches a chat screen between its input field with the soft keyboard and nothing: built for a
 * fragment, it watches the first EditText of the fragment's view and tells the listeners when the
 * field gains focus (keyboard) or is closed again (none).
 */
public class PanelHelper {
	/**
	 * These are the Builder's own lists, not copies, so listeners added to the Builder after build
	 * still receive events.
	 */
	public final List<KeyboardStateListener> keyboardListeners;
	public final List<EditFocusChangeListener> focusListeners;
	public final List<View.OnClickListener> clickListeners;
	public final List<PanelChangeListener> panelListeners;
	public EditText editText;
	/**
	 * Changed only by showKeyboard and hidePanelAndKeyboard.
	 */
	public boolean keyboardShowing;

	PanelHelper(Builder builder) {
		keyboardListeners = builder.keyboardListeners;
		focusListeners = builder.focusListeners;
		clickListeners = builder.clickListeners;
		panelListeners = builder.panelListeners;
		// getView is null before the fragment's view is created, so build must come after that.
		// Otherwise editText stays null and no listeners are attached.
		View root = builder.fragment.getView();
		editText = root == null ? null : findEditText(root);
		if (editText != null) {
			// This replaces any focus listener already set on the field, and the click listener
			// below replaces any earlier click listener.
			editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					for (EditFocusChangeListener l : focusListeners) {
						l.onFocusChange(v, hasFocus);
					}
					// Losing focus only notifies the focus listeners; closing the keyboard is left
					// to hidePanelAndKeyboard.
					if (hasFocus) {
						showKeyboard();
					}
				}
			});
			editText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (View.OnClickListener l : clickListeners) {
						l.onClick(v);
					}
					showKeyboard();
				}
			});
		}
	}

	/**
	 * Depth-first search in child order: the view itself is checked first, then each child's
	 * subtree, so an EditText earlier in the layout wins over a later one.
	 */
	private static EditText findEditText(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				EditText found = findEditText(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	void showKeyboard() {
		// The flag makes repeated focus and click events notify listeners only once per opening.
		if (keyboardShowing) {
			return;
		}
		keyboardShowing = true;
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, 0);
		for (KeyboardStateListener l : keyboardListeners) {
			l.onKeyboardShowing(true, 0);
		}
		for (PanelChangeListener l : panelListeners) {
			l.onKeyboard();
		}
	}

	/** Closes the keyboard; the listeners hear onNone when it was showing. */
	public void hidePanelAndKeyboard() {
		// Both guards make this a no-op when nothing was opened or no field was found, so
		// listeners never hear onNone twice in a row.
		if (!keyboardShowing || editText == null) {
			return;
		}
		keyboardShowing = false;
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		// Clearing focus means the next focus gain fires the focus listener again and reopens the
		// keyboard.
		editText.clearFocus();
		for (KeyboardStateListener l : keyboardListeners) {
			l.onKeyboardShowing(false, 0);
		}
		for (PanelChangeListener l : panelListeners) {
			l.onNone();
		}
	}

	/** Back closes the keyboard first: true when it did. */
	public boolean handleBackPressed() {
		// Returning false lets the caller go on with its normal back handling.
		if (!keyboardShowing) {
			return false;
		}
		hidePanelAndKeyboard();
		return true;
	}

	public static class Builder {
		final Fragment fragment;
		final List<KeyboardStateListener> keyboardListeners = new ArrayList<>();
		final List<EditFocusChangeListener> focusListeners = new ArrayList<>();
		final List<View.OnClickListener> clickListeners = new ArrayList<>();
		final List<PanelChangeListener> panelListeners = new ArrayList<>();

		public Builder(Fragment fragment) {
			this.fragment = fragment;
		}

		public Builder addKeyboardStateListener(KeyboardStateListener listener) {
			keyboardListeners.add(listener);
			return this;
		}

		public Builder addEditFocusChangeListener(EditFocusChangeListener listener) {
			focusListeners.add(listener);
			return this;
		}

		public Builder addViewClickListener(View.OnClickListener listener) {
			clickListeners.add(listener);
			return this;
		}

		public Builder addPanelChangeListener(PanelChangeListener listener) {
			panelListeners.add(listener);
			return this;
		}

		public Builder setLogEnabled(boolean enabled) {
			return this;
		}

		public Builder setContentScrollEnabled(boolean enabled) {
			return this;
		}

		public PanelHelper build() {
			return new PanelHelper(this);
		}
	}
}
