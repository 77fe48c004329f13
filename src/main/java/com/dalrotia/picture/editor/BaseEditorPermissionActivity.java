/*
 * Gates the editor's camera, video, audio-recording and file actions behind runtime permission
 * requests, and leaves the actions themselves abstract for subclasses. Each check builds a
 * PermissionHelper request and runs the matching abstract action from its granted callback. Its
 * denied callback shows a rationale dialog only when PermissionHelper.hasAlwaysDeniedPermission
 * flags the denied list; any other denial does nothing. The camera and video requests start from
 * the bottom sheet built by showDialog, while checkFilePermission and checkVoicePermission are
 * called directly. Strings and dialogs in the denial paths use the Activity that getHostActivity
 * reads from the base class's mContext.
 */
package com.dalrotia.picture.editor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrotia.picture.editor.activity.BaseEditorActivity;
import com.dalrotia.picture_editor.R;
import com.dalrotia.practice.widget.CommonDialog;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.PermissionCallback;
import unnamed.PermissionHelper;
import unnamed.DialogHelper2;
import unnamed.PermissionNames;

public abstract class BaseEditorPermissionActivity extends BaseEditorActivity {

    /**
     * 拍照
     */
    public abstract void takePhoto();

    /**
     * 录音
     */
    public abstract void toRecord();

    /**
     * 打开文件
     */
    public abstract void toOpenFile();

    /**
     * 选择图片和视频
     */
    public abstract void selectPhotoAndVideo();

    /**
     * 录像
     */
    public abstract void toVideoRecord();


    /**
     * 文件
     *
     * @param isPhoto true 选择图片和视频 false 打开文件
     */
    public final void checkFilePermission(final boolean isPhoto) {
        // Requests the whole STORAGE group at once; the captured isPhoto flag makes the same grant
        // lead either to the picker or to the file opener.
        PermissionHelper.with(this).runtime()
                .permission(new String[][]{PermissionNames.Group.STORAGE}).onGranted(new PermissionCallback<List<String>>() {
            @Override
            public final void onAction(@Nullable List<String> list) {
                if (isPhoto) {
                    selectPhotoAndVideo();
                } else {
                    toOpenFile();
                }
            }
        }).onDenied(new PermissionCallback<List<String>>() {
            @Override
            public final void onAction(@Nullable List<String> list) {
                // Only a denial that hasAlwaysDeniedPermission flags reaches the dialog; any other
                // denial returns with no feedback to the user.
                if (PermissionHelper.hasAlwaysDeniedPermission(getHostActivity(BaseEditorPermissionActivity.this), list)) {
                    // The denied permission names become display labels and are joined with an
                    // empty separator into the rationale text, so labels A and B read as AB in the
                    // message.
                    List<String> requPermissionNameList = PermissionNames.transformText(getHostActivity(BaseEditorPermissionActivity.this), list);

                    String requPermissionTip = getHostActivity(BaseEditorPermissionActivity.this).getString(
                            R.string.editor_message_permission_rationale
                            , TextUtils.join("", requPermissionNameList)
                    );
                    DialogHelper2.getInstance().showPermissionDialog(requPermissionTip, getHostActivity(BaseEditorPermissionActivity.this));
                }
            }
        }).start();
    }

    /**
     * 录音权限
     */
    public final void checkVoicePermission() {
        // Recording needs both storage and microphone, and toRecord runs here only from the
        // granted callback.
        PermissionHelper.with(this).runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                .onGranted(new PermissionCallback<List<String>>() {
            @Override
            public final void onAction(@Nullable List<String> list) {
                toRecord();
            }
        }).onDenied(new PermissionCallback<List<String>>() {
            @Override
            public final void onAction(@Nullable List<String> list) {
                // Same rationale path as the file check: a dialog appears only when the denied
                // list counts as always denied.
                if (PermissionHelper.hasAlwaysDeniedPermission(getHostActivity(BaseEditorPermissionActivity.this), list)) {
                    List<String> requPermissionNameList = PermissionNames.transformText(getHostActivity(BaseEditorPermissionActivity.this), list);
                    String requPermissionTip = getHostActivity(BaseEditorPermissionActivity.this).getString(
                            R.string.editor_message_permission_rationale
                            , TextUtils.join("", requPermissionNameList)
                    );
                    DialogHelper2.getInstance().showPermissionDialog(requPermissionTip, getHostActivity(BaseEditorPermissionActivity.this));

                }
            }
        }).start();
    }

    /**
     * 获取宿主 Activity
     */
    @NotNull
    public static final Activity getHostActivity(@NotNull BaseEditorPermissionActivity activity) {
        // Reads the base class's mContext, which can differ from this activity once
        // setHostActivity has replaced it; every dialog and string lookup in the denial callbacks
        // goes through here.
        return activity.getMContext();
    }

