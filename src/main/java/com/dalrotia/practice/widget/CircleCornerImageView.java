/*
 * Draws its drawable clipped to a rounded rectangle by filling a round rect with a BitmapShader of
 * the image. onDraw turns the drawable into a bitmap, scales it uniformly so it covers the view,
 * and paints it with a 20-pixel corner radius. super.onDraw is never called, so ImageView's
 * scaleType and image matrix have no effect.
 */
package com.dalrotia.practice.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleCornerImageView extends ImageView {

    private BitmapShader shader;
    /**
     * Fixed in pixels, not scaled by display density.
     */
    private int cornerRadius = 20;
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();

    /**
     * 用来将drawable转换成bitmap
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1 and are rendered at the view's size; if that
        // size is also 0, createBitmap throws.
        int width = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 在重写的onDraw方法中，执行绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        Bitmap bitmap = toBitmap(drawable);
        // CLAMP repeats edge pixels wherever the scaled bitmap falls short of the view, which the
        // covering scale below prevents.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        /**
         * 下面是将原始bitmap等比例拉伸或缩小，针对于任意bitmap;
         * 如长图、小图、非正方形图等
         */
        if (!(bitmap.getWidth() == getWidth() && bitmap.getHeight() == getHeight())) {
            // 如果图片的宽或者高和view的宽高不匹配，计算出需要缩放的比例；
            // 缩放后的图片的宽高，至少有一个和view的宽高相等。
            float scaleW = getWidth() * 1.0f / bitmap.getWidth();
            float scaleH = getHeight() * 1.0f / bitmap.getHeight();
            // Taking the larger factor covers the view. A 100x100 bitmap in a 200x100 view gets
            // scale 2 and becomes 200x200; because the matrix has no translation, its lower half
            // falls outside the round rect.
            scale = Math.max(scaleW, scaleH);
        }
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        //画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。
        canvas.drawRoundRect((new RectF(0, 0, getWidth(), getHeight())), cornerRadius, cornerRadius, paint);
    }

    public CircleCornerImageView(Context context) {
        this(context, null);
    }

    public CircleCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setAntiAlias(true);// 设置边缘抗锯齿
    }
}
