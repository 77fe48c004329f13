/*
 * Shows a name preceded by a tag drawn as a filled rounded box. setTagText puts the tag text in
 * front of the name and covers that part with a TagSpan, which reserves room and paints the box
 * and the text itself.
 */
package com.dalrotia.homework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 名称前带一个圆角标签（状态）的文字
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param text      名称
     * @param tag       标签文字，画在名称前
     * @param textColor 标签文字颜色（颜色值）
     * @param bgColor   标签背景颜色（颜色值）
     */
    public void setTagText(String text, String tag, int textColor, int bgColor) {
        // A null name becomes empty, so the text never reads null.
        if (text == null) text = "";
        if (tag == null || tag.isEmpty()) {
            setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(tag + text);
        spannable.setSpan(new TagSpan(textColor, bgColor), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannable);
    }

    private final class TagSpan extends ReplacementSpan {
        private final int textColor;
        private final int bgColor;
        /**
         * 4dp converted to pixels from the view's display metrics, for example 12px at density 3.
         */
        private final float padding = getResources().getDisplayMetrics().density * 4;

        TagSpan(int textColor, int bgColor) {
            this.textColor = textColor;
            this.bgColor = bgColor;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Reserves the text width plus three paddings: two inside the box and one as a gap
            // before the name. For example, 40px of text with 12px padding gives 76px.
            return Math.round(paint.measureText(text, start, end) + padding * 3);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Saves the paint colour and restores it afterwards, because the same Paint goes on to
            // draw the rest of the line.
            int color = paint.getColor();
            float width = paint.measureText(text, start, end) + padding * 2;
            paint.setColor(bgColor);
            // The box spans the full line height from top to bottom, with a corner radius equal to
            // the padding.
            canvas.drawRoundRect(new RectF(x, top, x + width, bottom), padding, padding, paint);
            paint.setColor(textColor);
            canvas.drawText(text, start, end, x + padding, y, paint);
            paint.setColor(color);
        }
    }
}