    /**
     * 设置宿主 Activity
     */
    public static final void setHostActivity(@NotNull BaseEditorPermissionActivity activity, @NotNull Activity hostActivity) {
        // Replaces the context that getHostActivity returns, so later denial dialogs are shown on
        // the Activity set last.
        activity.setMContext(hostActivity);
    }

    /**
     * 权限申请
     *
     * @param isVideo true 录像 false 拍照
     */
    private void requestCameraPermissions(final boolean isVideo) {
        // Video adds RECORD_AUDIO to the camera and storage pair, so isVideo true asks for three
        // permissions and false asks for two.
        if (isVideo) {
            PermissionHelper.with(this).runtime()
                    .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                    .onGranted(new PermissionCallback<List<String>>() {
                        @Override
                        public final void onAction(List<String> list) {
                            toVideoRecord();
                        }
                    }).onDenied(new PermissionCallback<List<String>>() {
                @Override
                public final void onAction(@Nullable List<String> list) {
                    if (PermissionHelper.hasAlwaysDeniedPermission(getHostActivity(BaseEditorPermissionActivity.this), list)) {
                        List<String> requPermissionNameList = PermissionNames.transformText(getHostActivity(BaseEditorPermissionActivity.this), list);
                        String requPermissionTip = getHostActivity(BaseEditorPermissionActivity.this).getString(
                                R.string.editor_message_permission_rationale
                                , TextUtils.join("", requPermissionNameList)
                        );
                        DialogHelper2.getInstance().showPermissionDialog(requPermissionTip, getHostActivity(BaseEditorPermissionActivity.this));

                    }
                }
            }).start();

        } else {
            PermissionHelper.with(this).runtime()
                    .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted(new PermissionCallback<List<String>>() {
                        @Override
                        public final void onAction(List<String> list) {
                            takePhoto();
                        }
                    }).onDenied(new PermissionCallback<List<String>>() {
                @Override
                public final void onAction(@Nullable List<String> list) {
                    if (PermissionHelper.hasAlwaysDeniedPermission(getHostActivity(BaseEditorPermissionActivity.this), list)) {
                        List<String> requPermissionNameList = PermissionNames.transformText(getHostActivity(BaseEditorPermissionActivity.this), list);
                        String requPermissionTip = getHostActivity(BaseEditorPermissionActivity.this).getString(
                                R.string.editor_message_permission_rationale
                                , TextUtils.join("", requPermissionNameList)
                        );
                        DialogHelper2.getInstance().showPermissionDialog(requPermissionTip, getHostActivity(BaseEditorPermissionActivity.this));

                    }
                }
            }).start();
        }
    }


    public void showDialog(@NotNull Context context) {
        // Builds a full-width, wrap-height sheet anchored to the bottom of the screen that closes
        // on an outside touch; its three text views are wired below.
        final CommonDialog dialog = new CommonDialog.Builder(context)
                .setContentViewLayout(R.layout.editor_layout_camera_select)
                .setThemeResId(R.style.ActionSheetDialogStyle)
                .setGravity(Gravity.BOTTOM)
                .setCanceledOnTouchOutside2(true)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        TextView playPhotoView = dialog.getTextView(R.id.tv_play_photo);
        TextView albumSelectView = dialog.getTextView(R.id.tv_album_select);
        TextView cancelView = dialog.getTextView(R.id.tv_cancel);
        playPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The sheet is dismissed before the permission request starts, so the request does
                // not run while the sheet is still showing.
                dialog.dismiss();
                requestCameraPermissions(false);
            }
        });

        albumSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dialog.dismiss();
                // This entry passes true, so it leads to the three-permission request and
                // toVideoRecord, not to takePhoto.
                requestCameraPermissions(true);
            }
        });
        cancelView.setOnClickListener(new DismissDialogClickListener(dialog));
        // The isShowing guard keeps show from being called on a dialog that is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Holds one dialog and only dismisses it; it is used for the cancel entry of the sheet.
     */
    public static final class DismissDialogClickListener implements View.OnClickListener {
        private final CommonDialog dialog;

        @Override
        public final void onClick(View it) {
            this.dialog.dismiss();
        }

        public DismissDialogClickListener(CommonDialog dialog) {
            super();
            this.dialog = dialog;
        }
    }

    /**
     * Raw map from boxed view id to View, null until the first findCachedView call creates it.
     */
    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        // A null map means nothing was cached yet, so there is nothing to clear.
        if (viewCache != null)
            viewCache.clear();
    }

    @Override
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View target = (View) viewCache.get(viewId);
        // A view that is not found is stored as null, and this check treats that the same as a
        // miss, so an id absent from the layout is looked up again on every call.
        if (target == null) {
            target = findViewById(viewId);
            viewCache.put(viewId, target);
        }
        return target;
    }

}
