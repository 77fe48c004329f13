/*
 * Shows a permission rationale dialog and passes the user's choice back to the pending permission
 * request. showRationale turns the requested permissions into readable names, joins them with no
 * separator into the common rationale message and builds a centered, full-width dialog. The later
 * button notifies the optional RationaleListener, dismisses the dialog and cancels the request
 * through the Executable. The settings button dismisses the dialog and calls execute to continue.
 */
package com.dalrotia.tikulib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.dalrotia.common.R;
import com.dalrotia.practice.widget.CommonDialog;

import java.util.List;

import unnamed.Executable;
import unnamed.PermissionNames;
import unnamed.RationaleHandler;

public final class LearnPackageRationale implements RationaleHandler<List<String>> {
    /**
     * Read when the cancel button is clicked, not when the dialog is built, so a listener set
     * after showRationale still gets the call; null means no notification.
     */
    public RationaleListener rationaleListener;

    public void setRationaleListener(RationaleListener rationaleListener) {
        this.rationaleListener = rationaleListener;
    }

    @Override
    public void showRationale(Context context, List<String> data, final Executable executor) {
        List<String> permissionNames = PermissionNames.transformText(context, data);
        String message = context.getString(R.string.common_message_permission_rationale, TextUtils.join("", permissionNames));
        final CommonDialog commonDialog = new CommonDialog.Builder(context)
                .setContentViewLayout(R.layout.common_learn_dialog_permision)
                .setCancelable2(true)
                .setThemeResId(R.style.Dialog)
                .setSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setText2(R.id.tv_dialog_msg, message)
                .create();

        TextView tv_cancel = commonDialog.getTextView(R.id.tv_cancel);
        tv_cancel.setText(R.string.common_tv_later_to_say_again);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rationaleListener != null) {
                    rationaleListener.cancel();
                }
                commonDialog.dismiss();
                // The listener runs before the dialog is dismissed and before the request is
                // cancelled.
                executor.cancel();
            }
        });

        TextView tv_open = commonDialog.getTextView(R.id.tv_open);
        tv_open.setText(R.string.common_tv_go_to_setting);
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
                executor.execute();
            }
        });

        commonDialog.show();
    }

    public interface RationaleListener {
        void cancel();
    }
}
