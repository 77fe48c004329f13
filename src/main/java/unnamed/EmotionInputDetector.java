/*
 * Switches one edit text between the soft keyboard and an emotion panel. Create it with
 * with(activity), then chain bindToEditText and setEmotionView before showing or hiding, because
 * both methods use those fields without null checks. Showing closes the keyboard and reveals the
 * panel; hiding does the reverse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Switches an input between the soft keyboard and an emotion panel: showing the panel hides the
 * keyboard, hiding it brings the keyboard back to the edit text.
 */
public class EmotionInputDetector {
    private final InputMethodManager inputManager;
    private View sendButton;
    private EditText editText;
    private View emotionLayout;

    private EmotionInputDetector(Activity activity) {
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector bindSendButton(View sendButton) {
        this.sendButton = sendButton;
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    public EmotionInputDetector setEmotionView(View emotionLayout) {
        this.emotionLayout = emotionLayout;
        return this;
    }

    public void showEmotionLayout() {
        // The keyboard is closed before the panel appears, so the two are never on screen
        // together.
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        emotionLayout.setVisibility(View.VISIBLE);
    }

    public void hideEmotionLayout() {
        // Returning when the panel is not visible keeps a stray hide call from raising the
        // keyboard.
        if (emotionLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        emotionLayout.setVisibility(View.GONE);
        // Focus comes first because showSoftInput only acts on the view that has input focus.
        editText.requestFocus();
        inputManager.showSoftInput(editText, 0);
    }
}
