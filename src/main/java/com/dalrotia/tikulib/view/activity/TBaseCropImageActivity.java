/*
 * Lets the user crop a photo, preview the crop, then compress it and pass it to the subclass for
 * upload. initView binds the views, and initData configures the cropper and loads the
 * "crop_source" image with "crop_destination" as the output. The confirm button crops into the
 * destination and swaps the crop panel for a result panel. From there the user either goes back to
 * cropping or starts compression, which ends in upload(File). initData and initListener use the
 * views that initView assigns, and the reflection helpers change private OverlayView fields that
 * have no public setters.
 */
package com.dalrotia.tikulib.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.practice.widget.dialog.UploadImageDialog;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.utils.BitmapUtil;
import com.dalrotia.tikulib.utils.SystemUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.lang.reflect.Field;

import unnamed.CompressFilter;
import unnamed.LogUtils2;
import unnamed.ImageCompressor;
import unnamed.FileCallback;

/**
 * Subclasses must implement upload and may override the two hint hooks, which are empty here.
 */
public abstract class TBaseCropImageActivity extends BaseActivity {
    /**
     * The output format and quality passed to gestureCropImageView.cropAndSaveImage.
     */
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    public TextView tips;
    public UploadImageDialog uploadImageDialog;
    public UCropView cropView;
    public GestureCropImageView gestureCropImageView;
    public OverlayView overlayView;
    public ImageView cropResult;
    public RelativeLayout uploadConfirmBar;
    public RelativeLayout cropConfirmBar;
    /**
     * Read from the intent in initData; the activity only stays open to crop when both URIs are
     * non-null.
     */
    public Uri sourceUri;
    public Uri destinationUri;
    /**
     * Only load completion and load failure do anything; rotate and scale events are ignored.
     */
    public TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {

        }

        @Override
        public void onScale(float currentScale) {

        }

