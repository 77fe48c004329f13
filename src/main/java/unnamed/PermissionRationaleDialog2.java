/*
 * Shows a dialog that explains why permissions are needed and passes the user's choice to an
 * Executable. The confirm button runs execute and the cancel button runs cancel, and each then
 * dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.dalrotia.onlinesdk.R;

import java.util.List;

/**
 * 运行时权限授权弹出框
 */
public final class PermissionRationaleDialog2 implements RationaleHandler<List<String>> {
    @Override
    public void showRationale(Context context, List<String> data, final Executable executable) {
        // Permission strings are turned into display names and joined one per line into the
        // rationale message resource.
        List<String> permissionNames = PermissionNames.toDisplayNames(context, data);
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(context.getString(R.string.permission_title));
        dialog.setMessage(message);
        // Because the dialog is not cancelable, back presses and outside taps do not close it, so
        // it is closed through one of the two buttons.
        dialog.setCancelable(false);
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                executable.execute();
                dialogInterface.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                executable.cancel();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
