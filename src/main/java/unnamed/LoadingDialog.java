/*
 * Builds a loading dialog in code, without a layout file: a rounded, translucent black column
 * holding a spinner and a text line that stays hidden until setLoadingText gives it text. Back
 * presses and outside taps cannot cancel it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal loading dialog: a spinner with an optional line of text.
 */
public class LoadingDialog extends Dialog {
    public final TextView mTvText;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16dp in pixels, for example 48 px at density 3; half of it becomes the corner radius.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        mTvText = new TextView(context);
        mTvText.setTextColor(Color.WHITE);
        mTvText.setVisibility(TextView.GONE);
        layout.addView(mTvText);
        setContentView(layout);
        setCancelable(false);
        if (getWindow() != null) {
            // Clearing the window's own background leaves only the rounded panel visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public LoadingDialog setLoadingText(CharSequence text) {
        mTvText.setText(text);
        // Null or empty text hides the line so the spinner sits alone; returning this allows
        // chained calls.
        mTvText.setVisibility(text == null || text.length() == 0 ? TextView.GONE : TextView.VISIBLE);
        return this;
    }
}
