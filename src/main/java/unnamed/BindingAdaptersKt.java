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
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Markup that passes the "<img" check is rendered through RichText with autoFix off and
     * fit_xy scaling. All other markup goes through Html.fromHtml.
     */
    @BindingAdapter("richText")
    public static final void setRichText(@NotNull TextView textView, @NotNull String str) {
        if (StringsKt.contains((CharSequence) str, (CharSequence) "<img", false)) {
            RichText.fromHtml(str).autoFix(false).scaleType(ImageHolder.ScaleType.fit_xy).into(textView);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(str));
        }
    }

    public static /* synthetic */ void setRichText$default(TextView textView, String str, int i, Object obj) {
        // When bit 2 of i is set, str was omitted and becomes the empty string.
        if ((i & 2) != 0) {
            str = "";
        }
        setRichText(textView, str);
    }

    public static /* synthetic */ void setClickableText$default(TextView textView, String str, List list, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            str = "";
        }
        setClickableText(textView, str, list, i);
    }

    /**
     * 可点击Clickable
     */
    @BindingAdapter(value = {"content", "keywords", "spColor"})
    public static final void setClickableText(@NotNull TextView textView, @NotNull String str, @Nullable List<String> list, int i) {
        // A null keyword list shows the content as is and leaves spColor unapplied.
        if (list == null) {
            textView.setText(str);
            return;
        }
        // Each non-empty keyword is appended as " #keyword" in list order. For example, "abc" with
        // ["x", "", "y"] becomes "abc #x #y".
        for (String next : list) {
            if (!TextUtils.isEmpty(next)) {
                str = str + " #" + next;
            }
        }

        // spColor only reaches EllipsizingTextView; other TextViews ignore it.
        if (textView instanceof EllipsizingTextView) {
            ((EllipsizingTextView) textView).setSpColor(i);
        }
        textView.setText(str);
    }

    @BindingAdapter(value = {"textContent", "textSpace"})
    public static final void setTextSpace(@NotNull TextView textView, @Nullable String str, int i) {
        // Null text is treated as empty.
        if (str == null) {
            str = "";
        }
        // A positive textSpace puts i filler characters before the text. For example, i = 2 and
        // "ab" give four characters, and the span below covers the first two.
        if (i > 0) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (i > 0) {
                int i2 = 0;
                do {
                    i2++;
                    spannableStringBuilder.append("\u6b63");
                } while (i2 < i);
            }
            spannableStringBuilder.append((CharSequence) str);
            // Color 0 has zero alpha, so the filler characters take up width but stay invisible.
            // This indents the text by i character widths.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0), 0, i, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableStringBuilder);
            return;
        }
        textView.setText(StringsKt.trim((CharSequence) str).toString());
    }

    @BindingAdapter({"num"})
    public static final void setNum(@NotNull TextView textView, int i) {
        String str;
        // Negative counts show "--" and counts below 10000 show as plain numbers. From 10000 up,
        // the count is shown in units of 10000 with one decimal and a "W" suffix: 12345 gives
        // "1.2W" and 10000 gives "1.0W".
        if (i < 0) {
            str = "--";
        } else if (i < 10000) {
            str = String.valueOf(i);
        } else {
            Object[] objArr = {Float.valueOf(((float) i) / 10000.0f)};
            String format = String.format("%.1f", Arrays.copyOf(objArr, objArr.length));
            str = format + "W";
        }
        textView.setText(str);
    }

    public static /* synthetic */ void setNum$default(TextView textView, int i, int i2, Object obj) {
        // An omitted count shows as "0".
        if ((i2 & 2) != 0) {
            i = 0;
        }
        setNum(textView, i);
    }

    public static /* synthetic */ void setChoiceColor$default(TextView textView, int i, ChoiceViewModel choiceViewModel, int i2, Object obj) {
        // An omitted exerciseType defaults to 0 and takes the i == 0 branch below.
        if ((i2 & 2) != 0) {
            i = 0;
        }
        setChoiceColor(textView, i, choiceViewModel);
    }

    @BindingAdapter(value = {"exerciseType", "choiceItem"})
    public static final void setChoiceColor(@NotNull TextView textView, int i, @NotNull ChoiceViewModel choiceViewModel) {
        Context context = textView.getContext();
        SubjectEntity subject = choiceViewModel.getSubject();
        String choice = choiceViewModel.getChoice();
        // A non-zero exerciseType colors the option against the right answer. With 0, the color
        // only reflects whether the user picked the option.
        if (i != 0) {
            // The right-answer check has to come before the user-answer check. A right option the
            // user picked shows as correct, and a right option left unpicked gets the right_answer
            // drawable with green text. Only a picked option that fails the right-answer check
            // reaches the error look.
            if (subject.getRightAnswer() != null) {
                String rightAnswer = subject.getRightAnswer();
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
            if (subject.getUserAnswerStr() != null) {
                String userAnswerStr = subject.getUserAnswerStr();
                if (StringsKt.contains((CharSequence) userAnswerStr, (CharSequence) choice, false)) {
                    textView.setBackgroundResource(R.drawable.circle_choice_error);
                    textView.setTextColor(context.getResources().getColor(com.pelvavex.live.R.color.white));
                    return;
                }
            }
            // Options that are neither right nor picked, or any option when both answer strings
            // are null, fall back to the unselected look.
            textView.setBackgroundResource(R.drawable.circle_choice_unselected);
            textView.setTextColor(context.getResources().getColor(R.color.exercise_choice_gray_color));
            return;
        }
        // Here the choice is matched as a whole element of the getUserAnswer list, not against an
        // answer string.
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

    public static /* synthetic */ void setCardColor$default(TextView textView, int i, SubjectItem subjectItem, int i2, Object obj) {
        // An omitted exerciseType defaults to 0 and takes the answer-list branch below.
        if ((i2 & 2) != 0) {
            i = 0;
        }
        setCardColor(textView, i, subjectItem);
    }

    @BindingAdapter(value = {"exerciseType", "cardItem"})
    public static final void setCardColor(@NotNull TextView textView, int i, @NotNull SubjectItem subjectItem) {
        Context context = textView.getContext();
        SubjectEntity subject = subjectItem.getSubject();
        // With a non-zero exerciseType the card follows isTrue. -1 is undone, 1 is correct, and
        // every other value, 0 included, shows as an error.
        if (i != 0) {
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
        // This uses the same mapping as the card: -1 undone, 1 correct, any other value error. The
        // text stays white in every case.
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

    public static /* synthetic */ void setTextViewUnderLine$default(TextView textView, boolean z, int i, Object obj) {
        // An omitted flag defaults to true, so the underline is applied.
        if ((i & 2) != 0) {
            z = true;
        }
        setTextViewUnderLine(textView, z);
    }

    @BindingAdapter({"underLine"})
    public static final void setTextViewUnderLine(@NotNull TextView textView, boolean z) {
        // The underline flag is added to or cleared from the existing paint flags; the other
        // flags are kept.
        if (z) {
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public static /* synthetic */ void setRefreshState$default(SmartRefreshLayout smartRefreshLayout, int i, int i2, Object obj) {
        // An omitted state defaults to 0.
        if ((i2 & 2) != 0) {
            i = 0;
        }
        setRefreshState(smartRefreshLayout, i);
    }

    @BindingAdapter({"state"})
    public static final void setRefreshState(@NotNull SmartRefreshLayout smartRefreshLayout, int i) {
        // Values outside 0 to 6 leave the layout untouched. States 0 and 1 make the same single
        // call.
        if (i == 0) {
            smartRefreshLayout.finishRefresh();
        } else if (i == 1) {
            smartRefreshLayout.finishRefresh();
        } else if (i == 2) {
            smartRefreshLayout.finishRefresh();
            // States 2, 4, 5 and 6 build a new footer on every binding and pass it with -1 and the
            // dpToPx result for 40. States 2 and 5 give both of the footer's setters the
            // color_theme value.
            BallPulseFooter ballPulseFooter = new BallPulseFooter(smartRefreshLayout.getContext());
            ballPulseFooter.setAnimatingColor(smartRefreshLayout.getContext().getResources().getColor(R.color.color_theme));
            ballPulseFooter.setNormalColor(smartRefreshLayout.getContext().getResources().getColor(R.color.color_theme));
            smartRefreshLayout.setRefreshFooter((RefreshFooter) ballPulseFooter, -1, ToastUtil.INSTANCE.dpToPx(smartRefreshLayout.getContext(), 40.0f));
            smartRefreshLayout.resetNoMoreData();
        } else if (i == 3) {
            smartRefreshLayout.finishLoadMore();
        } else if (i == 4) {
            smartRefreshLayout.resetNoMoreData();
            ClassicsFooter classicsFooter = new ClassicsFooter(smartRefreshLayout.getContext());
            // The ClassicsFooter in states 4 and 6 is given a null Drawable.
            classicsFooter.setProgressDrawable((Drawable) null);
            smartRefreshLayout.setRefreshFooter((RefreshFooter) classicsFooter, -1, ToastUtil.INSTANCE.dpToPx(smartRefreshLayout.getContext(), 40.0f));
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else if (i == 5) {
            BallPulseFooter ballPulseFooter2 = new BallPulseFooter(smartRefreshLayout.getContext());
            ballPulseFooter2.setAnimatingColor(smartRefreshLayout.getContext().getResources().getColor(R.color.color_theme));
            ballPulseFooter2.setNormalColor(smartRefreshLayout.getContext().getResources().getColor(R.color.color_theme));
            smartRefreshLayout.setRefreshFooter((RefreshFooter) ballPulseFooter2, -1, ToastUtil.INSTANCE.dpToPx(smartRefreshLayout.getContext(), 40.0f));
            smartRefreshLayout.resetNoMoreData();
        } else if (i == 6) {
            // State 6 runs the calls of state 4 with one extra c() call between b() and the footer
            // setup.
            smartRefreshLayout.resetNoMoreData();
            smartRefreshLayout.finishRefresh();
            ClassicsFooter classicsFooter2 = new ClassicsFooter(smartRefreshLayout.getContext());
            classicsFooter2.setProgressDrawable((Drawable) null);
            smartRefreshLayout.setRefreshFooter((RefreshFooter) classicsFooter2, -1, ToastUtil.INSTANCE.dpToPx(smartRefreshLayout.getContext(), 40.0f));
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    //textview 高亮
    public static final SpannableString generateSp(Context context, String str, List<String> list, int i) {
        // Spans go on a new SpannableString, so str itself is not altered. Each keyword is looked
        // for with a leading "#".
        SpannableString spannableString = new SpannableString(str);
        for (String next : list) {
            if (!TextUtils.isEmpty(next)) {
                String tag = "#" + next;
                int index = StringsKt.indexOf((CharSequence) str, tag, 0, false);
                // The loop runs while index is above -1. Each round spans tag.length() characters
                // from index and passes the span end as the next start offset. For example, index
                // 2 with tag "#x" gives a span of 2..4 and a next start of 4.
                while (index > -1) {
                    int length = tag.length() + index;
                    // The color argument i is a resource id, resolved through ContextCompat for
                    // every span.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, i)), index, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index = StringsKt.indexOf((CharSequence) str, tag, length, false);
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
        int size = extractPhoneNumbers.size();
        if (size != 0) {
            if (size != 1) {
                if (size == 2) {
                    // Every span is exactly 11 characters from the offset found for its number; an
                    // offset of 5 gives 5..16. Both offsets are looked up from 0. A tap fires
                    // ACTION_DIAL with that number, which opens the dialer without placing the
                    // call.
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
                            // -65536 is opaque red (0xFFFF0000), drawn underlined.
                            textPaint.setColor(-65536);
                            textPaint.setUnderlineText(true);
                        }
                    }, StringsKt.indexOf((CharSequence) str, extractPhoneNumbers.get(0), 0, false), StringsKt.indexOf((CharSequence) str, extractPhoneNumbers.get(0), 0, false) + 11, 33);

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
                    }, StringsKt.indexOf((CharSequence) str, extractPhoneNumbers.get(1), 0, false), StringsKt.indexOf((CharSequence) str, extractPhoneNumbers.get(1), 0, false) + 11, 33);
                    textView.setText(spannableString);
                } else {
                    textView.setText(str);
                }
            } else {
                SpannableString spannableString2 = new SpannableString(str);
                spannableString2.setSpan(new ClickableSpan() {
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
                }, StringsKt.indexOf((CharSequence) str, extractPhoneNumbers.get(0), 0, false), StringsKt.indexOf((CharSequence) str, extractPhoneNumbers.get(0), 0, false) + 11, 33);
                textView.setText(spannableString2);
            }
        } else {
            textView.setText(str);
        }
        // Without LinkMovementMethod the ClickableSpans would not receive taps. It is set in every
        // branch, including the plain one.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
