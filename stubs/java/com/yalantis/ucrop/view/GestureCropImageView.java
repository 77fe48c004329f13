// Stand-in for uCrop 2.2.x (com.yalantis.ucrop), not served at that version (Central has 2.2.0 only, support-library based, other callback signature): only the members this app calls.
// No gestures are followed here: the crop frame takes the picture's aspect ratio, so the crop is
// the whole (turned) picture, written to the output Uri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {

    OverlayView mOverlayView;
    private float mTargetAspectRatio;
    private float mMaxScaleMultiplier = 10;
    private long mImageToWrapCropBoundsAnimDuration = 500;
    private boolean mScaleEnabled = true;
    private boolean mRotateEnabled = true;

    public GestureCropImageView(Context context) {
        super(context);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        mMaxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        mImageToWrapCropBoundsAnimDuration = duration;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        mScaleEnabled = scaleEnabled;
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        mRotateEnabled = rotateEnabled;
    }

    /** 0 takes the picture's own aspect ratio. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        onImageChanged();
    }

    public void setImageToWrapCropBounds() {
        onImageChanged();
    }

    @Override
    protected void onImageChanged() {
        super.onImageChanged();
        if (mOverlayView != null && mBitmap != null) {
            boolean turned = Math.abs(mAngle) % 180 == 90;
            float ratio = turned ? mBitmap.getHeight() / (float) mBitmap.getWidth() : mBitmap.getWidth() / (float) mBitmap.getHeight();
            mOverlayView.setTargetAspectRatio(mTargetAspectRatio > 0 ? mTargetAspectRatio : ratio);
        }
    }

    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        if (mBitmap == null || mOutputUri == null) {
            callback.onCropFailure(new IllegalStateException("No image to crop"));
            return;
        }
        Bitmap result = getTurnedBitmap();
        // uCrop writes to the output Uri's path, as a file
        try (OutputStream out = new FileOutputStream(mOutputUri.getPath())) {
            result.compress(format, quality, out);
        } catch (Exception e) {
            callback.onCropFailure(e);
            return;
        }
        callback.onBitmapCropped(mOutputUri, 0, 0, result.getWidth(), result.getHeight());
    }
}
