/*
 * A single shared instance builds a non-cancelable alert with a settings button and a cancel
 * button, and each show* method delegates to showDialog. Tapping the settings button dismisses the
 * dialog and starts PermissionHelper.Setting with REQUEST_CODE_SETTING.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the "permission refused for good" message with a button that opens the app's settings
 * page, where the user can grant it.
 */
public class DialogHelper2 {

    /**
     * Created eagerly; the class has no instance fields, so sharing one instance carries no state
     * between callers.
     */
    private static final DialogHelper2 INSTANCE = new DialogHelper2();

    /** Request code of the settings page, seen by the activity's onActivityResult. */
    public static final int REQUEST_CODE_SETTING = 1001;

    public static DialogHelper2 getInstance() {
        return INSTANCE;
    }

    public static DialogHelper2 instance() {
        return INSTANCE;
    }

    public void showDialog(String message, final Activity activity) {
        // A null or finishing activity gets no dialog, because showing a window over an activity
        // that is going away can fail; the call then returns silently.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // With setCancelable(false), the back key and outside taps do not close the dialog; it
        // closes only through one of its two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The activity is captured from the final parameter, so the settings page
                        // is launched from the same activity that showed the dialog.
                        new PermissionHelper.Setting(activity).start(REQUEST_CODE_SETTING);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void showPermissionDialog(String message, Activity activity) {
        showDialog(message, activity);
    }

    public void showPermissionRationale(String message, Activity activity) {
        showDialog(message, activity);
    }

    public void showRationale(String message, Activity activity) {
        showDialog(message, activity);
    }

    public void showRationaleDialog(String message, Activity activity) {
        showDialog(message, activity);
    }

    public void showSettingDialog(String message, Activity activity) {
        showDialog(message, activity);
    }

    public void showMessage(String message, Activity activity) {
        showDialog(message, activity);
    }

    public void showMessageDialog(String message, Activity activity) {
        showDialog(message, activity);
    }
}
