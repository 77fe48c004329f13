/*
 * Shows an answer-sheet photo in a uCrop view for free-form cropping and 90-degree rotation, then
 * compresses the crop, uploads it through a dialog and fetches the recognition result. initData
 * needs the extras "upload_sso_image_argument", "crop_source" and "crop_destination", which
 * SSOUploadSkipActivity.startCrop supplies; without either URI the screen closes at once.
 * Confirming crops into destinationUri and swaps the crop UI for a preview with a second button
 * bar; cancelling there reloads the source for a new crop. Uploading compresses the cropped file
 * and shows UploadSSOImageDialog, and on its success asks the server for the sheet info. Depending
 * on that reply it posts an AnswerSheetInfoList or an AnswerCardScanFailEvent on EventBus, then
 * closes.
 */
package com.dalrotia.practice.activity.objectivesheet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.bean.AnswerSheetInfo;
import com.dalrotia.practice.bean.AnswerSheetInfoList;
import com.dalrotia.practice.bean.UploadAnswerCardImageBean;
import com.dalrotia.practice.event.AnswerCardScanFailEvent;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.BitmapUtils;
import unnamed.ListUtils4;
import unnamed.LogUtils2;
import unnamed.JsonResponseHandler;
import unnamed.FileCallback;
import unnamed.ImageCompressor;
import unnamed.AppUtils2;
import unnamed.ToastUtils3;
import unnamed.ServiceLocator2;
import unnamed.ApiCaller;

/**
 * 客观题答题卡裁剪界面
 */
public class SSOUploadCropImageActivity extends EBaseActivity {

    /**
     * JPEG at quality 100 is what cropAndSaveImage hands to uCrop when writing the crop to
     * destinationUri; shrinking the file is left to the later compression step.
     */
    public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    //图片压缩质量
    public static final int COMPRESS_QUALITY = 100;

    /**
     * Kept so onDestroy can dismiss it if it is still showing; replaced each time showUploadDialog
     * runs.
     */
    public UploadSSOImageDialog uploadDialog;

    public UCropView cropView;
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;
    public ImageView resultImageView;
    public TextView tipsView;
    /**
     * bottomBar belongs to the crop view (cancel, confirm, rotate) and bottomBar2 to the preview
     * (re-crop, upload); cropAndSaveImage and cancelCropResult switch between the two sets.
     */
    public RelativeLayout bottomBar, bottomBar2;

    /**
     * Supplies the user, record and origin ids for the recognition query and is passed on to the
     * upload dialog.
     */
    public UploadAnswerCardImageBean answerCardImage;
    public Uri sourceUri;
    /**
     * sourceUri is the original photo; destinationUri is where uCrop writes the crop and where the
     * compressor later reads it.
     */
    public Uri destinationUri;

    @Override
    public int getLayout() {
        return R.layout.exercise_activity_sso_search_crop_image;
    }

