package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * The float-window (draw over other apps) permission. The request opens the system settings
 * through PermissionManager2.requestOverlay; the answer comes when the activity forwards its
 * result to PermissionManager2.onOverlayResult.
 */
public class FloatPermissionUtils {

    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void requestPermission(final Activity activity, final PermissionResultListener2 listener) {
        if (hasPermission(activity)) {
            listener.permissionResult(true);
            return;
        }
        PermissionManager2.requestOverlay(activity, new PermissionResultListener() {
            @Override
            public void onGranted() {
                listener.permissionResult(true);
            }

            @Override
            public void onDenied() {
                listener.permissionResult(false);
            }
        });
    }
}
