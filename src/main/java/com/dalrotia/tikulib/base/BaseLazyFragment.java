/*
 * Abstract fragment base that inflates its layout once and keeps the root view across view
 * destruction, giving the same view tree back each time the fragment manager asks for a view.
 * initView runs when the host activity is created, while initData and initListener wait for the
 * inherited onLazyInitView callback. The class owns a reusable confirmation dialog and a lazily
 * created loading dialog, both built on the host activity captured in onAttach and closed in
 * onDestroy. onDestroyView cancels calls and unbinds the views but keeps rootView, so the next
 * onCreateView reattaches it and binds it again.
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
import com.dalrotia.tikulib.http.apis.PelvavexYoukeNewService;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeService;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import com.dalrotia.tikulib.interfaces.ProgressDialogInterface;
import com.dalrotia.view.widget.CustomDialog;

public abstract class BaseLazyFragment extends StatisticsFragment implements ProgressDialogInterface {
    public LoadingDialogS mProgressDialog;
    /**
     * Host activity from onAttach; null before attach, and used for both dialogs and for the
     * default button strings.
     */
    public Activity mContext;
    public Unbinder unbinder;

    public CustomDialog customDialog = null;

    /*****************Fragment 生命周期*********************************/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A root cached from an earlier view lifecycle is returned again, with its widget state
        // intact, instead of being inflated a second time.
        if (rootView != null) {
            // The old container may still hold the view, and Android refuses to add a view that
            // already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // The bindings cleared in onDestroyView are redone on the cached root view.
            unbinder = ButterKnife.bind(this, rootView);
            return rootView;
        }
        // First creation: inflate with attachToRoot false and cache the result for later view
        // lifecycles.
        rootView = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Null until the first onCreateView; nothing here clears it afterwards, so it lasts as long as
     * the fragment instance.
     */
    public View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows every onCreateView, including when the cached root is
        // returned, so initView may run again on a view it has already set up.
        initView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Data loading and listener setup run on the inherited lazy callback, not alongside
        // initView.
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses only a dialog that exists and is on screen; a hidden one is left as it is.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismissDialog();
        }
        dismissCustomDialog();
    }


    @Override
    public void onDestroyView() {
        // Called before the superclass teardown and unbind, while the views are still bound.
        cancelAllCall();
        super.onDestroyView();
        // No null check; onCreateView assigns the unbinder on both of its paths, so it is set
        // whenever a view was created.
        unbinder.unbind();
    }

    /*****************业务相关初始化*********************************/
    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * Does nothing when no dialog was ever created or the current one is already closed.
     */
    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    /*****************针对Fragment封装的点击、页面跳转、进度条*********/
    public void toNextActivity(Context context, Class<?> cls) {
        if (context == null || cls == null) {
            return;
        }
        toNextActivity(context, cls, null);
    }

    public void toNextActivity(Context context, Class<?> cls, Bundle bundle) {
        if (context == null || cls == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 通用提示框
     *
     * @param title
     * @param 友情提醒 ：
     * @param ok
     * @param 是否取消
     * @param customDialogInterface 按钮回调
     */
    public CustomDialog showCustomDialog(String title, String 友情提醒, String ok, String 是否取消, final CustomDialogInterface customDialogInterface) {
        // The single customDialog is created on first use and reconfigured on each call. The ok
        // text, or str_delete when empty, goes to the cancel-side button, which fires leftClick.
        // The 是否取消 text, or str_cancel when empty, goes to the ok-side button, which fires
        // rightClick.
        try {
            if (customDialog == null) {
                customDialog = new CustomDialog(mContext);
            }
            customDialog.setTitleText(title);
            customDialog.setMessage(友情提醒);
            customDialog.setCancelable(true);
            customDialog.showAllButtons();
            customDialog.setCancelButtonAndDismiss(TextUtils.isEmpty(ok) ? mContext.getString(R.string.str_delete) : ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling back; customDialogInterface must be non-null or the
                    // click throws.
                    customDialog.dismiss();
                    customDialogInterface.leftClick();
                }
            });
            customDialog.setOkButtonAndDismiss(TextUtils.isEmpty(是否取消) ? mContext.getString(R.string.str_cancel) : 是否取消, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    customDialogInterface.rightClick();
                }
            });
            // When the dialog is already visible, the call only refreshes its texts and handlers.
            if (!customDialog.isShowing()) {
                customDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After any failure the field is replaced with a fresh, unconfigured dialog, and that
            // instance is returned.
            customDialog = new CustomDialog(mContext);
        }

        return customDialog;
    }

    @Override
    public void showLoadingDialog(@Nullable String words) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialogS(mContext);
            }
            // A detached fragment gives a null getActivity(); the exception is swallowed below and
            // nothing is shown.
            if (!getActivity().isFinishing() && !mProgressDialog.isShowing()) {
                mProgressDialog.showDialog();
                mProgressDialog.show();
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                // hide() keeps the instance for reuse; onDestroy dismisses it only if it is
                // showing at that time.
                mProgressDialog.hide();
            }
        } catch (Exception e) {
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * 获取布局文件
     *
     * @return 布局文件的id
     */
    public abstract int getLayout();


    @NonNull
    public final PelvavexServices getPelvavexApi() {
        // Accessors delegate to RetrofitServiceFactory and are final, so subclasses always use the
        // factory's services.
        return RetrofitServiceFactory.getNormalApi();
    }

    public final PelvavexYoukeService getYouKeApi() {
        return RetrofitServiceFactory.getYoukeApi();
    }

    public final PelvavexYoukeNewService getYouKeNewApi() {
        return RetrofitServiceFactory.getYouKeNewApi();
    }
}