        @Override
        public void onLoadComplete() {
            // ViewPropertyAnimator starts on its own, so this fades the crop view to full opacity
            // over 300 ms with no start call.
            cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            // A load failure only shows a toast; the activity stays open and sets no result.
            ToastUtils.showToast(getString(R.string.please_take_another_photo));
        }

    };

    /**
     * Receives the compressed file built from the cropped image; it is called from the
     * compressor's onSuccess callback.
     */
    public abstract void upload(File file);

    /**
     * Returns from the result preview to the crop panel, hiding the preview and the upload bar. It
     * reloads the source image so cropping starts again from the full picture.
     */
    private void cancelCropResult() {
        cropView.setVisibility(View.VISIBLE);
        tips.setVisibility(View.VISIBLE);
        cropConfirmBar.setVisibility(View.VISIBLE);
        cropResult.setVisibility(View.GONE);
        uploadConfirmBar.setVisibility(View.GONE);
        if (sourceUri != null && destinationUri != null) {
            try {
                gestureCropImageView.setImageUri(sourceUri, destinationUri);
            } catch (Exception e) {
                // A reload error is recorded as the activity result, but the activity stays open
                // here, unlike in initData.
                setResultError(e);
            }
        }
    }

    /**
     * Writes the cropped region to the destination URI given to setImageUri, as JPEG at quality
     * 90, then shows the result panel.
     */
    public void cropAndSaveImage() {
        gestureCropImageView.cropAndSaveImage(DEFAULT_COMPRESS_FORMAT, DEFAULT_COMPRESS_QUALITY, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                cropView.setVisibility(View.INVISIBLE);
                tips.setVisibility(View.INVISIBLE);
                cropConfirmBar.setVisibility(View.INVISIBLE);
                cropResult.setVisibility(View.VISIBLE);
                uploadConfirmBar.setVisibility(View.VISIBLE);
                // The preview is decoded by BitmapUtil with 800 by 800 as the limits, so the
                // ImageView gets a reduced bitmap instead of the full file.
                Bitmap bitmap = BitmapUtil.widthHeightCompress(resultUri.getPath(), 800, 800);
                cropResult.setImageBitmap(bitmap);
                // RESULT_OK with the cropped file is set now, so the caller receives the crop even
                // if the user never uploads.
                setResultUri(destinationUri);
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                // Crop failure records the throwable as the result and closes the activity.
                setResultError(t);
                finish();
            }
        });
    }

    /**
     * Compresses the cropped file at destinationUri into the app cache path with a max size of
     * 128, and skips empty paths through the filter. The progress dialog is shown when compression
     * starts.
     */
    private void compressAndUpload() {
        ImageCompressor.with(getApplicationContext())
                .load(destinationUri)
                .filter(new CompressFilter() {
                    @Override
                    public boolean apply(String pathOrUrl) {
                        return !TextUtils.isEmpty(pathOrUrl);
                    }
                })
                .setMaxSize(128)
                .setTargetDir(SystemUtils.getCachePath(getApplicationContext()))
                .setCallback(new FileCallback() {
                    @Override
                    public void onStart() {
                        // Logs the size of the uncompressed cropped file before the dialog
                        // appears.
                        LogUtils2.log("-----tag,开始压缩,压缩前大小" + new File(destinationUri.getPath()).length());
                        uploadImageDialog.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils2.log("-----tag,压缩完成,压缩后大小" + file.length() + ";压缩文件路径" + file.getPath());
                        upload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.log("-----tag,压缩出错");
                        // On error the dialog is dismissed and the message shown; the result panel
                        // stays up so the user can tap upload again.
                        uploadImageDialog.dismiss();
                        ToastUtils.showToast(e.getMessage());
                    }
                })
                .start();

    }

    @Override
    public int getLayout() {
        return R.layout.app_activity_search_crop_image;
    }

    @Override
    public void initData() {
        // Allows zooming up to 10 times, and takes 500 ms to animate the image back inside the
        // crop bounds.
        gestureCropImageView.setMaxBitmapSize(0);
        gestureCropImageView.setMaxScaleMultiplier(10);
        gestureCropImageView.setImageToWrapCropBoundsAnimDuration(500);
        gestureCropImageView.setPadding(5, 5, 5, 5);

        // Freestyle mode lets the user resize the crop frame directly instead of keeping a fixed
        // frame.
        overlayView.setFreestyleCropEnabled(true);
        overlayView.setFreestyleCropMode(2);
        overlayView.setDimmedColor(getResources().getColor(R.color.ucrop_color_default_dimmed));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(getResources().getColor(R.color.tikusdk_color_main));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width));
        overlayView.setShowCropGrid(true);
        overlayView.setCropGridRowCount(2);
        overlayView.setCropGridColumnCount(2);
        overlayView.setCropGridColor(getResources().getColor(R.color.common_white));
        overlayView.setPadding(5, 5, 5, 5);
        // These run after the public setters. The grid paint gets a 0.5 stroke and white colour,
        // and the corner paint gets the main colour.
        setCropGridStrokeWidthColor(overlayView, getResources().getColor(R.color.common_white));
        setCropGridCornerColor(overlayView, getResources().getColor(R.color.tikusdk_color_main));
        setCropFrameMinWidthHeight(overlayView, 100);
        setTouchPointThreshold(overlayView, 80);

        gestureCropImageView.setTargetAspectRatio(0);
        gestureCropImageView.setScaleEnabled(true);
        // Rotation by gesture is off; the only way to rotate is the crop_rotate button, in
        // 90-degree steps.
        gestureCropImageView.setRotateEnabled(false);

        sourceUri = getIntent().getParcelableExtra("crop_source");
        destinationUri = getIntent().getParcelableExtra("crop_destination");
        // Without either extra the activity closes with no result set, so Android reports
        // RESULT_CANCELED to the caller.
        if (sourceUri == null || destinationUri == null) {
            finish();
        } else {
            try {
                // Loads the source into the cropper and fixes where cropAndSaveImage will write
                // its output.
                gestureCropImageView.setImageUri(sourceUri, destinationUri);
            } catch (Exception e) {
                // A load exception records the error result and closes at once.
                setResultError(e);
                finish();
            }
        }
    }

    @Override
    public void initListener() {
        gestureCropImageView.setTransformImageListener(mImageListener);
        // Cancel explicitly returns RESULT_CANCELED, even after a crop has already set RESULT_OK.
        findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        findViewById(R.id.crop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSaveImage();
            }
        });

        findViewById(R.id.crop_rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotate();
            }
        });

        findViewById(R.id.crop_result_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCropResult();
            }
        });

        findViewById(R.id.crop_result_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compressAndUpload();
            }
        });
    }

    @Override
    public void initView() {
        // The gesture and overlay views come from inside UCropView rather than from the layout by
        // id.
        cropView = (UCropView) findViewById(R.id.u_crop_view);
        gestureCropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();
        cropResult = (ImageView) findViewById(R.id.crop_image_result);
        tips = (TextView) findViewById(R.id.tips);
        cropConfirmBar = (RelativeLayout) findViewById(R.id.bottom_bar);
        uploadConfirmBar = (RelativeLayout) findViewById(R.id.bottom_bar_2);
        // One dialog is created per activity and reused for each compression attempt.
        uploadImageDialog = new UploadImageDialog(this);
        // Subclass hooks, called after tips and the dialog exist so overrides can set their text.
        tipsSetHintText();
        uploadImageDialogSetHintText();
        // Black status bar with light icons; fitsSystemWindows keeps the content below it.
        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(false).statusBarColor(R.color.black).init();
    }

    public void uploadImageDialogSetHintText() {

    }

    public void tipsSetHintText() {

    }

    /**
     * Turns the image 90 degrees clockwise. It then re-wraps it so the image still covers the crop
     * frame, which can change shape after the turn.
     */
    private void rotate() {
        try {
            gestureCropImageView.postRotate(90);
            gestureCropImageView.setImageToWrapCropBounds();
        } catch (Exception e) {
            // Any rotation error is only printed; the view keeps its current state.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and released only when showing; a hidden dialog keeps its
        // reference.
        if (uploadImageDialog != null && uploadImageDialog.isShowing()) {
            uploadImageDialog.dismiss();
            uploadImageDialog = null;
        }
    }

    /**
     * Reports failure as result code 96, with the throwable under the "com.yalantis.ucrop.Error"
     * extra.
     */
    public void setResultError(Throwable throwable) {
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", throwable));
    }

    /**
     * Success result; the URI travels as the intent data, not as an extra.
     */
    public void setResultUri(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri));
    }

    // OverlayView exposes no setter for these, so the private fields are set through reflection.
    public void setCropFrameMinWidthHeight(OverlayView view, int value) {
        // getDeclaredField searches only the exact runtime class, so a subclass of OverlayView
        // would make the lookup fail. In that case the value is left unchanged and the stack trace
        // is printed.
        Class<? extends View> aClass = view.getClass();
        Field mCropRectMinSize;
        try {
            mCropRectMinSize = aClass.getDeclaredField("mCropRectMinSize");
            mCropRectMinSize.setAccessible(true);
            mCropRectMinSize.setInt(view, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the colour on the view's own Paint object for the frame corners, so the next draw
     * uses it without any setter call.
     */
    public void setCropGridCornerColor(OverlayView view, int color) {
        Class<? extends View> aClass = view.getClass();
        Field mCropFrameCornersPaint;
        try {
            mCropFrameCornersPaint = aClass.getDeclaredField("mCropFrameCornersPaint");
            mCropFrameCornersPaint.setAccessible(true);
            ((Paint) mCropFrameCornersPaint.get(view)).setColor(color);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a 0.5 stroke width and the colour directly on the grid Paint object.
     */
    public void setCropGridStrokeWidthColor(OverlayView view, int color) {
        Class<? extends View> aClass = view.getClass();
        Field mCropGridPaint;
        try {
            mCropGridPaint = aClass.getDeclaredField("mCropGridPaint");
            mCropGridPaint.setAccessible(true);
            Paint paint = (Paint) mCropGridPaint.get(view);
            paint.setStrokeWidth(0.5f);
            paint.setColor(color);
        } catch (NoSuchFieldException e) {
            // If the grid paint field is missing, the public setter is used with width 1 instead,
            // and the colour is left as setCropGridColor set it.
            view.setCropGridStrokeWidth(1);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the private mTouchPointThreshold int the same way as the minimum crop size; a failed
     * lookup or access only prints the exception.
     */
    public void setTouchPointThreshold(OverlayView view, int value) {
        Class<? extends View> aClass = view.getClass();
        Field mTouchPointThreshold;
        try {
            mTouchPointThreshold = aClass.getDeclaredField("mTouchPointThreshold");
            mTouchPointThreshold.setAccessible(true);
            mTouchPointThreshold.setInt(view, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