    @Override
    public void initView() {
        cropView = (UCropView) findViewById(R.id.u_crop_view);
        // The inner image and overlay views are taken from the UCropView so that initData can
        // configure them before any image loads.
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();
        resultImageView = (ImageView) findViewById(R.id.crop_image_result);
        tipsView = (TextView) findViewById(R.id.tips);
        bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
        bottomBar2 = (RelativeLayout) findViewById(R.id.bottom_bar_2);

        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.exercise_black).init();
    }

    @Override
    public void initData() {
        cropImageView.setMaxBitmapSize(0);
        cropImageView.setMaxScaleMultiplier(10);
        cropImageView.setImageToWrapCropBoundsAnimDuration(500);
        cropImageView.setPadding(5, 5, 5, 5);

        // Sets up a free-form crop frame with a white 2 by 2 grid and a frame in the skin colour;
        // the circle dimmed layer is off, so the area outside the rectangle is the part that is
        // dimmed.
        overlayView.setFreestyleCropEnabled(true);
        overlayView.setFreestyleCropMode(2);
        overlayView.setDimmedColor(getResources().getColor(R.color.tiku_ucrop_color_default_dimmed));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(getResources().getColor(R.color.skin_main_color));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));
        overlayView.setShowCropGrid(true);
        overlayView.setCropGridRowCount(2);
        overlayView.setCropGridColumnCount(2);
        overlayView.setCropGridColor(getResources().getColor(R.color.common_white));
        overlayView.setPadding(5, 5, 5, 5);
        // These four helpers reach private OverlayView fields by name; a field name that does not
        // exist leaves the library default in place.
        setCropGridStrokeWidthColor(overlayView, getResources().getColor(R.color.common_white));
        setCropGridCornerColor(overlayView, getResources().getColor(R.color.skin_main_color));
        setCropFrameMinWidthHeight(overlayView, 100);
        setTouchPointThreshold(overlayView, 80);
        cropImageView.setTargetAspectRatio(0);

        // Pinch zoom stays on but gesture rotation is off, so rotation happens only in 90-degree
        // steps through the rotate button.
        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(false);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        answerCardImage = (UploadAnswerCardImageBean) extras.
                getSerializable("upload_sso_image_argument");

        sourceUri = getIntent().getParcelableExtra("crop_source");
        destinationUri = getIntent().getParcelableExtra("crop_destination");

        if (sourceUri == null || destinationUri == null) {
            finish();
            return;
        }

        // Decoding finishes later and is reported through mImageListener; this catch only covers
        // errors thrown at once, recording the error result before closing.
        try {
            cropImageView.setImageUri(sourceUri, destinationUri);

        } catch (Exception e) {
            setResultError(e);
            finish();
        }
    }

    @Override
    public void initListener() {
        cropImageView.setTransformImageListener(mImageListener);

        //取消
        findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving from the crop screen reports RESULT_CANCELED with no data.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        //裁剪
        findViewById(R.id.crop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSaveImage();
            }
        });
        //旋转
        findViewById(R.id.crop_rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotate();
            }
        });

        //取消或上传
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
     * 取消裁剪结果
     */
    private void cancelCropResult() {
        // Returns from the preview to the crop screen and reloads sourceUri, so a new crop starts
        // from the full photo; a load error here only records the error result and the activity
        // stays open.
        cropView.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        resultImageView.setVisibility(View.GONE);
        bottomBar2.setVisibility(View.GONE);
        if (sourceUri != null && destinationUri != null) {
            try {
                cropImageView.setImageUri(sourceUri, destinationUri);
            } catch (Exception e) {
                setResultError(e);
            }
        }
    }

    /**
     * 异步地压缩临时图片，然后展示上传对话框
     */
    private void compressAndUpload() {
        // Reads the cropped file at destinationUri, skips empty paths, uses a max size of 512 and
        // writes into the cache directory. On success the compressed path goes to the upload
        // dialog; on error only a toast appears and the preview stays.
        ImageCompressor.with(getApplicationContext())
                .load(destinationUri)
                .filter(path -> !TextUtils.isEmpty(path))
                .setMaxSize(512)
                .setTargetDir(AppUtils2.getCacheDirPath(getApplicationContext()))
                .setCallback(new FileCallback() {
                    @Override
                    public void onSuccess(@NonNull File file) {
                        LogUtils2.log("-----tag,压缩完成,压缩后大小" + file.length() + ";压缩文件路径" + file.getPath());
                        showUploadDialog(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils2.log("-----tag,压缩出错");
                        ToastUtils3.showToast(e.getMessage());
                    }

                    @Override
                    public void onStart() {
                        LogUtils2.log("-----tag,开始压缩,压缩前大小" + new File(destinationUri.getPath()).length());
                    }
                }).launch();
    }

    /**
     * 展示上传对话框
     *
     * @param filePath 文件路径
     */
    private void showUploadDialog(String filePath) {
        // The dialog handles the file upload; onSuccess2 chains to the recognition request, while
        // onFailed2 closes the screen without posting any event.
        uploadDialog = new UploadSSOImageDialog(mActivity, filePath, answerCardImage);
        uploadDialog.show();
        uploadDialog.setResultListener(new UploadSSOImageDialog.UploadResultListener() {
            @Override
            public void onSuccess2() {
                uploadAnswerCard();
            }

            @Override
            public void onFailed2() {
                finish();
            }
        });
    }

    /**
     * 获取答题卡识别结果，出错直接退出
     */
    private void uploadAnswerCard() {
        // The loading dialog is dismissed first in both callbacks, and every branch below ends the
        // activity.
        showLoadingDialog();
        String user_id = answerCardImage.getUser_id();
        String record_id = answerCardImage.getRecord_id();
        String origin = answerCardImage.getOrigin();
        ApiCaller.enqueue(ServiceLocator2.getPrimaryService().getAnswerSheetInfo(user_id, record_id, origin),
                new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String message, String data) {
                dismissLoadingDialog();
                // A non-zero code or an empty body counts as a failed scan, so listeners get
                // AnswerCardScanFailEvent instead of a result.
                if (code != 0 || TextUtils.isEmpty(data)) {
                    EventBus.getDefault().post(new AnswerCardScanFailEvent());
                    finish();
                    return;
                }
                // Only a non-empty parsed list is wrapped and posted; an empty result is reported
                // as a failed scan just like a server error.
                List<AnswerSheetInfo> answerSheetInfoList = JsonUtils.parseList(data, AnswerSheetInfo.class);
                if (!ListUtils4.isEmpty(answerSheetInfoList)) {
                    ToastUtils3.showToast("识别成功");
                    AnswerSheetInfoList list = new AnswerSheetInfoList();
                    list.setInfoList(answerSheetInfoList);
                    EventBus.getDefault().post(list);
                    finish();
                } else {
                    EventBus.getDefault().post(new AnswerCardScanFailEvent());
                    finish();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                dismissLoadingDialog();
                EventBus.getDefault().post(new AnswerCardScanFailEvent());
                // Qualified with the outer class because this runs inside the anonymous handler.
                SSOUploadCropImageActivity.this.finish();
            }
        });
    }

    public TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onLoadComplete() {
            // Animates the crop view's alpha to 1 over 300 ms once the bitmap is ready.
            cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            // A failed decode asks for another photo, but the activity stays open.
            ToastUtils3.showToast(getString(R.string.exercise_please_take_another_photo));
        }
    };

    /**
     * 旋转90度
     */
    private void rotate() {
        try {
            // Turns the image 90 degrees, then refits it so it again covers the crop frame; any
            // exception is dropped and the button simply has no effect.
            cropImageView.postRotate(90);
            cropImageView.setImageToWrapCropBounds();
        } catch (Exception ignored) {
        }
    }

    /**
     * 裁剪，保存图片
     */
    public void cropAndSaveImage() {
        cropImageView.cropAndSaveImage(COMPRESS_FORMAT, COMPRESS_QUALITY, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {

                // Uses INVISIBLE rather than GONE for the crop UI, keeping its layout space while
                // the preview and second bar show.
                cropView.setVisibility(View.INVISIBLE);
                tipsView.setVisibility(View.INVISIBLE);
                bottomBar.setVisibility(View.INVISIBLE);
                resultImageView.setVisibility(View.VISIBLE);
                bottomBar2.setVisibility(View.VISIBLE);

                Bitmap bitmap;
                // Decoded with 800 by 800 bounds for display only; the file on disk keeps its
                // cropped size.
                bitmap = BitmapUtils.decodeSampledBitmap(resultUri.getPath(), 800, 800);
                resultImageView.setImageBitmap(bitmap);
                // RESULT_OK with destinationUri is recorded now, so any later finish still reports
                // where the crop was written.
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
     * Writes the overlay's private minimum crop rectangle size; any failure is swallowed and the
     * default stays.
     */
    public void setCropFrameMinWidthHeight(OverlayView overlayView, int width) {
        Class overlayClz = overlayView.getClass();
        try {
            Field field = overlayClz.getDeclaredField("mCropRectMinSize");
            field.setAccessible(true);
            field.setInt(overlayView, width);
        } catch (Exception e) {

        }
    }

    /**
     * Changes the overlay's grid Paint in place to a 0.5 stroke and the given colour; if the field
     * is missing it falls back to the public setter with width 1, and the colour is not applied.
     */
    public void setCropGridStrokeWidthColor(OverlayView overlayView, int color) {
        Class overlayClz = overlayView.getClass();
        try {
            Field field = overlayClz.getDeclaredField("mCropGridPaint");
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
     * Recolours the Paint used for the frame corners; both reflection failures are ignored.
     */
    public void setCropGridCornerColor(OverlayView overlayView, int color) {
        Class overlayClz = overlayView.getClass();
        try {
            Field field3 = overlayClz.getDeclaredField("mCropFrameCornersPaint");
            field3.setAccessible(true);
            Paint paint3 = (Paint) field3.get(overlayView);
            paint3.setColor(color);
        } catch (NoSuchFieldException e) {

        } catch (IllegalAccessException e) {
        }
    }

    /**
     * Writes the private touch threshold field, given 80 by initData; failures are swallowed.
     */
    public void setTouchPointThreshold(OverlayView overlayView, int touchPointThreshold) {
        Class overlayClz = overlayView.getClass();
        try {
            Field field3 = overlayClz.getDeclaredField("mTouchPointThreshold");
            field3.setAccessible(true);
            field3.setInt(overlayView, touchPointThreshold);
        } catch (Exception e) {
        }
    }

    public void setResultUri(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri));
    }

    public void setResultError(Throwable throwable) {
        // Result code 96 carries the throwable under the "com.yalantis.ucrop.Error" key of the
        // returned Intent.
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", throwable));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A callback may close the activity while the dialog is still open, so it is dismissed
        // here to avoid leaking its window.
        if (uploadDialog != null && uploadDialog.isShowing()) uploadDialog.dismiss();
    }

}
