/*
 * Full-screen viewer that downloads an image with Glide into a local file and shows it in a
 * zoomable SubsamplingScaleImageView, optionally letting the user save a copy. start9 passes the
 * URL and save flag as extras, onCreate binds views and then loadImage reads those extras. The
 * save button runs requestStoragePermission: a grant calls saveImage, while a permanent denial
 * leads to showPermissionDeniedDialog, then openAppSettings, and onActivityResult re-checks the
 * permission before saving. saveImage downloads the original on a worker thread, copies it into
 * Pictures/<channel>, and reports through notifySaveResult and showSaveResult on the UI thread.
 */
package ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dalrotia.androidlib.lib_common.R;

import java.io.File;
import java.util.List;

import ui.wegit.Loading;

import com.davemorrissey.labs.subscaleview.ImageSource;
import unnamed.ImageUtils;
import unnamed.IoUtils;
import unnamed.AppChannel;
import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationaleDialog;
import unnamed.DensityUtil;
import unnamed.ToastUtils;

public class LargeImageActivity extends Activity {

    public SubsamplingScaleImageView imageView;
    public ImageView saveButton;
    public Loading loading;
    /**
     * Set by loadImage from the "image" extra and reused by saveImage and the EXIF rotation
     * lookup, so loadImage must run before any save.
     */
    public String imageUrl;

    /**
     * Created lazily by getRequestManager and used only for the save download.
     */
    public RequestManager requestManager;

