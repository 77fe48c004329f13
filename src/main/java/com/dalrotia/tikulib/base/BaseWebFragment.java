/*
 * Base fragment that inflates the layout a subclass names, binds its views with ButterKnife and,
 * once the host activity exists, runs initView, initData and initListener in that order. If
 * inflation or binding throws, isCrash is set, the host is backed out, and both the init steps and
 * the later unbind are skipped. One loading dialog and one two-button CustomDialog are created
 * lazily, reused across calls and closed in onDestroy, while pending calls are cancelled in
 * onDestroyView. It also hands out the shared API services and starts other activities.
 */
package com.dalrotia.tikulib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.apis.PelvavexServices;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeService;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.interfaces.ProgressDialogInterface;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.view.widget.CustomDialog;

public abstract class BaseWebFragment extends StatisticsFragment implements ProgressDialogInterface {
    /**
     * Set by ButterKnife.bind in onCreateView; stays null if inflation or binding threw first.
     */
    public Unbinder unbinder;
    /**
     * Host activity, captured in onAttach so it is set before onCreateView; the dialogs and string
     * lookups below use it.
     */
    public Activity mContext;
    public LoadingDialogS mProgressDialog;//等待弹窗
    public CustomDialog customDialog = null;
    /**
     * True once onCreateView has failed; onActivityCreated and onDestroyView read it to skip the
     * init hooks and the unbind.
     */
    public boolean isCrash;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(getLayout(), container, false);
            unbinder = ButterKnife.bind(this, view);
            return view;
        } catch (Exception e) {
            // On failure the host handles back, the user sees a toast, and a null view is
            // returned, so the fragment shows nothing.
            mContext.onBackPressed();
            ToastUtils.showToast("初始化失败");
            e.printStackTrace();
            isCrash = true;
            return null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The three hooks run only after a successful onCreateView, so subclasses can rely on
        // bound views inside them.
        if (!isCrash) {
            initView();
            initData();
            initListener();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes whichever dialogs were created; either may still be null if it was never shown.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismissDialog();
        }
        dismissCustomDialog();
    }

    @Override
    public void onDestroyView() {
        // Pending calls are cancelled, through the request handling inherited via
        // StatisticsFragment, before the views are unbound. Unbinding is skipped after a failed
        // onCreateView and for the no-op Unbinder.EMPTY.
        cancelAllCall();
        super.onDestroyView();
        if (!isCrash) {
            if (unbinder != null && unbinder != Unbinder.EMPTY) {
                unbinder.unbind();
            }
        }
    }

    @NonNull
    public final PelvavexServices getPelvavexApi() {
        return RetrofitServiceFactory.getNormalApi();
    }

    public final PelvavexYoukeService getYouKeApi() {
        return RetrofitServiceFactory.getYoukeApi();
    }

    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.hide();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示通用对话框
     *
     * @param title                 标题文字
     * @param message               提示内容
     */
    public CustomDialog showCustomDialog(String title, String message, String leftText, String rightText, CustomDialogInterface customDialogInterface) {
        // Reuses one CustomDialog, refilling title, message and both buttons on every call, and
        // shows it only if it is not already showing. Each button dismisses the dialog and then
        // calls leftClick or rightClick on the interface passed in. If anything throws, a fresh,
        // unshown dialog replaces the field and is the one returned.
        try {
            if (customDialog == null) {
                customDialog = new CustomDialog(mContext);
            }
            customDialog.setTitleText(title);
            customDialog.setMessage(message);
            customDialog.setCancelable(true);
            customDialog.showAllButtons();
            String cancleMessage = "";
            // A null or empty leftText falls back to the R.string.str_delete text; rightText falls
            // back to R.string.str_cancel the same way.
            if (TextUtils.isEmpty(leftText)) {
                cancleMessage = mContext.getString(R.string.str_delete);
            } else {
                cancleMessage = leftText;
            }
            customDialog.setCancelButtonAndDismiss(cancleMessage, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    customDialogInterface.leftClick();
                }
            });

            String okMessage = "";
            if (TextUtils.isEmpty(rightText)) {
                okMessage = mContext.getString(R.string.str_cancel);
            } else {
                okMessage = rightText;
            }
            customDialog.setOkButtonAndDismiss(okMessage, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    customDialogInterface.rightClick();
                }
            });
            if (!customDialog.isShowing()) {
                customDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            customDialog = new CustomDialog(mContext);
        }

        return customDialog;
    }

    @Override
    public void showLoadingDialog(@Nullable String resId) {
        try {
            // The dialog is built lazily and shown only while the host is not finishing and the
            // dialog is not already showing; any exception, including one from getActivity()
            // returning null after detach, is swallowed.
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialogS(mContext);
            }
            if (!getActivity().isFinishing() && !mProgressDialog.isShowing()) {
                mProgressDialog.showDialog();
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 跳转到下一个Aty
     */
    public void toNextActivity(Context mContext, Class<?> mActivity) {
        // Delegates with no extras; the three-argument overload repeats the null check.
        if (mContext == null || mActivity == null) {
            return;
        }
        toNextActivity(mContext, mActivity, null);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity Context as well. A null
     * context or class makes the call do nothing, and extras are added only when the bundle is
     * non-null.
     */
    public void toNextActivity(Context mContext, Class<?> mActivity, Bundle bundle) {
        if (mContext == null || mActivity == null) {
            return;
        }
        Intent mIntent = new Intent();
        mIntent.setClass(mContext, mActivity);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    /**
     * No-argument form; passes an empty label to the overload above.
     */
    public void showLoadingDialog() {
        showLoadingDialog("");
    }
}
