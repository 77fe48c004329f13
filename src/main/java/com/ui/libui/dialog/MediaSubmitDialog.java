package com.ui.libui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalrotia.common.widget.dialog.LoadingDialogS;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import unnamed.ToastUtils3;

/**
 * Base of the audio and video answer sheets: a full-width dialog at the bottom that receives
 * EventBus events while it exists, with a loading dialog and the permission-refused toast.
 */
public class MediaSubmitDialog extends DialogFragment {
    public Context context;
    public LoadingDialogS loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        dismissLoadingDialog();
        super.onDestroy();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogS(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.showDialog();
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    /** The request was refused: the loading dialog goes and a toast asks for the permissions. */
    public void showPermissionToast(List<String> denied) {
        dismissLoadingDialog();
        ToastUtils3.showToast("请在系统设置中开启相关权限");
    }
}
