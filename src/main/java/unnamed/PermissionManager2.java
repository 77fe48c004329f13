/*
 * Static helper for runtime permissions and two special settings screens, with results routed back
 * through static state. A request made by newRequest becomes pendingRequest; the Activity must
 * forward its permission result to the static onRequestPermissionsResult, which hands it to that
 * request and then clears it. Overlay and write-settings access open the system settings screen;
 * the Activity's onActivityResult must call onOverlayResult or onWriteSettingsResult, which check
 * the permission again and notify the stored listener. Only one request of each kind can be
 * outstanding, because each newer one overwrites the stored listener or pending request.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionManager2 {
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String CAMERA = "android.permission.CAMERA";
    /**
     * Fallback used when a request has no prohibited callback of its own.
     */
    public static ProhibitionListener globalCallback;
    public static PermissionResultListener overlayCallback;
    /**
     * Set only by newRequest, so a PermissionRequest2 built directly with its constructor never
     * receives results through the static dispatcher.
     */
    public static PermissionRequest2 pendingRequest;
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String READ_CONTACTS = "android.permission.READ_CONTACTS";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String SEND_SMS = "android.permission.SEND_SMS";
    public static final String READ_SMS = "android.permission.READ_SMS";
    public static final String RECEIVE_SMS = "android.permission.RECEIVE_SMS";
    public static final String TAG = "f22";
    /**
     * The three request codes are distinct, so one Activity can tell the results apart and pass
     * each to the right handler.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 1001;
    public static final int REQUEST_CODE_OVERLAY = 1002;
    public static final int REQUEST_CODE_WRITE_SETTINGS = 1003;
    public static PermissionResultListener writeSettingsCallback;

    /**
     * One runtime permission request: the permissions, an optional rationale message, and the
     * listeners to notify once the system answers.
     */
    public static class PermissionRequest2 {
        public PermissionResultListener callback;
        public ProhibitionListener prohibitedCallback;
        public String rationale = null;
        public String[] permissions;

        public PermissionRequest2(String... permissions) {
            this.permissions = permissions;
        }

        /**
         * Results are checked in order, and the first entry that is not 0 (PERMISSION_GRANTED)
         * ends the walk. onGranted fires only when every entry is granted, and only then is
         * callback cleared. Empty results, from an interrupted request, call onDenied.
         */
        public void onRequestPermissionsResult(Activity activity, int requestCode, String[] requested, int[] grantResults) {
            // The callback is null when request() found everything already granted or a previous
            // result already succeeded, so a stray result is ignored.
            if (this.callback == null) {
                return;
            }
            if (grantResults.length == 0) {
                this.callback.onDenied();
                return;
            }
            int index = 0;
            while (true) {
                if (index >= grantResults.length) {
                    this.callback.onGranted();
                    this.callback = null;
                    return;
                } else if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    index++;
                } else {
                    // After a denial, a false rationale flag means the system will not show the
                    // prompt again, so that case is reported as prohibited rather than denied.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, requested[index])) {
                        this.callback.onDenied();
                    } else {
                        // The request's own prohibited callback takes priority over the global
                        // one; with neither set, the denial produces no callback at all.
                        ProhibitionListener prohibitionListener = this.prohibitedCallback;
                        if (prohibitionListener != null) {
                            prohibitionListener.onProhibited(requested[index]);
                        } else if (PermissionManager2.getGlobalCallback() != null) {
                            PermissionManager2.getGlobalCallback().onProhibited(requested[index]);
                        }
                    }
                    return;
                }
            }
        }

        public PermissionRequest2 setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public PermissionRequest2 setProhibitedCallback(ProhibitionListener prohibitionListener) {
            this.prohibitedCallback = prohibitionListener;
            return this;
        }

        /**
         * Notifies the listener at once with onGranted when the device needs no runtime
         * permissions or all are already held; otherwise stores it and asks the system.
         */
        public void request(final Activity activity, PermissionResultListener permissionResultListener) {
            String[] requested = this.permissions;
            // A null or empty permission list returns without calling the listener at all.
            if (requested == null || requested.length <= 0) {
                return;
            }
            if (PermissionManager2.needsRuntimePermission() && !PermissionManager2.hasPermissions(activity, this.permissions)) {
                this.callback = permissionResultListener;
                // Without a rationale the system prompt opens straight away; with one, a dialog is
                // shown first and the prompt opens only when its button is pressed.
                if (TextUtils.isEmpty(this.rationale)) {
                    ActivityCompat.requestPermissions(activity, this.permissions, REQUEST_CODE_PERMISSIONS);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(this.rationale);
                    builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            ActivityCompat.requestPermissions(activity, PermissionRequest2.this.permissions, REQUEST_CODE_PERMISSIONS);
                        }
                    });
                    builder.create().show();
                }
            } else {
                // Called synchronously, before request() returns.
                permissionResultListener.onGranted();
            }
        }
    }

    /**
     * Runtime permissions, canDrawOverlays and canWrite all exist only from API 23, so every check
     * here is gated on this.
     */
    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean needsRuntimePermission() {
        return isAtLeastMarshmallow();
    }

    /**
     * True only when every listed permission is granted; an empty list returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Falls back to the raw permission name when the system does not know the permission.
     */
    public static String getPermissionLabel(Context context, String permission) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPermissionInfo(permission, 0).loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return permission;
        }
    }

    /**
     * Returns the raw permission name when it has no group, its group has no description, or the
     * lookup fails.
     */
    public static String getPermissionGroupDescription(Context context, String permission) {
        PackageManager packageManager = context.getPackageManager();
        try {
            String group = packageManager.getPermissionInfo(permission, 0).group;
            if (group == null) {
                return permission;
            }
            CharSequence description = packageManager.getPermissionGroupInfo(group, 0).loadDescription(packageManager);
            return description == null ? permission : description.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return permission;
        }
    }

    /**
     * Shows a fixed short toast message whatever permission is passed.
     */
    public static void showPermissionDisabledToast(Context context, String permission) {
        getPermissionGroupDescription(context, permission);
        Toast.makeText(context, "权限已被禁止", Toast.LENGTH_SHORT).show();
    }

    public static void setGlobalCallback(ProhibitionListener prohibitionListener) {
        globalCallback = prohibitionListener;
    }

    public static ProhibitionListener getGlobalCallback() {
        return globalCallback;
    }

    /**
     * Replaces any earlier pending request, so only the newest one receives the next permission
     * result.
     */
    public static PermissionRequest2 newRequest(String... permissions) {
        PermissionRequest2 permissionRequest2 = new PermissionRequest2(permissions);
        pendingRequest = permissionRequest2;
        return permissionRequest2;
    }

    /**
     * Results with other request codes are ignored and leave the pending request in place.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            return;
        }
        PermissionRequest2 permissionRequest2 = pendingRequest;
        if (permissionRequest2 != null) {
            permissionRequest2.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
        // Cleared after dispatch, so a later result cannot reach the same request twice.
        pendingRequest = null;
    }

    public static void requestOverlay(Activity activity) {
        requestOverlay(activity, null);
    }

    /**
     * Opens the overlay settings page for this package only when the permission is missing on API
     * 23+; otherwise the listener, if any, gets onGranted at once.
     */
    public static void requestOverlay(Activity activity, PermissionResultListener permissionResultListener) {
        if (isAtLeastMarshmallow() && !Settings.canDrawOverlays(activity)) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, REQUEST_CODE_OVERLAY);
            // Stored for onOverlayResult, which runs only after the settings screen closes.
            overlayCallback = permissionResultListener;
            return;
        }
        if (permissionResultListener != null) {
            permissionResultListener.onGranted();
        }
    }

    /**
     * The result code from the settings screen says nothing about the grant, so the permission is
     * checked again to choose between onGranted and onDenied.
     */
    public static void onOverlayResult(Activity activity, int requestCode) {
        if (requestCode != REQUEST_CODE_OVERLAY) {
            return;
        }
        if (isAtLeastMarshmallow()) {
            if (Settings.canDrawOverlays(activity)) {
                PermissionResultListener permissionResultListener = overlayCallback;
                if (permissionResultListener != null) {
                    permissionResultListener.onGranted();
                }
            } else {
                PermissionResultListener permissionResultListener = overlayCallback;
                if (permissionResultListener != null) {
                    permissionResultListener.onDenied();
                }
            }
            // Cleared only on API 23+, the only case where requestOverlay stores a listener.
            overlayCallback = null;
        }
    }

    public static void requestWriteSettings(Activity activity) {
        requestWriteSettings(activity, null);
    }

    /**
     * Same flow as requestOverlay, using the system write-settings page and
     * Settings.System.canWrite.
     */
    public static void requestWriteSettings(Activity activity, PermissionResultListener permissionResultListener) {
        if (isAtLeastMarshmallow() && !Settings.System.canWrite(activity)) {
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
            writeSettingsCallback = permissionResultListener;
            return;
        }
        if (permissionResultListener != null) {
            permissionResultListener.onGranted();
        }
    }

    /**
     * Rechecks canWrite after the settings screen closes instead of trusting the result code.
     */
    public static void onWriteSettingsResult(Activity activity, int requestCode) {
        if (requestCode != REQUEST_CODE_WRITE_SETTINGS) {
            return;
        }
        if (isAtLeastMarshmallow()) {
            if (Settings.System.canWrite(activity)) {
                PermissionResultListener permissionResultListener = writeSettingsCallback;
                if (permissionResultListener != null) {
                    permissionResultListener.onGranted();
                }
            } else {
                PermissionResultListener permissionResultListener = writeSettingsCallback;
                if (permissionResultListener != null) {
                    permissionResultListener.onDenied();
                }
            }
        }
        // Cleared whenever this request code arrives, whatever the API level.
        writeSettingsCallback = null;
    }
}
