/*
 * Hosts a two-stage image crop screen. The source and destination Uris arrive as intent extras,
 * and the uCrop views let the user scale the image, turn it in 90-degree steps and freely resize
 * the crop frame. Confirming saves a JPEG at quality 90 and switches to a preview. From the
 * preview the user can go back to cropping, which reloads the source image, or compress the
 * cropped file and hand it to the subclass's upload method. initView must run before initData and
 * initListener, because both use the views it looks up.
 */
package com.dalrotia.practice.activity;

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

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.widget.dialog.UploadImageDialog;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.lang.reflect.Field;

import unnamed.BitmapUtils;
import unnamed.CompressFilter;
import unnamed.LogUtils2;
import unnamed.ImageCompressor;
import unnamed.FileCallback;
import unnamed.AppUtils2;
import unnamed.ToastUtils3;
import unnamed.AppConfig;

/**
 * @Desctiption: 子类需实现getTipsText提供提示文案；如需修改上传进度dialog的文案，请重写uploadImageDialogSetHintText。
 */
public abstract class BaseCropImageActivity extends EBaseActivity {


    /**
     * Passed to the uCrop save call in cropAndSaveImage together with COMPRESS_FORMAT.
     */
    public static final int COMPRESS_QUALITY = 90;
    public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    public UCropView cropView;
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;
    public ImageView resultImage;
    public TextView tipsView;
    public RelativeLayout bottomBar;
    public RelativeLayout bottomBar2;
    /**
     * Created in initView and shown when compression starts. onError dismisses it, but onSuccess
     * does not, so hiding it after upload is left to the subclass.
     */
    public UploadImageDialog uploadDialog;
    /**
     * Read once in initData and kept so that cancelCropResult can reload the same image pair after
     * a crop.
     */
    public Uri sourceUri;
    public Uri destinationUri;

    /**
     * Only the load callbacks act. A finished load fades the crop view to full opacity over 300 ms
     * with an accelerating curve. A failed load only shows a toast and leaves the activity open.
     */
    public TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {

        @Override
        public void onLoadComplete() {
            cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            ToastUtils3.showToast(getString(R.string.exercise_please_take_another_photo));
        }

        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

    };


    /**
     * Receives the compressed file from compressAndUpload's success callback.
     */
    public abstract void upload(File file);

