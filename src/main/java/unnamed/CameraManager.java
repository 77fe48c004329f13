/*
 * Lets a screen get a picture from the camera or the album, then crop and compress it.
 * showSelectDialog opens a bottom sheet whose two choices each request runtime permissions first.
 * The camera choice writes to a timestamped file and starts the capture activity with request code
 * 10001, while the album choice opens the Crop library's picker. cropImage starts a square crop of
 * an image URI, and handleCropResult compresses the crop output into the image directory and
 * passes the final file to a listener. imagePath and dialog are state shared through the single
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.CommonDialog;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Process-wide singleton. cropImage and handleCropResult take the screen that receives the
 * results, so no screen is kept here once its select dialog has closed.
 */
public class CameraManager {

    /**
     * Created lazily by getInstance on first use and reused from then on.
     */
    public static CameraManager instance;
    /**
     * The sheet currently on screen, or null when none is open.
     */
    public CommonDialog dialog = null;

    /**
     * Absolute path the last camera capture was told to write to; it is set in launchCamera before
     * the capture activity starts, so it names the expected photo once the capture returns.
     */
    public String imagePath;

    public static CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    /**
     * Static accessor for the sheet field; returns null when no sheet is open.
     */
    public static CommonDialog getDialog(CameraManager manager) {
        return manager.dialog;
    }

    /**
     * Replaces the stored dialog on every call; it is let go when it closes.
     */
    public void showSelectDialog(final Activity activity) {
        dialog = new CommonDialog.Builder(activity)
                .setContentViewLayout(R.layout.exercise_layout_header_select)
                .setThemeResId(R.style.ActionSheetDialogStyle)
                .setGravity(Gravity.BOTTOM)
                .setCanceledOnTouchOutside2(true)
                .setCancelable2(true)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setTextAndListener(R.id.tv_play_photo, activity.getResources().getString(R.string.exercise_play_photo), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing first also runs the dismiss listener, which clears the dialog
                        // field before the camera flow begins.
                        dialog.dismiss();
                        takePhoto(CameraManager.this, activity);
                    }
                })
                .setTextAndListener(R.id.tv_album_select, activity.getResources().getString(R.string.exercise_album_select), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        pickFromAlbum(CameraManager.this, activity);
                    }
                })
                .setTextAndListener(R.id.tv_cancel, activity.getResources().getString(R.string.exercise_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setOnDismissListener(() -> dialog = null);
        dialog.show();
    }


    /**
     * Both static entry points only route to the instance's permission check; the camera or picker
     * opens from the granted callback, not from here.
     */
    public static void takePhoto(CameraManager instance, Activity activity) {
        instance.checkCameraPermission(activity);
    }


    public static void pickFromAlbum(CameraManager instance, Activity activity) {
        instance.checkAlbumPermission(activity);
    }

    private void checkCameraPermission(final Activity activity) {
        // Asks for camera and storage together and opens the camera from the granted callback.
        PermissionHelper.with(activity).runtime().permission(PermissionNames.PermissionConstants.CAMERA, PermissionNames.PermissionConstants.STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(permissions -> launchCamera(activity))
                .onDenied(permissions -> {
                    // A plain denial shows nothing; only permissions marked as always denied
                    // produce a message listing their display names, joined with no separator.
                    if (PermissionHelper.hasAlwaysDeniedPermission(activity, permissions)) {
                        List<String> permissionNames = PermissionNames.toDisplayNames(activity, permissions);
                        String message = activity.getString(R.string.exercise_message_permission_rationale, TextUtils.join("", permissionNames));
                        DialogHelper2.getInstance().showMessage(message, activity);
                    }
                }).start();
    }


    private void checkAlbumPermission(final Activity activity) {
        // The album path needs only the two external-storage permissions, named as raw strings,
        // and opens the picker once they are granted.
        PermissionHelper.with(activity).runtime().permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new PermissionRationale())
                .onGranted(permissions -> Crop.pickImage(activity))
                .onDenied(permissions -> {
                    if (PermissionHelper.hasAlwaysDeniedPermission(activity, permissions)) {
                        List<String> permissionNames = PermissionNames.toDisplayNames(activity, permissions);
                        String message = activity.getString(R.string.exercise_message_permission_rationale, TextUtils.join("", permissionNames));
                        DialogHelper2.getInstance().showMessage(message, activity);
                    }
                }).start();
    }


    // 调用系统相机
    private void launchCamera(Activity activity) {

        // The file goes in the root of external storage with the current milliseconds as its name,
        // e.g. <storage root>/<millis>.jpg.
        imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + String.valueOf(System.currentTimeMillis()) + ".jpg";

        File file = new File(imagePath);
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();

        Uri imgUri = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imgUri = Uri.fromFile(file);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            imgUri = activity.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        // An onActivityResult handler must match request code 10001 to find the capture result.
        activity.startActivityForResult(intent, 10001);
    }


    // creates the image directory if needed and returns its path
    private String ensureImageDir() {
        String path = AppPaths.imageDir;
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Does nothing without an activity. Output goes to a cache file named by the current time,
     * and asSquare forces a 1:1 crop.
     */
    public void cropImage(Activity activity, Uri source) {
        if (activity == null) {
            return;
        }
        Uri destination = Uri.fromFile(new File(activity.getCacheDir(), "" + System.currentTimeMillis()));
        Crop.of(source, destination).asSquare().start(activity);

    }

    /**
     * Acts only on RESULT_OK; a cancelled or failed crop returns without calling the listener.
     */
    public void handleCropResult(Activity activity, int resultCode, Intent result, final OnImageFileListener listener) {
        if (resultCode == Activity.RESULT_OK) {
            final Uri uri = Crop.getOutput(result);
            // Reads the crop output URI, compresses it into the directory from ensureImageDir,
            // which is created on demand, and passes 100 to ignoreBy.
            ImageCompressor.with(activity).load(uri).ignoreBy(100).setTargetDir(ensureImageDir()).filter(new CompressFilter() {
                        @Override
                        public boolean apply(String path) {
                            // Rejects empty paths and any path ending in .gif in any letter case,
                            // so "photo.GIF" is not compressed.
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    }

            ).setRenameListener(new FileRenamer() {
                @Override
                public String rename(String file) {
                    try {
                        // The new name is the MD5 of the incoming name's bytes in the default
                        // charset, read as a positive number and written in base 32; leading zero
                        // digits vanish, so names can differ in length.
                        MessageDigest md5 = MessageDigest.getInstance("MD5");
                        md5.update(file.getBytes());
                        BigInteger bigInteger = new BigInteger(1, md5.digest());
                        return bigInteger.toString(32);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    return "";
                }
            }).setCompressListener(new FileCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    // The listener is optional; with none, the compressed file is still produced
                    // but nobody is told.
                    if (listener != null) {
                        listener.onFileReady(file);
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            }).launch();
        }
    }


    public interface OnImageFileListener {

        void onFileReady(File file);
    }
}
