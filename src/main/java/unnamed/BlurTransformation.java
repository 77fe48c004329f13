/*
 * Glide bitmap transformation that blurs an image. It shrinks the source by the sampling factor
 * into a pooled bitmap, blurs that with RenderScript, and falls back to StackBlur when
 * RenderScript fails. Equality, the hash and the disk cache key all come from radius and sampling,
 * so transformations with the same pair share cached results.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class BlurTransformation extends BaseBitmapTransform {
    public static final int VERSION = 1;
    /**
     * VERSION is part of the ID, so a different VERSION gives different hash codes and cache keys.
     */
    public static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation."
            + VERSION;

    public static final int DEFAULT_RADIUS = 25;
    public static final int DEFAULT_SAMPLING = 1;

    public final int radius;
    public final int sampling;

    public BlurTransformation() {
        this(DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius) {
        this(radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
                            @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division shrinks the size. For example, 800x600 with sampling 4 gives a 200x150
        // bitmap, and a width of 801 with sampling 2 gives 400.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        prepareBitmap(toTransform, bitmap);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source be drawn into the smaller
        // bitmap, and the filter flag smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // When RenderScript throws RSRuntimeException, StackBlur blurs the same scaled bitmap with
        // the same radius instead.
        try {
            return RenderScriptBlur.blur(context, bitmap, radius);
        } catch (RSRuntimeException e) {
            return StackBlur.blur(bitmap, radius,true);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, radius 25 and sampling 1 add 25000 + 10 to the hash of the ID.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the ID followed by radius and sampling as text; for example, radius 25 and
        // sampling 1 append "251".
        messageDigest.update((ID + radius + sampling).getBytes(Key.CHARSET));
    }
}
