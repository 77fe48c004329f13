/*
 * Draws a run of text as a span with an optional tiled underline bitmap beneath it and an optional
 * score string under the underline, using settings gathered by its Builder. The constructor copies
 * the Builder's values once, so later setter calls on the Builder do not reach a span already
 * built. getSize measures the spanned text and stores the result in width. draw uses width for the
 * underline length and for right-aligning the score, so it relies on an earlier getSize call with
 * the same paint.
 */
package com.dalrotia.practice.widget.span;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.dalrotia.exercise.R;

import unnamed.DisplayUtils;

/**
 * 分值的 span
 */

public class ScoreSpan extends DynamicDrawableSpan {
    public boolean colored;
    public boolean showUnderline;
    public BitmapDrawable underlineDrawable;
    public int height;
    public float offsetY;
    public int width;
    public boolean showScore;
    public String scoreText;
    public float textSize;
    public int color;
    public int spacing;

    public ScoreSpan(Builder builder) {
        colored = builder.getColored(builder);
        showUnderline = builder.getUnderline(builder);
        underlineDrawable = builder.getDrawable2(builder);
        height = builder.getHeight(builder);
        offsetY = builder.getOffsetY(builder);
        showScore = builder.getShowScore(builder);
        scoreText = builder.getScoreText(builder);
        textSize = builder.getTextSize(builder);
        color = builder.getColor2(builder);
        spacing = builder.getSpacing(builder);

        // REPEAT tiles the underline bitmap horizontally across the width set in draw instead of
        // stretching a single copy.
        underlineDrawable.setTileModeX(Shader.TileMode.REPEAT);
    }

    @Override
    public Drawable getDrawable() {
        return underlineDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Returns the plain text advance, so the span takes the room the text would take without
        // it; the value is kept in width for draw.
        width = (int) paint.measureText(text, start, end);
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();

        // 绘制文字
        if (colored) paint.setColor(color);
        // y is the baseline, so the text lands where unstyled text would; colored recolours only
        // this text, while the score below always uses color.
        float transY = y;
        String content = text.subSequence(start, end).toString();
        canvas.drawText(content, x, transY, paint);

        canvas.restore();
        //绘制下划线
        if (showUnderline) {
            canvas.save();
            //平移
            float transY2 = offsetY + transY;
            // The underline's top sits offsetY px below the baseline at the span's left edge; with
            // defaults it starts 3.5 px down, is 2 px tall and spans width.
            canvas.translate(x, transY2);
            underlineDrawable.setBounds(0, 0, width, height);
            //绘制下划线
            underlineDrawable.draw(canvas);
            canvas.restore();
        }
        //绘制分值
        if (showScore) {
            canvas.save();
            Rect rect = new Rect();
            // textSize is in dp and converted here, while height, offsetY and spacing are used as
            // raw pixels.
            paint.setTextSize(DisplayUtils.dpToPx(textSize));
            paint.setColor(color);
            paint.getTextBounds(scoreText, 0, scoreText.length(), rect);

            // At x 0 the score starts at the left edge; otherwise it is shifted so its right edge
            // meets the span's right edge, e.g. x 50, width 120 and a 40 px wide score put it from
            // 130 to 170. Its baseline sits rect.height() + offsetY + height + spacing below the
            // text baseline, 30.5 px with defaults and a 20 px tall score.
            if (x == 0) {
                canvas.translate(0, rect.height() + offsetY + height + spacing);
            } else {
                canvas.translate(width - rect.width(), rect.height() + offsetY + height + spacing);
            }
            canvas.drawText(scoreText, x, transY, paint);
            // reset clears the size and colour set above from the paint before it is used for
            // later text.
            paint.reset();
            canvas.restore();
        }

    }

    public static final class Builder {
        public Context context;
        public boolean colored;
        public boolean showUnderline;
        public BitmapDrawable underlineDrawable;
        public int height;
        public float offsetY;
        public boolean showScore;
        public String scoreText;
        public float textSize;
        public int color;
        public int spacing;

        public Builder(Context context) {
            this.context = context;
            colored = false;
            showUnderline = false;
            underlineDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_underline_red));
            height = 2;
            offsetY = 3.5f;
            showScore = false;
            scoreText = "";
            textSize = 9;
            color = context.getResources().getColor(R.color.exercise_cce3b30);
            spacing = 5;
        }


        public static boolean getColored(Builder builder) {
            return builder.colored;
        }

        public static boolean getUnderline(Builder builder) {
            return builder.showUnderline;
        }

        public static BitmapDrawable getDrawable2(Builder builder) {
            return builder.underlineDrawable;
        }

        public static int getHeight(Builder builder) {
            return builder.height;
        }

        public static float getOffsetY(Builder builder) {
            return builder.offsetY;
        }

        public static boolean getShowScore(Builder builder) {
            return builder.showScore;
        }

        public static String getScoreText(Builder builder) {
            return builder.scoreText;
        }

        public static float getTextSize(Builder builder) {
            return builder.textSize;
        }

        public static int getColor2(Builder builder) {
            return builder.color;
        }

        public static int getSpacing(Builder builder) {
            return builder.spacing;
        }

        public Builder setUnderline(boolean showUnderline) {
            this.showUnderline = showUnderline;
            return this;
        }

        public Builder setOffsetY(float offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setColored(boolean colored) {
            this.colored = colored;
            return this;
        }

        public Builder setDrawableRes(int res) {
            underlineDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), res));
            return this;
        }

        public Builder setScoreText(String score) {
            // The 分 suffix is added only here, so the default empty scoreText draws nothing even
            // when showScore is on.
            scoreText = score + "分";
            return this;
        }

        public Builder setShowScore(boolean showScore) {
            this.showScore = showScore;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder setColor(int color) {
            // Expects a color resource id, not a color value; it is resolved to a color int here.
            this.color = context.getResources().getColor(color);
            return this;
        }

        public ScoreSpan build() {
            return new ScoreSpan(this);
        }
    }
}