    public abstract String getTipsText();

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_search_crop_image;
    }

    /**
     * Configures the crop and overlay views, then loads the image. It relies on initView having
     * already assigned cropImageView and overlayView.
     */
    @Override
    public void initData() {
        // Stated explicitly because the library's setters are used with these literal values.
        cropImageView.setMaxBitmapSize(0);
        cropImageView.setMaxScaleMultiplier(10);
        cropImageView.setImageToWrapCropBoundsAnimDuration(500);
        cropImageView.setPadding(5,5,5,5);

        overlayView.setFreestyleCropEnabled(true);
        overlayView.setFreestyleCropMode(2);
        overlayView.setDimmedColor(getResources().getColor(com.yalantis.ucrop.R.color.ucrop_color_default_dimmed));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        // The frame and corner colour follow the app skin, while the grid and its lines are white.
        overlayView.setCropFrameColor(getResources().getColor(AppConfig.getSkinMainColor()));
        overlayView.setCropFrameStrokeWidth(getResources()
                .getDimensionPixelSize(com.yalantis.ucrop.R.dimen.ucrop_default_crop_frame_stoke_width));
        overlayView.setShowCropGrid(true);
        overlayView.setCropGridRowCount(2);
        overlayView.setCropGridColumnCount(2);
        overlayView.setCropGridColor(getResources().getColor(R.color.exercise_white));
        overlayView.setPadding(5,5,5,5);

        // These four values go through the reflection helpers below. Each helper silently does
        // nothing if the private field cannot be found, so a library change would drop the styling
        // without any error.
        setCropGridStrokeWidthColor(overlayView, getResources().getColor(R.color.exercise_white));
        setCropGridCornerColor(overlayView, getResources().getColor(AppConfig.getSkinMainColor()));
        setCropFrameMinWidthHeight(overlayView, 100);
        setTouchPointThreshold(overlayView, 80);

        // An aspect ratio of 0 is used together with freestyle crop, and rotation gestures are
        // turned off. The image can then only be turned through the rotate button.
        cropImageView.setTargetAspectRatio(0);
        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(false);

        sourceUri = getIntent().getParcelableExtra("crop_source");
        destinationUri = getIntent().getParcelableExtra("crop_destination");

        // Both extras are required. If either is missing, the screen closes with no result set. If
        // loading throws, the error result is set before closing.
        if (sourceUri != null && destinationUri != null) {
            try {
                cropImageView.setImageUri(sourceUri, destinationUri);
            } catch (Exception e) {
                setResultError(e);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void initListener() {

        cropImageView.setTransformImageListener(transformListener);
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


    /**
     * Besides looking up the views, it asks the subclass for the tips text and the dialog hint.
     * Because the dialog is created first, overrides of uploadImageDialogSetHintText can use
     * uploadDialog.
     */
    @Override
    public void initView() {
        cropView = (UCropView) findViewById(R.id.u_crop_view);
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();

        resultImage = findViewById(R.id.crop_image_result);
        tipsView = (TextView) findViewById(R.id.tips);
        bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
        bottomBar2 = (RelativeLayout) findViewById(R.id.bottom_bar_2);
        uploadDialog = new UploadImageDialog(this);
        tipsView.setText(getTipsText());
        uploadImageDialogSetHintText();


        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.exercise_black)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared only when the dialog was still showing. Otherwise the reference is
        // kept.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
            uploadDialog = null;
        }
    }


    //裁切并保存图片
    public void cropAndSaveImage() {
        // On success, the crop UI is hidden and the preview UI is shown. The result file is then
        // decoded through BitmapUtils with 800 by 800 arguments and shown. The result is set to
        // destinationUri rather than the resultUri argument. On failure, the error result is set
        // and the activity closes.
        cropImageView.cropAndSaveImage(COMPRESS_FORMAT, COMPRESS_QUALITY, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY,
                                        int imageWidth, int imageHeight) {
                cropView.setVisibility(View.INVISIBLE);
                tipsView.setVisibility(View.INVISIBLE);
                bottomBar.setVisibility(View.INVISIBLE);
                resultImage.setVisibility(View.VISIBLE);
                bottomBar2.setVisibility(View.VISIBLE);
                Bitmap bitmap = BitmapUtils.decodeBitmap(resultUri.getPath(), 800, 800);
                resultImage.setImageBitmap(bitmap);
                setResultUri(destinationUri);

            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                setResultError(t);
                finish();
            }
        });
    }

    /**
     * Each tap adds 90 degrees, so four taps bring the image back to its start angle. Re-wrapping
     * afterwards keeps the turned image covering the crop frame. Any exception is ignored.
     */
    private void rotate() {
        try {
            cropImageView.postRotate(90);
            cropImageView.setImageToWrapCropBounds();
        } catch (Exception e) {
        }
    }


    //取消图片裁切
    private void cancelCropResult() {
        // Reverses the visibility swap done in onBitmapCropped and reloads the original source
        // into the crop view. Unlike initData, a load error here records the error result but
        // keeps the activity open.
        cropView.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        resultImage.setVisibility(View.GONE);
        bottomBar2.setVisibility(View.GONE);
        if (sourceUri != null && destinationUri != null) {
            try {
                cropImageView.setImageUri(sourceUri, destinationUri);
            } catch (Exception e) {
                setResultError(e);
            }
        }
    }

    //图片压缩上传
    private void compressAndUpload() {
        // Compresses the cropped file at destinationUri into the app cache directory. The filter
        // skips empty paths. onStart logs the original size and shows the progress dialog.
        // onSuccess logs the new size and path before calling upload. onError dismisses the dialog
        // and toasts the exception message.
        ImageCompressor.with(getApplicationContext()).load(destinationUri)//选择压缩资源
                .filter(new CompressFilter() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path);
                    }
                })
                .ignoreBy(512)
                .setFocusAlpha(true)
                .setTargetDir(AppUtils2.getCacheDirPath(getApplicationContext()))//压缩图片存储路径
                .setCompressListener(new FileCallback() {
                    @Override
                    public void onStart() {
                        LogUtils2.log("-----tag,开始压缩,压缩前大小" + new File(destinationUri.getPath()).length());
                        uploadDialog.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils2.log("-----tag,压缩完成,压缩后大小" + file.length() + ";压缩文件路径" + file.getPath());
                        upload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.log("-----tag,压缩出错");
                        uploadDialog.dismiss();
                        ToastUtils3.showToast(e.getMessage());
                    }
                })
                .launch();
    }


    /**
     * 设置剪切框的最小宽高
     *
     * @param width
     */

    public void setCropFrameMinWidthHeight(OverlayView overlayView, int width) {
        // getDeclaredField looks only at the runtime class itself, not its superclasses. The
        // lookup therefore succeeds only when overlayView is exactly an OverlayView that declares
        // this field.
        Class cls = overlayView.getClass();
        try {
            Field field = cls.getDeclaredField("mCropRectMinSize");
            field.setAccessible(true);
            field.setInt(overlayView, width);
        } catch (NoSuchFieldException | IllegalAccessException e) {

        }
    }

    /**
     * 设置剪切框四个角的颜色
     *
     * @param color
     */

    public void setCropGridCornerColor(OverlayView overlayView, int color) {
        Class cls = overlayView.getClass();
        try {
            // Changes the Paint object that the overlay already holds, rather than replacing it,
            // so the new colour is used the next time it draws.
            Field field = cls.getDeclaredField("mCropFrameCornersPaint");
            field.setAccessible(true);
            Paint paint = (Paint) field.get(overlayView);
            paint.setColor(color);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    /**
     * 设置九宫格的颜色粗细
     *
     * @param color
     */
    public void setCropGridStrokeWidthColor(OverlayView overlayView, int color) {
        Class cls = overlayView.getClass();
        try {
            // If the grid paint field exists, its stroke is set to 0.5 px and its colour is
            // applied. If the field is missing, the fallback only sets a public stroke width of 1,
            // and the colour is not applied.
            Field field = cls.getDeclaredField("mCropGridPaint");
            field.setAccessible(true);
            Paint paint = (Paint) field.get(overlayView);
            paint.setStrokeWidth(0.5f);
            paint.setColor(color);
        } catch (NoSuchFieldException e) {
            overlayView.setCropGridStrokeWidth(1);
        } catch (IllegalAccessException e) {

        }
    }

    /**
     * Writes the private touch threshold field; initData passes 80. Errors are swallowed in the
     * same way as in the other reflection helpers.
     */
    public void setTouchPointThreshold(OverlayView overlayView, int touchPointThreshold) {
        Class cls = overlayView.getClass();
        try {
            Field field = cls.getDeclaredField("mTouchPointThreshold");
            field.setAccessible(true);
            field.setInt(overlayView, touchPointThreshold);
        } catch (NoSuchFieldException | IllegalAccessException e) {

        }
    }

    /**
     * Default hint for the progress dialog. It is called once from initView after the dialog is
     * created.
     */
    public void uploadImageDialogSetHintText(){
       uploadDialog.setHintText("图片处理中……");
    }

    public void setResultUri(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Uses result code 96 with the throwable stored under the uCrop error key. Callers close the
     * activity themselves when needed.
     */
    public void setResultError(Throwable throwable) {
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", throwable));
    }

}
