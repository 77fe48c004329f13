/*
 * Shows permission dialogs on an activity: a plain explanation with one dismiss button, or, after
 * a denial, one whose positive button opens this app's system settings page. The single shared
 * instance holds no state.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限说明弹窗；被拒绝后引导去系统设置打开权限
 */
public class PermissionDialogHelper {

    private static final PermissionDialogHelper INSTANCE = new PermissionDialogHelper();

    public static PermissionDialogHelper getInstance() {
        return INSTANCE;
    }

    public void showDialog(String message, Activity activity) {
        // A null or finishing activity gets no dialog, because there is no live window to show it
        // on.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .show();
    }

    public void showSettingDialog(String message, final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package URI names this app, so the settings screen opens on its own
                        // details page.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
