/*
 * Turns a question's form and type into its Chinese title, formats scores, and builds an answer
 * paragraph as a SpannableStringBuilder. build colours each scoring range red and inserts one
 * space after it that carries a PiZhuSpan with the key text, the note and an optional "+score分"
 * label, plus a PiZhuClickableSpan so the mark can be tapped. getQuestionTitle,
 * getQuestionTypeName, buildText and buildAnswerText only forward to getTitle or build.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.shenlun.CaiFenDian;
import com.dalrotia.practice.widget.span.PiZhuSpan;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Question titles from form/type, and a paragraph of the user's answer with its scoring points
 * (采分点) coloured and a clickable 批注 mark after each one.
 */
public class SpanTextBuilder {

    /** form 1 单选, 2 多选, 3 判断, 5 不定项; form 4 (申论 subjective) by type. */
    public static String getTitle(int form, int type) {
        switch (form) {
            case 1:
                return "单选题";
            case 2:
                return "多选题";
            case 3:
                return "判断题";
            case 5:
                return "不定项选择题";
            case 4:
                // For form 4 only, the type picks the subjective title; types 5 and 9 both map to
                // 文章写作, and any other type to the generic 主观题.
                switch (type) {
                    case 1:
                        return "归纳概括";
                    case 2:
                        return "综合分析";
                    case 3:
                        return "提出对策";
                    case 4:
                        return "贯彻执行";
                    case 5:
                    case 9:
                        return "文章写作";
                    default:
                        return "主观题";
                }
            default:
                // An unknown form gives an empty title rather than null.
                return "";
        }
    }

    public static String getQuestionTitle(int form, int type) {
        return getTitle(form, type);
    }

    public static String getQuestionTypeName(int form, int type) {
        return getTitle(form, type);
    }

    /** Two decimals; null or unparsable input comes back unchanged. */
    public static String formatNumber(String number) {
        try {
            // For example "3" gives "3.00" and "1.5" gives "1.50", while "abc" or null throws and
            // comes back as it was passed in.
            return new DecimalFormat("0.00").format(Double.valueOf(number));
        } catch (Exception e) {
            return number;
        }
    }

    public static CharSequence build(Context context, CaiFenDian caiFenDian) {
        // Null text becomes empty, so every clamp below ends at 0 and each mark is inserted at
        // position 0.
        String content = caiFenDian.textContent == null ? "" : caiFenDian.textContent;
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // A copy, so sorting does not reorder the caller's list.
        ArrayList<CaiFenDian.InnerBean> beans = new ArrayList<>(caiFenDian.innerBeans);
        // Marks go in from the last one back, so inserting a mark leaves earlier offsets valid.
        Collections.sort(beans, new Comparator<CaiFenDian.InnerBean>() {
            @Override
            public int compare(CaiFenDian.InnerBean a, CaiFenDian.InnerBean b) {
                // Descending by end: the bean ending furthest along is handled first.
                return b.end - a.end;
            }
        });
        int color = context.getResources().getColor(R.color.exercise_ff4343);
        for (CaiFenDian.InnerBean bean : beans) {
            // Clamps use the original content length, which still holds because each later bean
            // ends no further along. For example, with length 10, start -2 and end 15 become 0 and
            // 10, and start 12 with end 5 becomes the empty range 10..10.
            int start = Math.max(0, Math.min(bean.start, content.length()));
            int end = Math.max(start, Math.min(bean.end, content.length()));
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The label appears only when showScore is set and a score exists; a score of "2"
            // gives "+2分", otherwise it is empty.
            String label = bean.showScore && bean.score != null ? "+" + bean.score + "分" : "";
            PiZhuSpan span = new PiZhuSpan.Builder(context)
                    .setText(bean.keyText == null ? "" : bean.keyText)
                    .setNote(bean.pizhu == null ? "" : bean.pizhu)
                    .setLabel(label)
                    .build();
            // The colour span is exclusive at both ends, so this space inserted at its end stays
            // outside the red range and only carries the mark.
            builder.insert(end, " ");
            builder.setSpan(span, end, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both spans cover the same single space: PiZhuSpan draws the mark and the clickable
            // span makes it tappable.
            builder.setSpan(new PiZhuClickableSpan(span), end, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static CharSequence buildText(Context context, CaiFenDian caiFenDian) {
        return build(context, caiFenDian);
    }

    public static CharSequence buildAnswerText(Context context, CaiFenDian caiFenDian) {
        return build(context, caiFenDian);
    }
}
