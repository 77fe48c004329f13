/*
 * Base fragment that inflates a layout supplied by a subclass, binds its views with ButterKnife,
 * and then runs the subclass init hooks. It also offers shared helpers for starting activities, a
 * reusable confirm dialog and a loading dialog. The host activity is cached in onAttach, and the
 * later steps use it. If inflating or binding throws, initFailed is set, which skips the init
 * hooks and the later unbind. On teardown, tracked calls are cancelled before the view is
 * destroyed, and both dialogs are dismissed in onDestroy.
 */
package com.dalrotia.exercise.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.exercise.R;
import com.dalrotia.view.widget.CustomDialog;

import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.LoadingView4;
import unnamed.ToastUtils3;

public abstract class EBaseWebFragment extends EStatisticsFragment implements LoadingView4 {
    public Unbinder unbinder;
    public LoadingDialogS loadingDialog;
    public CustomDialog customDialog = null;
    /**
     * Set only when onCreateView throws. It is never reset, and it gates both onActivityCreated
     * and onDestroyView.
     */
    public boolean initFailed;
    public Activity activity;


    public void toNextActivity(Context ctx, Class<?> cls) {
        if (ctx == null || cls == null) {
            return;
        }
        toNextActivity(ctx, cls, null);
    }

    /**
     * setFlags replaces any flags already on the intent, so the new-task flag is the only one and
     * starting from a non-activity context works. Extras are copied only when a bundle is given.
     */
    public void toNextActivity(Context ctx, Class<?> cls, Bundle bundle) {
        if (ctx == null || cls == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(ctx, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * A single dialog instance is reused, so each call overwrites the previous title, message,
     * labels and listeners. The dialog is shown only if it is not already visible. A null or empty
     * left or right label falls back to the matching string resource. If setup throws, a fresh
     * dialog replaces the field and is returned without being configured or shown.
     */
    public CustomDialog showCustomDialog(String title, String msg, String left, String right, CustomDialogInterface listener) {
        try {
            if (customDialog == null) {
                customDialog = new CustomDialog(activity);
            }
            customDialog.setTitleText(title);
            customDialog.setMessage(msg);
            customDialog.setCancelable(true);
            customDialog.showAllButtons();
            customDialog.setCancelButtonAndDismiss(TextUtils.isEmpty(left) ? activity.getString(R.string.exercise_str_delete) : left, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each button dismisses the dialog first and then calls the listener, so
                    // listener must be non-null by click time.
                    customDialog.dismiss();
                    listener.leftClick();
                }
            });
            customDialog.setOkButtonAndDismiss(TextUtils.isEmpty(right) ? activity.getString(R.string.exercise_str_cancel) : right, true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    customDialog.dismiss();
                    listener.rightClick();
                }
            });
            if (!customDialog.isShowing()) {
                customDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            customDialog = new CustomDialog(activity);
        }
        return customDialog;
    }

    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    @Override
    public void showLoadingDialog(@Nullable String message) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogS(activity);
            }
            // getActivity() is null once the fragment is detached; the exception that follows is
            // caught below. The isShowing check keeps repeated calls from stacking the dialog.
            if (!getActivity().isFinishing() && !loadingDialog.isShowing()) {
                loadingDialog.showDialog();
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                // hide keeps the instance for the next showLoadingDialog; only onDestroy dismisses
                // it.
                loadingDialog.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View rootView = inflater.inflate(getLayout(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
        } catch (Exception e) {
            // activity was set in onAttach, which runs before onCreateView. Returning null leaves
            // the fragment without a view.
            activity.onBackPressed();
            ToastUtils3.showToast("初始化失败");
            initFailed = true;
        }
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hooks run in order: views are already bound before initView, and listeners are
        // attached last, after data setup.
        if (!initFailed) {
            initView();
            initData();
            initListener();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    public void onDestroyView() {
        // Calls are cancelled before super, so their callbacks do not reach views that are going
        // away. Unbinding is skipped when binding failed or returned the empty unbinder.
        this.cancelAllCall();
        super.onDestroyView();
        if (!initFailed && unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // dismissDialog here, unlike hide in dismissLoadingDialog, ends the dialog together
            // with the fragment.
            loadingDialog.dismissDialog();
        }
        dismissCustomDialog();
    }
}
