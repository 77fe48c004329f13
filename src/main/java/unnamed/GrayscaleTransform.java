/*
 * Glide bitmap transformation that redraws the source into a pooled bitmap of the same size
 * through a zero-saturation color matrix, producing a grayscale copy. equals, hashCode and
 * updateDiskCacheKey all derive from the fixed ID, so Glide's caches treat every instance as the
 * same transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public class GrayscaleTransform extends BaseBitmapTransform {
    public static final String ID = "jp.wasabeef.glide.transformations.GrayscaleTransformation.1";
    public static final int VERSION = 1;

    public String toString() {
        return "GrayscaleTransformation()";
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // The target matches the source size, not outWidth and outHeight; a source whose config is
        // null gets an ARGB_8888 target.
        Bitmap bitmap2 = bitmapPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        prepareTarget(bitmap, bitmap2);
        Canvas canvas = new Canvas(bitmap2);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return bitmap2;
    }

    /**
     * Any instance equals any other, consistent with the constant hash.
     */
    public boolean equals(Object obj) {
        return obj instanceof GrayscaleTransform;
    }

    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Key.CHARSET));
    }
}
