/*
 * Data-binding adapters that turn bound values into display state on TextView, ImageView and
 * SmartRefreshLayout: image loading by url, HTML or rich text, tag-style keyword suffixes,
 * invisible indentation, compact counts, answer coloring for choices, cards and report items,
 * underline toggling, refresh and load-more footer states, and dialable phone spans. Each adapter
 * is static and keeps no state between calls, so the view is updated only from the arguments of
 * that call. The $default companions fill a parameter that bit 2 of mask marks as omitted and then
 * delegate to the matching adapter. generateSp builds keyword highlight spans for a text and
 * returns them without touching any view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.pelvavex.mini.R;
import com.pelvavex.mini.model.data.AnswerHistory;
import com.pelvavex.mini.model.data.SubjectEntity;
import com.pelvavex.mini.view.widget.EllipsizingTextView;
import com.bumptech.glide.Glide;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.ImageHolder;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Bindadaptor
 */
public final class BindingAdaptersKt {

    /**
     * The url goes to Glide unchanged, including null.
     */
    @BindingAdapter({"url"})
    public static final void bindUrl(@NotNull ImageView imageView, @Nullable String url) {
        // Glide.with ties the request to the view's context, and each call starts a new request
        // into the same ImageView, which replaces the earlier request for that view.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Markup that passes the "<img" check is rendered through RichText with autoFix off and
     * fit_xy scaling. All other markup goes through Html.fromHtml.
     */
    @BindingAdapter("richText")
    public static final void setRichText(@NotNull TextView textView, @NotNull String html) {
        // The check is case-sensitive (ignoreCase is false), so markup with "<IMG" takes the
        // Html.fromHtml path instead.
        if (StringsKt.contains((CharSequence) html, (CharSequence) "<img", false)) {
            RichText.fromHtml(html).autoFix(false).scaleType(ImageHolder.ScaleType.fit_xy).into(textView);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the flags overload is used with FROM_HTML_MODE_COMPACT; older
            // releases only offer the one-argument form.
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

    public static /* synthetic */ void setRichText$default(TextView textView, String html, int mask, Object obj) {
        // When bit 2 of mask is set, html was omitted and becomes the empty string.
        if ((mask & 2) != 0) {
            html = "";
        }
        setRichText(textView, html);
    }

    /**
     * Bit 2 of mask marks content as omitted; it becomes the empty string while keywords and
     * spColor pass through unchanged.
     */
    public static /* synthetic */ void setClickableText$default(TextView textView, String content, List keywords, int spColor, int mask, Object obj) {
        if ((mask & 2) != 0) {
            content = "";
        }
        setClickableText(textView, content, keywords, spColor);
    }

    /**
     * 可点击Clickable
     */
    @BindingAdapter(value = {"content", "keywords", "spColor"})
    public static final void setClickableText(@NotNull TextView textView, @NotNull String content, @Nullable List<String> keywords, int spColor) {
        // A null list shows content as it is, and spColor is not applied in this case.
        if (keywords == null) {
            textView.setText(content);
            return;
        }
        // Each keyword that is not null or empty is appended as a space, a "#" and the keyword, in
        // list order. For example, "Hi" with ["a", "", "b"] becomes "Hi #a #b".
        for (String next : keywords) {
            if (!TextUtils.isEmpty(next)) {
                content = content + " #" + next;
            }
        }

        // Only an EllipsizingTextView receives spColor; any other TextView just gets the joined
        // plain text, so spColor has no effect there.
        if (textView instanceof EllipsizingTextView) {
            ((EllipsizingTextView) textView).setSpColor(spColor);
        }
        textView.setText(content);
    }

    @BindingAdapter(value = {"textContent", "textSpace"})
    public static final void setTextSpace(@NotNull TextView textView, @Nullable String content, int textSpace) {
        if (content == null) {
            content = "";
        }
        // A positive textSpace puts textSpace filler characters before the text. For example, textSpace = 2 and
        // "ab" give four characters, and the span below covers the first two.
        if (textSpace > 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (textSpace > 0) {
                int i = 0;
                do {
                    i++;
                    spannableStringBuilder.append("\u6b63");
                } while (i < textSpace);
            }
            spannableStringBuilder.append((CharSequence) content);
            // Color 0 has zero alpha, so the filler characters take up width but stay invisible.
            // This indents the text by textSpace character widths.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0), 0, textSpace, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableStringBuilder);
            return;
        }
        // With textSpace zero or negative no filler is added and leading and trailing whitespace
        // is trimmed; the indented path above keeps content untrimmed.
        textView.setText(StringsKt.trim((CharSequence) content).toString());
    }

    @BindingAdapter({"num"})
    public static final void setNum(@NotNull TextView textView, int num) {
        String text;
        // Negative counts show "--", 0 to 9999 show as plain digits, and 10000 or more are divided
        // by 10000 and shown with one decimal and a "W" suffix.
        if (num < 0) {
            text = "--";
        } else if (num < 10000) {
            text = String.valueOf(num);
        } else {
            Object[] objArr = {Float.valueOf(((float) num) / 10000.0f)};
            // For example, 12345 gives 1.2345f, formatted as "1.2" and shown as "1.2W"; exactly
            // 10000 shows "1.0W". The format uses the default locale, so the decimal separator can
            // differ between devices.
            String format = String.format("%.1f", Arrays.copyOf(objArr, objArr.length));
            text = format + "W";
        }
        textView.setText(text);
    }

    /**
     * An omitted num becomes 0 and is shown as "0".
     */
    public static /* synthetic */ void setNum$default(TextView textView, int num, int mask, Object obj) {
        if ((mask & 2) != 0) {
            num = 0;
        }
        setNum(textView, num);
    }

    public static /* synthetic */ void setChoiceColor$default(TextView textView, int exerciseType, ChoiceViewModel choiceViewModel, int mask, Object obj) {
        // An omitted exerciseType defaults to 0 and takes the exerciseType == 0 branch below.
        if ((mask & 2) != 0) {
            exerciseType = 0;
        }
        setChoiceColor(textView, exerciseType, choiceViewModel);
    }

    @BindingAdapter(value = {"exerciseType", "choiceItem"})
    public static final void setChoiceColor(@NotNull TextView textView, int exerciseType, @NotNull ChoiceViewModel choiceViewModel) {
        Context context = textView.getContext();
        SubjectEntity subject = choiceViewModel.getSubject();
        String choice = choiceViewModel.getChoice();
        // With a nonzero exerciseType the choice is matched by substring against the rightAnswer
        // and userAnswerStr strings; with 0 it must equal an element of the userAnswer list.
        if (exerciseType != 0) {
            if (subject.getRightAnswer() != null) {
                String rightAnswer = subject.getRightAnswer();
                // Substring test: with rightAnswer "AC" and userAnswerStr "AB", choice "A" is in
                // both and gets the correct style, "C" is only in the right answer and gets the
                // right-answer style with green text, "B" is only in the user's answer and gets
                // the error style, and "D" falls through to unselected gray.
                if (StringsKt.contains((CharSequence) rightAnswer, (CharSequence) choice, false)) {
                    if (subject.getUserAnswerStr() != null) {
                        String userAnswerStr = subject.getUserAnswerStr();
                        if (StringsKt.contains((CharSequence) userAnswerStr, (CharSequence) choice, false)) {
                            textView.setBackgroundResource(R.drawable.circle_choice_correct);
                            textView.setTextColor(context.getResources().getColor(com.pelvavex.live.R.color.white));
                            return;
                        }
                    }
                    textView.setBackgroundResource(R.drawable.circle_choice_right_answer);
                    textView.setTextColor(context.getResources().getColor(R.color.exercise_choice_green_color));
                    return;
                }
            }
            // Reached when rightAnswer is null or does not contain the choice.
            if (subject.getUserAnswerStr() != null) {
                String userAnswerStr = subject.getUserAnswerStr();
                if (StringsKt.contains((CharSequence) userAnswerStr, (CharSequence) choice, false)) {
                    textView.setBackgroundResource(R.drawable.circle_choice_error);
                    textView.setTextColor(context.getResources().getColor(com.pelvavex.live.R.color.white));
                    return;
                }
            }
            textView.setBackgroundResource(R.drawable.circle_choice_unselected);
            textView.setTextColor(context.getResources().getColor(R.color.exercise_choice_gray_color));
            return;
        }
        // List membership uses equals, so only an exact element match selects the choice; a null
        // list leaves it unselected.
        if (subject.getUserAnswer() != null) {
            ArrayList<String> userAnswer = subject.getUserAnswer();
            if (userAnswer.contains(choice)) {
                textView.setBackgroundResource(R.drawable.circle_choice_selected);
                textView.setTextColor(context.getResources().getColor(com.pelvavex.live.R.color.white));
                return;
            }
        }
        textView.setBackgroundResource(R.drawable.circle_choice_unselected);
        textView.setTextColor(context.getResources().getColor(R.color.exercise_choice_gray_color));
    }

    /**
     * An omitted exerciseType becomes 0, which picks the userAnswer-based branch of setCardColor.
     */
    public static /* synthetic */ void setCardColor$default(TextView textView, int exerciseType, SubjectItem subjectItem, int mask, Object obj) {
        if ((mask & 2) != 0) {
            exerciseType = 0;
        }
        setCardColor(textView, exerciseType, subjectItem);
    }

    @BindingAdapter(value = {"exerciseType", "cardItem"})
    public static final void setCardColor(@NotNull TextView textView, int exerciseType, @NotNull SubjectItem subjectItem) {
        Context context = textView.getContext();
        SubjectEntity subject = subjectItem.getSubject();
        // A nonzero exerciseType colors by isTrue(): -1 gives the undo style, 1 the correct style,
        // and any other value the error style; text is white in every branch.
        if (exerciseType != 0) {
            if (subject.isTrue() == -1) {
                textView.setBackgroundResource(R.drawable.circle_choice_undo);
                textView.setTextColor(context.getResources().getColor(com.pelvavex.live.R.color.white));
            } else if (subject.isTrue() == 1) {
                textView.setBackgroundResource(R.drawable.circle_choice_correct);
                textView.setTextColor(context.getResources().getColor(com.pelvavex.live.R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.circle_choice_error);
                textView.setTextColor(context.getResources().getColor(com.pelvavex.live.R.color.white));
            }
        } else if (subject.getUserAnswer() == null || subject.getUserAnswer().size() <= 0) {
            // Type 0 only tells answered from unanswered: a null or empty userAnswer list shows
            // the undo style, and a list with any element shows the selected style.
            textView.setBackgroundResource(R.drawable.circle_choice_undo);
            textView.setTextColor(context.getResources().getColor(com.pelvavex.live.R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.circle_choice_selected);
            textView.setTextColor(context.getResources().getColor(com.pelvavex.live.R.color.white));
        }
    }

    @BindingAdapter({"reportItem"})
    public static final void setReportColor(@NotNull TextView textView, @NotNull com.pelvavex.mini.view.exercise.viewmodel.ReportItemViewModelWrapper reportItemModel) {
        Context context = textView.getContext();
        AnswerHistory history = reportItemModel.getAnswerHistory();
        // Same isTrue() mapping as the nonzero-type branch of setCardColor: -1 undo, 1 correct,
        // any other value error.
        if (history.isTrue() == -1) {
            textView.setBackgroundResource(R.drawable.circle_choice_undo);
            textView.setTextColor(context.getResources().getColor(com.pelvavex.live.R.color.white));
        } else if (history.isTrue() == 1) {
            textView.setBackgroundResource(R.drawable.circle_choice_correct);
            textView.setTextColor(context.getResources().getColor(com.pelvavex.live.R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.circle_choice_error);
            textView.setTextColor(context.getResources().getColor(com.pelvavex.live.R.color.white));
        }
    }

    /**
     * Unlike the other defaults here, an omitted underline becomes true, so the text is
     * underlined.
     */
    public static /* synthetic */ void setTextViewUnderLine$default(TextView textView, boolean underline, int mask, Object obj) {
        if ((mask & 2) != 0) {
            underline = true;
        }
        setTextViewUnderLine(textView, underline);
    }

    @BindingAdapter({"underLine"})
    public static final void setTextViewUnderLine(@NotNull TextView textView, boolean underline) {
        // The underline flag is added to or cleared from the existing paint flags; the other
        // flags are kept.
        if (underline) {
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * An omitted state becomes 0, which only finishes the refresh.
     */
    public static /* synthetic */ void setRefreshState$default(SmartRefreshLayout smartRefreshLayout, int state, int mask, Object obj) {
        if ((mask & 2) != 0) {
            state = 0;
        }
        setRefreshState(smartRefreshLayout, state);
    }

    @BindingAdapter({"state"})
    public static final void setRefreshState(@NotNull SmartRefreshLayout smartRefreshLayout, int state) {
        // States 0 and 1 both just end the refresh; any value outside 0 to 6 changes nothing.
        if (state == 0) {
            smartRefreshLayout.finishRefresh();
        } else if (state == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (state == 2) {
            // State 2 ends the refresh, installs a ball footer in the theme color and clears the
            // no-more-data flag so loading more is allowed again.
            smartRefreshLayout.finishRefresh();
            BallPulseFooter ballPulseFooter = new BallPulseFooter(smartRefreshLayout.getContext());
            ballPulseFooter.setAnimatingColor(smartRefreshLayout.getContext().getResources().getColor(R.color.color_theme));
            ballPulseFooter.setNormalColor(smartRefreshLayout.getContext().getResources().getColor(R.color.color_theme));
            // A width of -1 is ViewGroup.LayoutParams.MATCH_PARENT; the height is 40 dp converted
            // to pixels by ToastUtil.dpToPx.
            smartRefreshLayout.setRefreshFooter((RefreshFooter) ballPulseFooter, -1, ToastUtil.INSTANCE.dpToPx(smartRefreshLayout.getContext(), 40.0f));
            smartRefreshLayout.resetNoMoreData();
        } else if (state == 3) {
            // State 3 only ends a load-more and leaves the footer as it is.
            smartRefreshLayout.finishLoadMore();
        } else if (state == 4) {
            // State 4 swaps in a classic footer with no progress drawable; resetNoMoreData runs
            // first and finishLoadMoreWithNoMoreData last, so the layout ends in the no-more-data
            // state.
            smartRefreshLayout.resetNoMoreData();
            ClassicsFooter classicsFooter = new ClassicsFooter(smartRefreshLayout.getContext());
            classicsFooter.setProgressDrawable((Drawable) null);
            smartRefreshLayout.setRefreshFooter((RefreshFooter) classicsFooter, -1, ToastUtil.INSTANCE.dpToPx(smartRefreshLayout.getContext(), 40.0f));
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (state == 5) {
            // State 5 does what state 2 does except finishRefresh: it installs the ball footer and
            // resets the no-more-data flag.
            BallPulseFooter ballPulseFooter = new BallPulseFooter(smartRefreshLayout.getContext());
            ballPulseFooter.setAnimatingColor(smartRefreshLayout.getContext().getResources().getColor(R.color.color_theme));
            ballPulseFooter.setNormalColor(smartRefreshLayout.getContext().getResources().getColor(R.color.color_theme));
            smartRefreshLayout.setRefreshFooter((RefreshFooter) ballPulseFooter, -1, ToastUtil.INSTANCE.dpToPx(smartRefreshLayout.getContext(), 40.0f));
            smartRefreshLayout.resetNoMoreData();
        } else if (state == 6) {
            // State 6 does what state 4 does and also calls finishRefresh, so a running refresh
            // ends too.
            smartRefreshLayout.resetNoMoreData();
            smartRefreshLayout.finishRefresh();
            ClassicsFooter classicsFooter = new ClassicsFooter(smartRefreshLayout.getContext());
            classicsFooter.setProgressDrawable((Drawable) null);
            smartRefreshLayout.setRefreshFooter((RefreshFooter) classicsFooter, -1, ToastUtil.INSTANCE.dpToPx(smartRefreshLayout.getContext(), 40.0f));
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    //textview 高亮
    public static final SpannableString generateSp(Context context, String content, List<String> keywords, int colorRes) {
        // Spans go on a new SpannableString, so content itself is not altered. Each keyword is looked
        // for with a leading "#".
        SpannableString spannableString = new SpannableString(content);
        // Every occurrence of each "#keyword" gets both a color span and a bold span. A keyword
        // also matches as a prefix, so "#a" is colored inside "#ab".
        for (String next : keywords) {
            if (!TextUtils.isEmpty(next)) {
                String tag = "#" + next;
                int index = StringsKt.indexOf((CharSequence) content, tag, 0, false);
                while (index > -1) {
                    int length = tag.length() + index;
                    // The color argument colorRes is a resource id, resolved through ContextCompat for
                    // every span.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), index, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The next search starts at the end of the last match, so matches never
                    // overlap. For example, content "x #ab #ab" with keyword "ab" gets spans over
                    // 2..5 and 6..9.
                    index = StringsKt.indexOf((CharSequence) content, tag, length, false);
                }
            }
        }
        return spannableString;
    }

    //textview 高亮
    @BindingAdapter({"highlight"})
    public static final void setHighlightClickableText(@NotNull TextView textView, @NotNull String str) {
        // Only one or two numbers get clickable spans. An empty list, or three or more numbers,
        // show the text plain.
        List<String> extractPhoneNumbers = LogisticsUtil.INSTANCE.getPhoneList(str);
        // The list from getPhoneList is branched on by size; its entries are the strings searched
        // for in str and dialed on tap.
        int size = extractPhoneNumbers.size();
        if (size != 0) {
            if (size != 1) {
                if (size == 2) {
                    SpannableString spannableString = new SpannableString(str);
                    // Each span starts at the first occurrence of its number in str and covers
                    // exactly 11 characters from there. If a number appears twice in str, only its
                    // first occurrence is clickable.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NotNull View view) {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself. The number is read from the captured list
                            // when the span is tapped.
                            Intent intent = new Intent("android.intent.action.DIAL");
                            intent.setData(Uri.parse("tel:" + extractPhoneNumbers.get(0)));
                            textView.getContext().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NotNull TextPaint textPaint) {
                            super.updateDrawState(textPaint);
                            // -65536 equals Color.RED, so the span is drawn red and underlined on
                            // top of the default link styling set by super.
                            textPaint.setColor(-65536);
                            textPaint.setUnderlineText(true);
                        }
                    }, StringsKt.indexOf((CharSequence) str, extractPhoneNumbers.get(0), 0, false), StringsKt.indexOf((CharSequence) str, extractPhoneNumbers.get(0), 0, false) + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NotNull View view) {
                            Intent intent = new Intent("android.intent.action.DIAL");
                            intent.setData(Uri.parse("tel:" + extractPhoneNumbers.get(1)));
                            textView.getContext().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NotNull TextPaint textPaint) {
                            super.updateDrawState(textPaint);
                            textPaint.setColor(-65536);
                            textPaint.setUnderlineText(true);
                        }
                    }, StringsKt.indexOf((CharSequence) str, extractPhoneNumbers.get(1), 0, false), StringsKt.indexOf((CharSequence) str, extractPhoneNumbers.get(1), 0, false) + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                } else {
                    textView.setText(str);
                }
            } else {
                SpannableString spannableString = new SpannableString(str);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NotNull View view) {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + extractPhoneNumbers.get(0)));
                        textView.getContext().startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NotNull TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setColor(-65536);
                        textPaint.setUnderlineText(true);
                    }
                }, StringsKt.indexOf((CharSequence) str, extractPhoneNumbers.get(0), 0, false), StringsKt.indexOf((CharSequence) str, extractPhoneNumbers.get(0), 0, false) + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        } else {
            textView.setText(str);
        }
        // LinkMovementMethod lets taps reach the ClickableSpans; it is set in every branch,
        // including the plain-text ones.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
