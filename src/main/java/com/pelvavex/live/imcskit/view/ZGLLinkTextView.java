/*
 * Every setText runs the text through Linkify for web urls. Each found URLSpan is replaced by a
 * ClickableSpan over the same range that offers the url to the LinkClickListener first and opens
 * it with ACTION_VIEW otherwise. Text without links is set unchanged.
 */
package com.pelvavex.live.imcskit.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that makes the web links of its text clickable. A click goes to the LinkClickListener
 * first; when it returns false (or none is set) the link opens in the browser.
 */
public class ZGLLinkTextView extends AppCompatTextView {
    public LinkClickListener mLinkClickListener;

    public ZGLLinkTextView(Context context) {
        super(context);
    }

    public ZGLLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinkClickListener(LinkClickListener listener) {
        mLinkClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A null text goes straight to the base class.
        if (text == null) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        // addLinks returns false when it finds no link. The movement method set by an earlier
        // linked text then stays in place.
        if (!Linkify.addLinks(spannable, Linkify.WEB_URLS)) {
            super.setText(text, type);
            return;
        }
        // The url and range are read before removeSpan, because afterwards the span has no
        // position.
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            final String url = span.getURL();
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The listener is read at click time, so one set after setText still applies.
                    if (mLinkClickListener != null && mLinkClickListener.onLinkClick(url)) {
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK lets the browser start even when the view's context is not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    widget.getContext().startActivity(intent);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Clicks on ClickableSpans reach onClick only through LinkMovementMethod.
        setMovementMethod(LinkMovementMethod.getInstance());
        // SPANNABLE keeps the spans on the text the view stores.
        super.setText(spannable, BufferType.SPANNABLE);
    }

    public interface LinkClickListener {
        /** True when the click was handled. */
        boolean onLinkClick(String url);
    }
}
