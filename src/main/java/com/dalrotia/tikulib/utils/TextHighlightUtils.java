/*
 * Colours every occurrence of each keyword, placing the spans on the plain-text form of HTML
 * content.
 */
package com.dalrotia.tikulib.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.dalrotia.tikulib.R;

import java.util.List;

public class TextHighlightUtils {

    /**
     * 把 content 中出现的每个关键词标成主题色
     */
    public static SpannableString getHighLightText(Context context, String content, List<String> words) {
        // Spans go on the tag-free text, so offsets match what is displayed and a tag never takes
        // part in a match.
        String text = Html.fromHtml(content).toString();
        SpannableString spannable = new SpannableString(text);
        int color = ContextCompat.getColor(context, R.color.tikusdk_color_main);
        for (String word : words) {
            // An empty word is skipped. indexOf would find it at every position and the loop would
            // never advance.
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            int index = text.indexOf(word);
            while (index >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), index, index + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so matches never overlap: "aa" in "aaaa" is
                // coloured at 0 and 2.
                index = text.indexOf(word, index + word.length());
            }
        }
        return spannable;
    }
}
