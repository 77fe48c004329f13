/*
 * Builds styled text step by step in one shared SpannableStringBuilder. Each append call records
 * where its piece starts, and setForegroundColor then colours exactly that last piece. Images are
 * placed as an ImageSpan over a single space or over caller-given placeholder text, so the plain
 * string still holds a character at that spot. create returns the live builder itself, so later
 * calls keep changing what was returned.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * 富文本拼接：setForegroundColor 作用于最近一次 append 的文字
 */
public class ZGLSpanUtils {
    public final Context mContext;
    public final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * Start offset of the most recently added piece; every append method sets it before adding
     * text.
     */
    public int mLastStart;

    public ZGLSpanUtils(Context context) {
        this.mContext = context;
    }

    public ZGLSpanUtils append(CharSequence text) {
        mLastStart = mBuilder.length();
        mBuilder.append(text == null ? "" : text);
        return this;
    }

    public ZGLSpanUtils setForegroundColor(int color) {
        // Empty pieces are skipped: after append(null) or append("") the start equals the length,
        // so no span is set.
        if (mBuilder.length() > mLastStart) {
            mBuilder.setSpan(new ForegroundColorSpan(color), mLastStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * @param align ImageSpan 的对齐方式（0:bottom 1:baseline 2:center）
     */
    public ZGLSpanUtils appendImage(int resId, int align) {
        mLastStart = mBuilder.length();
        // ImageSpan needs at least one character to cover, so a space holds the image's place in
        // the text.
        mBuilder.append(" ");
        mBuilder.setSpan(new ImageSpan(mContext, resId, align), mLastStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 图片占用 placeholder 的位置，取文字时仍得到 placeholder
     */
    public ZGLSpanUtils appendImageAndPlaceholder(Bitmap bitmap, int align, String placeholder) {
        mLastStart = mBuilder.length();
        mBuilder.append(placeholder);
        // With a null bitmap the placeholder stays as plain text.
        if (bitmap != null) {
            mBuilder.setSpan(new ImageSpan(mContext, bitmap, align), mLastStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }
}
