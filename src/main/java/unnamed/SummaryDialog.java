/*
 * Builds a dialog in code: the summary goes in a padded TextView inside a ScrollView, so long
 * summaries scroll.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows a lesson review's summary text; tapping outside closes it.
 */
public class SummaryDialog extends Dialog {

    public SummaryDialog(Context context, String summary) {
        super(context);
        TextView text = new TextView(context);
        // Converts 16 dp to pixels, truncated; for example, density 1.5 gives 24.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(summary);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(text);
        setContentView(scroll);
        setCanceledOnTouchOutside(true);
    }
}
