/*
 * Turns a range of a SpannableStringBuilder into an animated APNG span built from the frame files
 * listed under an asset folder, and redraws the host TextView whenever the animation calls back.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.pelvavex.module_playback.utils.AnimatedApngDrawableReplay;

import java.io.IOException;

public class ApngSpanHelper {
    public static void applyApngSpan(Context context, SpannableStringBuilder ssb, int startIndex, String content, String assetPath, TextView textView) {
        String[] files = null;
        AssetManager assetManager = context.getResources().getAssets();
        try {
            // If listing fails, the error is only printed and files stays null when it is passed
            // on.
            files = assetManager.list(assetPath);
        } catch(IOException e) {
            e.printStackTrace();
        }
        AnimatedApngDrawableReplay drawableReplay = new AnimatedApngDrawableReplay(context, assetPath, files, new AnimatedApngDrawableReplay.InvalidateCallback() {
            @Override
            public void onInvalidate() {
                // postInvalidate lets the redraw request come from a thread other than the UI
                // thread.
                textView.postInvalidate();
            }
        });
        ApngSpan span = new ApngSpan(drawableReplay);
        // The span runs from startIndex up to startIndex plus the content length, end excluded;
        // for example, start 4 with a 3-character content covers 4 to 7.
        ssb.setSpan(span, startIndex, (content.length() + startIndex), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
