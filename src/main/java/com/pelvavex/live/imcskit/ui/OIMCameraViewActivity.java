/*
 * Acts as an invisible launcher for the camera screen: onCreate asks for camera, audio and storage
 * permissions without setting any layout. When all are granted it opens
 * OIMCameraViewDetailActivity; when they are denied or permanently prohibited it shows a toast.
 * Every outcome then closes this activity through finishNow. onRequestPermissionsResult passes the
 * system's answer back to PermissionManager, which settles the request begun in onCreate.
 */
package com.pelvavex.live.imcskit.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pelvavex.live.imcs.util.permission.PermissionManager;
import com.pelvavex.live.imcs.util.permission.PermissionProhibitedListener;
import com.pelvavex.live.imcs.util.permission.RequestPermissionCallback;

import org.jetbrains.annotations.NotNull;

import unnamed.AppUtils3;

public class OIMCameraViewActivity extends AppCompatActivity {

    /**
     * Closing with a zero exit animation keeps this pass-through activity from showing a visible
     * transition of its own.
     */
    private void finishNow() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * A null activity is ignored. The entry animation is also set to zero, so launching and
     * closing this screen both happen without a visible transition.
     */
    public static void open(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, OIMCameraViewActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermissionManager
                .with(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnProhibited(new PermissionProhibitedListener() {
                    @Override
                    public void onProhibited(String permission) {
                        AppUtils3.showToast(OIMCameraViewActivity.this, "[相机、录音、读取SD卡]权限已被永久禁止，请去设置中打开");
                        finishNow();
                    }
                })
                .perform(this, new RequestPermissionCallback() {
                    @Override
                    public void onDenied() {
                        AppUtils3.showToast(OIMCameraViewActivity.this, "[相机、录音、读取SD卡]权限已被禁止，请去设置中打开");
                        finishNow();
                    }

                    @Override
                    public void onGranted() {
                        // The detail screen is started before this one finishes, so it is already
                        // on the stack when this activity goes away.
                        OIMCameraViewDetailActivity.open(OIMCameraViewActivity.this);
                        finishNow();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, PermissionManager would get no results for the request made
        // with perform in onCreate.
        PermissionManager.handleCallback(this, requestCode, permissions, grantResults);
    }
}
