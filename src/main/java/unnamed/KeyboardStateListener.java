package unnamed;

/**
 * Told when the soft keyboard shows or hides, with its height in pixels.
 */
public interface KeyboardStateListener {
	void onKeyboardShowing(boolean isShowing, int height);
}
