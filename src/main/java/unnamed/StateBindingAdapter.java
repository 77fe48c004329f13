package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

/**
 * Binding adapters of the state layout and of text fields.
 */
public final class StateBindingAdapter {
    private StateBindingAdapter() {
    }

    /** The state layer covers the page while it loads, is empty or failed; state 1 (content) hides it. */
    @BindingAdapter("state")
    public static void bindState(FrameLayout container, int state) {
        container.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
    }

    /** Puts the cursor after the bound text (length characters). */
    @BindingAdapter("textLength")
    public static void setTextLength(EditText editText, int length) {
        editText.setSelection(Math.min(length, editText.length()));
    }

    /** Colours the characters start..end of the text with a colour resource. */
    @BindingAdapter({"spanStart", "spanEnd", "spanColor"})
    public static void setColorSpan(TextView textView, int start, int end, int colorRes) {
        SpannableString text = new SpannableString(textView.getText());
        int to = Math.min(end, text.length());
        if (start < to) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), colorRes)), start, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
