// Stand-in for uCrop 2.2.x (com.yalantis.ucrop), not served at that version (Central has 2.2.0 only, support-library based, other callback signature): only the members this app calls.
// Shows the picture loaded from a Uri (down-sampled to the max bitmap size), turned by its angle.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class TransformImageView extends ImageView {

    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected TransformImageListener mTransformImageListener;
    protected Bitmap mBitmap;
    protected Uri mOutputUri;
    protected float mAngle;
    private int mMaxBitmapSize;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        mTransformImageListener = listener;
    }

    /** 0 picks a size from the screen. */
    public void setMaxBitmapSize(int maxBitmapSize) {
        mMaxBitmapSize = maxBitmapSize;
    }

    /**
     * Decodes on the calling thread, so the listener hears of success or failure before this
     * returns, unlike uCrop, which loads the bitmap in a background task; a failed decode goes to
     * onLoadFailure and is not thrown.
     */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        mOutputUri = outputUri;
        int max = mMaxBitmapSize > 0 ? mMaxBitmapSize
                : Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (max > 0 && (options.outWidth / options.inSampleSize > max || options.outHeight / options.inSampleSize > max)) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IllegalArgumentException("Cannot decode " + imageUri);
            }
            mBitmap = bitmap;
            mAngle = 0;
            onImageChanged();
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadComplete();
            }
        } catch (Exception e) {
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadFailure(e);
            }
        }
    }

    public void postRotate(float deltaAngle) {
        mAngle = (mAngle + deltaAngle) % 360;
        onImageChanged();
        if (mTransformImageListener != null) {
            mTransformImageListener.onRotate(mAngle);
        }
    }

    /** The loaded picture turned by the current angle. */
    protected Bitmap getTurnedBitmap() {
        if (mAngle == 0) {
            return mBitmap;
        }
        // Each turn builds a new rotated bitmap and shows it, unlike uCrop, which turns the
        // picture through the view's image matrix.
        Matrix matrix = new Matrix();
        matrix.postRotate(mAngle);
        return Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
    }

    protected void onImageChanged() {
        setImageBitmap(getTurnedBitmap());
    }
}
