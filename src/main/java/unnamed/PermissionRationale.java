/*
 * Shows a dialog that cannot be dismissed by cancelling and lists the display names of the
 * permissions about to be asked, one per line. It passes the button the user presses back through
 * the Executable.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * Rationale dialog listing the readable names of the permissions about to be requested.
 */
public class PermissionRationale implements RationaleHandler<List<String>> {

    @Override
    public void showRationale(Context context, List<String> data, final Executable executable) {
        // Names come from PermissionNames, so read and write storage appear only once.
        List<String> names = PermissionNames.getPermissionNames(context, data);
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("需要以下权限才能继续：\n" + TextUtils.join("\n", names))
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm continues to the system request, through the Executable that
                        // Request.start supplies.
                        executable.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel makes that request report all the listed permissions as denied.
                        executable.cancel();
                    }
                })
                .show();
    }
}