    /**
     * The "image" and "save" extras are read back by loadImage; if "save" is absent it defaults to
     * false and the save button is hidden.
     */
    public static void start9(Context context, String image, boolean save) {
        Intent intent = new Intent(context, LargeImageActivity.class);
        intent.putExtra("image", image);
        intent.putExtra("save", save);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_large_image);
        // initViews must precede loadImage because the download callback writes to imageView,
        // saveButton and loading.
        initViews();
        loadImage();
    }

    public void initViews() {
        imageView = (SubsamplingScaleImageView) findViewById(R.id.imageView);
        saveButton = (ImageView) findViewById(R.id.iv_save);
        loading = (Loading) findViewById(R.id.loading);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does not save directly; saveImage runs only after the permission is
                // granted.
                requestStoragePermission();
            }
        });
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setMaxScale(15f);
        imageView.setZoomEnabled(true);
        imageView.setMinimumScaleType(3);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the image closes the viewer.
                finish();
            }
        });
    }

    private void loadImage() {
        imageUrl = getIntent().getStringExtra("image");
        final boolean saveFlag = getIntent().getBooleanExtra("save", false);
        Glide.with(this)
                .load(imageUrl)
                .downloadOnly(new SimpleTarget<File>() {

                    @Override
                    @SuppressLint("CheckResult")
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // The download can finish after the user has closed the viewer, so the
                        // views are left untouched in that case.
                        if (isFinishing()) {
                            return;
                        }
                        // 只读取图片尺寸，按屏幕宽度计算初始缩放比例
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decoding bounds only reads the header for the size without allocating
                        // pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(resource.getPath(), options);
                        int width = options.outWidth;
                        // Fit-to-width start scale, e.g. a 1080 px wide screen and a 2160 px wide
                        // image give 1080 / 2160 = 0.5.
                        float scale = ((float) DensityUtil.getScreenWidth(LargeImageActivity.this)) / ((float) width);
                        imageView.setMinimumScaleType(3);
                        // The view opens at that scale, anchored at the top-left (0,0), with the
                        // orientation ImageUtils reports for the original URL.
                        imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(scale, new PointF(0, 0), ImageUtils.getExifRotation(imageUrl)));
                        // The save button's visibility is decided only here, once the image is
                        // shown.
                        if (saveFlag) {
                            saveButton.setVisibility(View.VISIBLE);
                        } else {
                            saveButton.setVisibility(View.GONE);
                        }
                        loading.stop();
                        loading.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Shared by openAppSettings and onActivityResult to recognise the return from the settings
     * screen.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 0x01;

    @SuppressLint("WrongConstant")
    public void requestStoragePermission() {
        // On grant the image is saved; on denial the dialog appears only for permanent denial,
        // otherwise nothing further happens.
        PermissionHelper.with(this)
                .request()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionRationaleDialog())
                .onGranted(new PermissionCallback<List<String>>() {
                    @Override
                    public void onAction(List<String> result) {
                        saveImage();
                    }
                })
                .onDenied(new PermissionCallback<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> result) {
                        if (PermissionHelper.hasPermanentlyDenied(LargeImageActivity.this, result)) {
                            showPermissionDeniedDialog(LargeImageActivity.this, result);
                        }
                    }
                })
                .start();
    }

    /**
     * The request code sends the return from settings to onActivityResult; a device without a
     * settings screen throws ActivityNotFoundException, which is swallowed so the viewer stays
     * open.
     */
    public void openAppSettings() {
        try {
            PermissionHelper.with(LargeImageActivity.this)
                    .request().appSettings().startForResult(REQUEST_STORAGE_PERMISSION);
        } catch (ActivityNotFoundException e1) {
            //ignore
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; the permission state itself is re-read to decide whether to
        // save.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (PermissionHelper.isGranted(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                saveImage();
            }
        }
    }

    /**
     * Synchronized lazy creation, so repeated calls return one RequestManager tied to this
     * activity.
     */
    public synchronized RequestManager getRequestManager() {
        if (requestManager == null) {
            requestManager = Glide.with(this);
        }
        return requestManager;
    }

    private void saveImage() {
        // Without mounted external storage the user gets a toast and nothing is downloaded.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.show(this, getString(R.string.gallery_save_file_not_have_external_storage));
            return;
        }
        if (isFinishing()) {
            return;
        }
        // downloadOnly at original size returns a FutureTarget whose get() blocks, which is why it
        // is read on a separate thread.
        final FutureTarget<File> future = getRequestManager().load(imageUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    File file = future.get();
                    // When the file is null or missing, the thread ends without reporting any
                    // result.
                    if (file != null && file.exists()) {
                        String imageExtra = ImageUtils.getImageType(file.getAbsolutePath());
                        String childPath = AppChannel.getChannel();
                        // Destination is the public Pictures directory plus a subfolder named by
                        // AppChannel.getChannel().
                        String storagePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                                + File.separator + childPath;
                        File pictureFolder = new File(storagePath);
                        if (!pictureFolder.exists()) {
                            // A folder that cannot be created is reported as a failed save.
                            boolean made = pictureFolder.mkdirs();
                            if (!made) {
                                //创建文件夹失败
                                notifySaveResult(LargeImageActivity.this, false, null);
                                return;
                            }
                        }
                        // File name is "IMG_", the current time in milliseconds, a dot and the
                        // type returned by getImageType, so repeated saves get distinct names.
                        File destFile = new File(pictureFolder, String.format("IMG_%s.%s", System.currentTimeMillis(), imageExtra));
                        boolean success = IoUtils.copyFile(file, destFile);
                        notifySaveResult(LargeImageActivity.this, success, destFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    notifySaveResult(LargeImageActivity.this, false, null);
                }
            }
        }.start();
    }

    /**
     * Static entry used from the worker thread; it forwards to the instance method, which switches
     * to the UI thread.
     */
    public static void notifySaveResult(final LargeImageActivity context, final boolean success, final File destFile) {
        context.showSaveResult(success, destFile);
    }

    private void showSaveResult(final boolean success, final File file) {
        // Toasts and the broadcast are posted to the UI thread because callers run on the download
        // thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (success) {
                    // Only the success path checks isFinishing; the failure toast is shown either
                    // way.
                    if (isFinishing()) {
                        return;
                    }
                    Uri uri = Uri.fromFile(file);
                    // The media-scan broadcast makes the new file visible to gallery apps.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    ToastUtils.show(LargeImageActivity.this, getString(R.string.gallery_save_file_success));
                } else {
                    ToastUtils.show(LargeImageActivity.this, getString(R.string.gallery_save_file_failed));
                }
            }
        });
    }

    /**
     * Lists the readable names of the denied permissions, one per line, in the message; the
     * positive button opens app settings and the negative one only dismisses.
     */
    public void showPermissionDeniedDialog(Context context, List<String> denied) {
        // Showing a dialog for a finishing activity can fail with a window error, so it is
        // skipped.
        if (isFinishing()) {
            return;
        }
        List<String> names = PermissionNames.getPermissionNames(context, denied);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", names));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.permission_title));
        builder.setMessage(message);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                openAppSettings();
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
