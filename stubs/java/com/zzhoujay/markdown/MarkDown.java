// Stand-in for Markdown (com.zzhoujay.markdown), not served by Maven Central: only the members this app calls.
package com.zzhoujay.markdown;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/** Turns Markdown (headings, lists, quotes, code, bold, italic, links, images) into spans. */
public class MarkDown {
    /**
     * The textView argument is ignored and the Markdown is rewritten as HTML for Html.fromHtml, so
     * numbered lists and horizontal rules come out as plain lines; the Markdown library parses the
     * text itself into its own spans.
     */
    public static Spanned fromMarkdown(String source, Html.ImageGetter imageGetter, TextView textView) {
        StringBuilder html = new StringBuilder();
        boolean inCode = false;
        for (String line : (source == null ? "" : source).split("\n", -1)) {
            if (line.trim().startsWith("```")) {
                html.append(inCode ? "</tt><br>" : "<tt>");
                inCode = !inCode;
                continue;
            }
            if (inCode) {
                html.append(TextUtils.htmlEncode(line)).append("<br>");
                continue;
            }
            String text = inline(TextUtils.htmlEncode(line.trim()));
            int level = 0;
            while (level < text.length() && level < 6 && text.charAt(level) == '#') {
                level++;
            }
            if (level > 0 && text.length() > level && text.charAt(level) == ' ') {
                html.append("<h").append(level).append('>').append(text.substring(level + 1)).append("</h").append(level).append('>');
            } else if (text.startsWith("- ") || text.startsWith("* ") || text.startsWith("+ ")) {
                html.append("&#8226; ").append(text.substring(2)).append("<br>");
            } else if (text.startsWith("&gt; ")) {
                html.append("<blockquote>").append(text.substring(5)).append("</blockquote>");
            } else {
                html.append(text).append("<br>");
            }
        }
        return Html.fromHtml(html.toString(), imageGetter, null);
    }

    private static String inline(String s) {
        return s.replaceAll("!\\[([^\\]]*)\\]\\(([^)]+)\\)", "<img src=\"$2\" alt=\"$1\">")
                .replaceAll("\\[([^\\]]+)\\]\\(([^)]+)\\)", "<a href=\"$2\">$1</a>")
                .replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>")
                .replaceAll("\\*(.+?)\\*", "<i>$1</i>")
                .replaceAll("`(.+?)`", "<tt>$1</tt>");
    }
}
