package com.pelvavex.live.imcs.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission requests. The activity must hand its onRequestPermissionsResult to
 * handleCallback for the callbacks of perform to fire.
 */
public class PermissionManager {
    public static final int REQUEST_CODE = 2001;
    private static PermissionManager sPending;

    public final String[] permissions;
    public PermissionProhibitedListener prohibitedListener;
    public RequestPermissionCallback callback;

    private PermissionManager(String[] permissions) {
        this.permissions = permissions;
    }

    public static PermissionManager with(String... permissions) {
        return new PermissionManager(permissions);
    }

    public static boolean checkPermissionsGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionManager doOnProhibited(PermissionProhibitedListener listener) {
        prohibitedListener = listener;
        return this;
    }

    /** Calls onGranted at once when all are granted, else asks the user. */
    public void perform(Activity activity, RequestPermissionCallback callback) {
        if (checkPermissionsGranted(activity, permissions)) {
            callback.onGranted();
            return;
        }
        this.callback = callback;
        sPending = this;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * A refused permission the system would no longer ask for goes to the prohibited listener
     * when there is one; any other refusal calls onDenied.
     */
    public static void handleCallback(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager pending = sPending;
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        sPending = null;
        if (grantResults.length == 0) {
            pending.callback.onDenied();
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (pending.prohibitedListener != null
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    pending.prohibitedListener.onProhibited(permissions[i]);
                } else {
                    pending.callback.onDenied();
                }
                return;
            }
        }
        pending.callback.onGranted();
    }
}
