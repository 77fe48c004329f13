/*
 * Shows a modal alert explaining a permission request. The requested permission strings are turned
 * into display names and joined one per line into a string resource. The confirm button calls
 * execute and the cancel button calls cancel on the supplied Executable.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.dalrotia.androidlib.lib_common.R;

import java.util.List;

public final class PermissionRationaleDialog implements RationaleHandler<List<String>> {
    @Override
    public void showRationale(final Context context, final List<String> data, final Executable executable) {
        List<String> permissionNames = PermissionNames.getPermissionNames(context, data);
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.permission_title));
        builder.setMessage(message);
        // Not cancelable, so back presses and outside touches cannot close it; the user has to
        // pick a button.
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The callback runs before the dialog is dismissed.
                executable.execute();
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                executable.cancel();
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
