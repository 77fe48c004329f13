/*
 * Converts markdown text into a Spanned with MarkDown.fromMarkdown, passing the TextView given at
 * construction and null as the second argument.
 */
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

import com.zzhoujay.markdown.MarkDown;

public class MarkdownTextParser implements TextParser {
    public TextView textView;

    public MarkdownTextParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Spanned parse(String text) {
        return MarkDown.fromMarkdown(text, null, textView);
    }
}
