/*
 * A header row that joins up to three tags with a separator string in one IconFontView, makes each
 * tag a tappable span, and shows an icon that switches the text between one truncated line and
 * wrapped lines. The layout_top views are inflated in the three-argument constructor, and the
 * other two constructors delegate to it. setTags builds the SpannableString and attaches spans
 * that look up the current listener when tapped and pass the matching id. It then installs the
 * link movement method and uses the measured text width to decide whether the toggle icon is
 * shown.
 */
package com.dalrotia.onlinesdk.weiget.topbtn;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.onlinesdk.R;

import unnamed.ToastUtils5;

public class TopLinearLayout extends LinearLayout {
    public IconFontView iconText;
    public Context context;
    public ImageView expandIcon;
    public LinearLayout textContainer;
    /**
     * Starts true. While it is true, the next toggle click lets the text wrap.
     */
    public boolean expanded = true;
    /**
     * Holds the last tag text that setTags built.
     */
    public SpannableString text;
    public OnTagTextClickListener listener;

    public TopLinearLayout(Context context) {
        this(context, null);
    }

    public void setOnTagTextClickListener(OnTagTextClickListener listener) {
        this.listener = listener;
    }

    public TopLinearLayout(Context context, @Nullable AttributeSet attrs) {
        // Passes defStyleAttr -1 to the three-argument constructor, which is where inflation
        // happens.
        this(context, attrs, -1);
    }

    private void initViews() {
        // Inflates with this layout as the root, so the returned view is this layout itself and
        // the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_top, this);
        iconText = view.findViewById(R.id.tv_font_text);


        expandIcon = view.findViewById(R.id.iv_expand);
        textContainer = view.findViewById(R.id.ll_text);
        // The first click (expanded is true) clears the flag, shows expand_up and lets the text
        // wrap. The next click shows expand_down and restores one line with an end ellipsis, and
        // clicks keep alternating after that.
        expandIcon.setOnClickListener(v -> {
            if (expanded) {
                expanded = false;
                expandIcon.setImageResource(R.mipmap.expand_up);
                setTextViewLines(true);
            } else {
                expanded = true;
                expandIcon.setImageResource(R.mipmap.expand_down);
                setTextViewLines(false);
            }
        });
    }

