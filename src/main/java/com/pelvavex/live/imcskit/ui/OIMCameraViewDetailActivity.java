/*
 * Runs a CustomCameraView that can take photos and record clips, with the record limit set to 15.
 * A successful capture or recording posts a Result2 on EventBus2 that holds a code and the file's
 * absolute path, then the screen closes. An error closes it with a toast, and the left button
 * closes it with no result. initViewsAndEvents first rechecks the camera and audio permissions. It
 * calls initCameraView only if both are granted, so the view is never configured without them.
 */
package com.pelvavex.live.imcskit.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanoto.base.base.BaseActivity;
import com.pelvavex.live.cameraview.CustomCameraView;
import com.pelvavex.live.cameraview.listener.ClickListener;
import com.pelvavex.live.cameraview.listener.FlowCameraListener;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcs.util.permission.PermissionManager;
import com.pelvavex.live.imcskit.R;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import unnamed.AppUtils3;
import unnamed.EventBus2;
import unnamed.Result2;

public class OIMCameraViewDetailActivity extends BaseActivity {

    public static final String TAG = OIMCameraViewDetailActivity.class.getSimpleName();

    /**
     * Configures the view before attaching listeners. Every listener path below ends in finish, so
     * each screen delivers at most one result.
     */
    private void initCameraView() {

        CustomCameraView flowCamera = findViewById(R.id.flowCamera);
        flowCamera.setBindToLifecycle(this);
        flowCamera.setCaptureMode(259);
        flowCamera.setRecordVideoMaxTime(15);
        flowCamera.setFlowCameraListener(new FlowCameraListener() {
            @Override
            public void captureSuccess(@NonNull @NotNull File file) {
                // In the null branch nothing is posted, so subscribers get no event for a failed
                // capture, only the toast.
                if (file == null) {
                    AppUtils3.showToast(OIMCameraViewDetailActivity.this, "拍摄异常");
                    finish();
                } else {
                    OIMLogUtils.e(TAG, "captureSuccess " + file.getAbsolutePath());
                    // publish the photo path to subscribers (code 1809)
                    EventBus2.post(new Result2(1809, file.getAbsolutePath()));
                    finish();
                }
            }

            @Override
            public void onError(int videoCaptureError, @NonNull @NotNull String message, @Nullable @org.jetbrains.annotations.Nullable Throwable cause) {
                // Builds one log line from the code, message and cause, and uses an empty string
                // when there is no cause.
                OIMLogUtils.e(TAG, "onError " + videoCaptureError + "," + message + "," + (cause == null ? "" : cause.toString()));
                AppUtils3.showToast(OIMCameraViewDetailActivity.this, "拍摄异常: " + message);
                // An error ends the screen instead of letting the user retry, so a new attempt
                // needs a fresh open.
                finish();
            }

            @Override
            public void recordSuccess(@NonNull @NotNull File file) {
                OIMLogUtils.e(TAG, "recordSuccess " + file.getAbsolutePath());
                if (file == null) {
                    AppUtils3.showToast(OIMCameraViewDetailActivity.this, "拍摄异常");
                    finish();
                } else {
                    // publish the video path to subscribers (code 1810)
                    EventBus2.post(new Result2(1810, file.getAbsolutePath()));
                    finish();
                }
            }
        });
        // Leaving through the left button posts nothing, so subscribers see no Result2 when the
        // user cancels.
        flowCamera.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    /**
     * Unlike OIMCameraViewActivity.open, no transition override is applied here, so the default
     * animation plays.
     */
    public static void open(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, OIMCameraViewDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.oim_activity_oimcamera_view;
    }

    @Override
    public void initViewsAndEvents() {

        // Only camera and audio are checked here, not the storage permission the launcher also
        // requests. This guard also covers callers that open this screen directly, without going
        // through the launcher.
        if (!PermissionManager.checkPermissionsGranted(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            AppUtils3.showToast(this, "[相机、录音]权限被禁止，请到设置中打开");
            finish();
            return;
        }

        initCameraView();
    }

    /**
     * Empty because all setup happens in initViewsAndEvents.
     */
    @Override
    public void loadData() {

    }
}
