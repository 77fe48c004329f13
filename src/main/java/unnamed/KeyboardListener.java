package unnamed;

/**
 * Hears the soft keyboard open (true) or close (false).
 */
public interface KeyboardListener {

    void onKeyboardChanged(boolean show);

    void onKeyboardHeightChanged(int height);

    int getHeight();
}
