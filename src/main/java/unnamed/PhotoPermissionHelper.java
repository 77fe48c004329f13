/*
 * Requests runtime permissions through PermissionHelper and, once they are granted, starts either
 * image capture or image picking through PageLauncher. When the user has permanently denied a
 * permission, it builds a message from the permissions' display names and shows a permission
 * dialog. showPhotoDialog shows a bottom sheet whose buttons dismiss it and then notify a
 * PhotoListener.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.CommonDialog;

import java.util.List;

public class PhotoPermissionHelper {
    /**
     * path is forwarded to PageLauncher.captureImage only after both the camera and storage groups
     * are granted.
     */
    public void requestPermissions(final String path,Activity activity) {

        PermissionHelper.with(activity).runtime().permission(PermissionNames.PermissionConstants.CAMERA, PermissionNames.PermissionConstants.STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(permissions -> PageLauncher.captureImage(activity,path))
                .onDenied(permissions -> {
                    // A plain denial does nothing here, and only permanently denied permissions
                    // produce the dialog.
                    if (PermissionHelper.hasAlwaysDeniedPermission(activity, permissions)) {
                        List<String> dangerGroups = PermissionNames.toDisplayNames(activity, permissions);
                        // Display names are joined with an empty separator and inserted into the
                        // rationale string resource.
                        String message = activity.getString(R.string.exercise_message_permission_rationale, TextUtils.join("", dangerGroups));
                        DialogHelper2.getInstance().showPermissionDialog(message, activity);
                    }
                }).start();
    }

    /**
     * This request uses the raw manifest read and write storage permissions rather than the
     * grouped constants, and it opens the picker when they are granted.
     */
    public void requestStoragePermissions(Activity activity) {
        PermissionHelper.with(activity).runtime().permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(permissions -> PageLauncher.pickImage(activity))
                .onDenied(permissions -> {
                    if (PermissionHelper.hasAlwaysDeniedPermission(activity, permissions)) {
                        List<String> dangerGroups = PermissionNames.toDisplayNames(activity, permissions);
                        String message = activity.getString(R.string.exercise_message_permission_rationale, TextUtils.join("", dangerGroups));
                        DialogHelper2.getInstance().showPermissionDialog(message, activity);
                    }
                }).start();
    }

    public void showPhotoDialog(Context context, final PhotoListener listener){
        final CommonDialog dialog=new CommonDialog.Builder(context)
                .setContentViewLayout(R.layout.exercise_layout_header_select)
                .setThemeResId(R.style.ActionSheetDialogStyle)
                .setGravity(Gravity.BOTTOM)
                .setCanceledOnTouchOutside2(true)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        TextView setPhoto = dialog.getViewById(R.id.tv_play_photo);
        TextView takePhoto = dialog.getViewById(R.id.tv_album_select);
        TextView dialogCancel = dialog.getViewById(R.id.tv_cancel);
        setPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is called.
                dialog.dismiss();
                listener.toTakePhoto();
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
               // This button dismisses the dialog and then calls onPhotoCancel on the listener.
               listener.onPhotoCancel();
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The cancel button only dismisses, so the listener receives no call.
              dialog.dismiss();
            }
        });
        dialog.show();
    }
}
