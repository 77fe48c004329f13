/*
 * A URL span whose link, color and underline all come from a SpanInfo, and which passes taps and
 * long presses to optional listeners. A tap goes to the click listener first, and URLSpan's
 * default handling runs only when there is no listener or it returns false. A long press counts as
 * handled only when a long-click listener exists and returns true.
 */
package com.pelvavex.richtext.spans;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import unnamed.LinkClickSpan;
import unnamed.SpanInfo;
import unnamed.UrlClickListener;
import unnamed.UrlLongClickListener;

@SuppressLint("ParcelCreator")
public class LongClickableURLSpan extends URLSpan implements LinkClickSpan {

    public final UrlClickListener clickListener;
    public final UrlLongClickListener longClickListener;
    public final SpanInfo spanInfo;

    public LongClickableURLSpan(SpanInfo spanInfo) {
        this(spanInfo, null, null);
    }

    public LongClickableURLSpan(SpanInfo spanInfo, UrlClickListener clickListener,
                         UrlLongClickListener longClickListener) {
        // spanInfo must not be null, because its URL is read here before any field is set.
        super(spanInfo.getUrl());
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.spanInfo = spanInfo;

    }


    /**
     * The copy shares the same spanInfo but has no listeners, so its taps fall through to
     * URLSpan's default handling and its long presses report false.
     */
    public LongClickableURLSpan copy() {
        return new LongClickableURLSpan(this.spanInfo, null, null);
    }

    @Override
    public void onClick(View widget) {
        if (clickListener == null || !clickListener.urlClicked(getURL())) {
            super.onClick(widget);
        }
    }

    @Override
    public boolean onLongClick(View widget) {
        return longClickListener != null && longClickListener.urlLongClick(getURL());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the paint takes only spanInfo's color and underline setting, not
        // the paint's own link color.
        ds.setColor(spanInfo.getColor());
        ds.setUnderlineText(spanInfo.isUnderlined());
    }
}