    public TopLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be stored before initViews runs, because inflation goes through it.
        this.context = context;
        initViews();
    }

    private void setTextViewLines(boolean expand) {
        if (expand) {
            iconText.setSingleLine(false);
        } else {
            // In the collapsed state, overflow is cut off with a trailing ellipsis instead of
            // wrapping.
            iconText.setSingleLine(true);
            iconText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public void setTags(@Nullable String first, @Nullable String second, @Nullable String third, int id1, int id2, int id3, @Nullable Integer dimens0) {
        // Text is chosen in this priority order: all three tags, first plus second, first plus
        // third, then first, third or second alone. For example, first "", second "B" and third
        // "C" gives just "C" with only a third-tag span. isEmpty is called on every argument, so
        // callers must pass empty strings, not null, for absent tags.
        boolean have3Tag = !first.isEmpty() && !second.isEmpty() && !third.isEmpty();
        if (have3Tag) {
            text = new SpannableString(String.format("%s%s%s%s%s", first, context.getString(R.string.right_arrow), second, context.getString(R.string.right_arrow), third));
        } else if (!first.isEmpty() && !second.isEmpty()) {
            text = new SpannableString(first + context.getString(R.string.right_arrow) + second);
        } else if (!first.isEmpty() && !third.isEmpty()) {
            text = new SpannableString(first + context.getString(R.string.right_arrow) + third);
        } else if (!first.isEmpty()) {
            text = new SpannableString(first);
        } else if (!third.isEmpty()) {
            text = new SpannableString(third);
        } else if (!second.isEmpty()) {
            text = new SpannableString(second);
        }
        // The span offsets assume the separator is one character long. For "Math", "Algebra" and
        // "Lines", the spans cover 0–4, 5–12 and 13–18, which skips the separators at indices 4
        // and 12.
        if (have3Tag) {
            // In the three-tag case, each tap shows a position toast before it notifies the
            // listener.
            text.setSpan(new TextClickableSpan(context) {
                @Override
                public void onClick(@NonNull View widget) {
                    ToastUtils5.show("position1");
                    // The listener is fetched when the tap happens, so a listener set after
                    // setTags still receives taps. If no listener is set, the tap only shows the
                    // toast.
                    if (getTagTextClickListener(TopLinearLayout.this) != null) {
                        getTagTextClickListener(TopLinearLayout.this).onFirstTagClick(id1);
                    }
                }
            }, 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new TextClickableSpan(context) {
                @Override
                public void onClick(@NonNull View widget) {
                    ToastUtils5.show("position2");
                    if (getTagTextClickListener(TopLinearLayout.this) != null) {
                        getTagTextClickListener(TopLinearLayout.this).onSecondTagClick(id2);
                    }
                }
            }, first.length() + 1, first.length() + second.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new TextClickableSpan(context) {
                @Override
                public void onClick(@NonNull View widget) {
                    ToastUtils5.show("position3");
                    if (getTagTextClickListener(TopLinearLayout.this) != null) {
                        getTagTextClickListener(TopLinearLayout.this).onThirdTagClick(id3);
                    }
                }
            }, first.length() + second.length() + 2, first.length() + second.length() + 2 + third.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!first.isEmpty() && !second.isEmpty()) {
            text.setSpan(new TextClickableSpan(context) {
                @Override
                public void onClick(@NonNull View widget) {
                    ToastUtils5.show("position1");
                    if (getTagTextClickListener(TopLinearLayout.this) != null) {
                        getTagTextClickListener(TopLinearLayout.this).onFirstTagClick(id1);
                    }
                }
            }, 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new TextClickableSpan(context) {
                @Override
                public void onClick(@NonNull View widget) {
                    if (getTagTextClickListener(TopLinearLayout.this) != null) {
                        getTagTextClickListener(TopLinearLayout.this).onSecondTagClick(id2);
                    }
                }
            }, first.length() + 1, first.length() + 1 + second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!first.isEmpty() && !third.isEmpty()) {
            // There is only one separator in this case, so the third tag's span starts at
            // first.length() + 1.
            text.setSpan(new TextClickableSpan(context) {
                @Override
                public void onClick(@NonNull View widget) {
                    if (getTagTextClickListener(TopLinearLayout.this) != null) {
                        getTagTextClickListener(TopLinearLayout.this).onFirstTagClick(id1);
                    }
                }
            }, 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new TextClickableSpan(context) {
                @Override
                public void onClick(@NonNull View widget) {
                    if (getTagTextClickListener(TopLinearLayout.this) != null) {
                        getTagTextClickListener(TopLinearLayout.this).onThirdTagClick(id3);
                    }
                }
            }, first.length() + 1, first.length() + 1 + third.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!first.isEmpty()) {
            text.setSpan(new TextClickableSpan(context) {
                @Override
                public void onClick(@NonNull View widget) {
                    if (getTagTextClickListener(TopLinearLayout.this) != null) {
                        getTagTextClickListener(TopLinearLayout.this).onFirstTagClick(id1);
                    }
                }
            }, 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!third.isEmpty()) {
            // A lone tag is the whole text, so its span starts at 0.
            text.setSpan(new TextClickableSpan(context) {
                @Override
                public void onClick(@NonNull View widget) {
                    if (getTagTextClickListener(TopLinearLayout.this) != null) {
                        getTagTextClickListener(TopLinearLayout.this).onThirdTagClick(id3);
                    }
                }
            }, 0, third.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!second.isEmpty()) {
            text.setSpan(new TextClickableSpan(context) {
                @Override
                public void onClick(@NonNull View widget) {
                    if (getTagTextClickListener(TopLinearLayout.this) != null) {
                        getTagTextClickListener(TopLinearLayout.this).onSecondTagClick(id2);
                    }
                }
            }, 0, second.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the spans would still be drawn, but taps would not reach
        // their onClick.
        iconText.setMovementMethod(LinkMovementMethod.getInstance());
        iconText.setText(text);
        // The width is measured with the view's own paint, so it reflects the icon font and the
        // current text size.
        TextPaint paint = this.iconText.getPaint();
        // For the check below: dimens0 1080 leaves 880, so text measuring 900 shows the icon and
        // text measuring 800 hides it. A dimens0 of 0 or less always hides it. INVISIBLE keeps the
        // icon's space in the row. When text is null, the icon keeps its previous visibility.
        if (text != null) {
            // Show the expand icon only when the text is wider than the available width
            if ((int) paint.measureText(text.toString()) > dimens0 - 200 && dimens0 > 0) {
                expandIcon.setVisibility(View.VISIBLE);
            } else {
                expandIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The anonymous spans use this static accessor to read the listener field of the given layout.
     */
    public static OnTagTextClickListener getTagTextClickListener(TopLinearLayout widget) {
        return widget.listener;
    }

    /**
     * Each callback receives the id passed to setTags for the tapped position.
     */
    public interface OnTagTextClickListener {
        void onFirstTagClick(int id1);

        void onSecondTagClick(int id2);

        void onThirdTagClick(int id3);
    }
}
