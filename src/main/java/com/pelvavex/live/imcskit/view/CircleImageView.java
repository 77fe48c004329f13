/*
 * Supplies an oval shape for an image view. The instance getBitmap overrides the superclass method
 * and draws, at the view's current size, a black filled oval on a transparent ARGB bitmap.
 */
package com.pelvavex.live.imcskit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Description: 圆形头像
 */
public class CircleImageView extends BaseImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Bitmap getBitmap() {
        // Bitmap.createBitmap rejects a zero width or height, so this needs the view to be laid
        // out first.
        return getBitmap(getWidth(), getHeight());
    }

    public static Bitmap getBitmap(int width, int height) {
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // The oval fills the whole rectangle, so it is a circle only when width equals height;
        // 100x60 gives an ellipse.
        canvas.drawOval(new RectF(0, 0, width, height), paint); //画椭圆
        return bmp;
    }
}
