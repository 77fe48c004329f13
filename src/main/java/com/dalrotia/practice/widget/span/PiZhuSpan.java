/*
 * Draws an annotation icon inline in text, vertically centred on the line's glyphs, and carries
 * the text, note and label strings set through its Builder. The Builder starts with empty strings,
 * a default icon and an offset of -10, and build hands its current values to the span constructor.
 * Each draw writes where the icon was placed into the public x and y fields, so those hold the
 * last drawn position.
 */
package com.dalrotia.practice.widget.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.dalrotia.exercise.R;

/**
 * 批注的 span
 */

public class PiZhuSpan extends ImageSpan {
    public float x;
    public float y;
    public String text;
    public String note;
    public String label;
    public int offset;

    public PiZhuSpan(Drawable b, Builder builder) {
        super(b);
        // Bounds are set to the intrinsic size because the drawable paints only inside its bounds,
        // and draw uses bounds.bottom as the icon height.
        b.setBounds(0,0,b.getIntrinsicWidth(),b.getIntrinsicHeight());
        text= builder.getText(builder);
        note= builder.getNote(builder);
        label= builder.getLabel(builder);
        offset= builder.getOffset(builder);
    }

    /**
     * @param canvas 绘制的画布
     * @param text   整个字符串文本
     * @param start  需要绘制的文本起始位置
     * @param end    需要绘制的文本终了位置
     * @param x      开始绘制的X坐标
     * @param top    行的顶部
     * @param y      baseline（不包括行距，也不包括降部）
     * @param bottom 一行的低端（包括行距和降部）
     * @param paint  结合上面参数就可以正常绘制了，也可以自己稍微调节
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centres the icon on the midpoint of ascent and descent around the baseline, with integer
        // division. For example baseline 100, ascent -30, descent 8 and a 20 px tall icon give
        // (108 + 70) / 2 - 10 = 79, and the default offset -10 moves it to 69.
        int transY = ((y + fm.descent + y + fm.ascent) / 2 - d.getBounds().bottom / 2);
        this.x = x;
        this.y = transY + offset;

        canvas.save();
        //将canvas的oxy坐标平移到imagespan的屏幕起始坐标
        canvas.translate(this.x, this.y);
        d.draw(canvas);
        canvas.restore();
    }

    public static final class Builder {
        public Context context;
        public String text;
        public String note;
        public String label;
        public int offset;
        public Drawable drawable;

        public Builder(Context context) {
            this.context = context;
            this.text = "";
            this.note = "";
            label = "";
            drawable = context.getResources().getDrawable(R.mipmap.ic_pizhu);
            // Pixels added to the centred y in draw; a negative value lifts the icon.
            offset = -10;
        }


        public static String getText(Builder builder) {
            return builder.text;
        }

        public static String getNote(Builder builder) {
            return builder.note;
        }

        public static String getLabel(Builder builder) {
            return builder.label;
        }

        public static int getOffset(Builder builder) {
            return builder.offset;
        }


        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        public Builder setDrawableRes(int res) {
            drawable = context.getResources().getDrawable(res);
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public PiZhuSpan build() {
            return new PiZhuSpan(drawable, this);
        }
    }
}
