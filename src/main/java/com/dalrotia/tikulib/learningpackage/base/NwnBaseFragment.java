/*
 * Base fragment for learning-package screens. It inflates its root view once in onCreate and
 * returns that same instance from onCreateView, first detaching it from any old parent, so the
 * view tree survives view recreation. initView, initData and initListener run in that order in
 * onActivityCreated. onDestroyView calls cancelAllCall, and onDestroy closes any showing loading
 * dialog. findViewById looks only inside mRootView, and mContext is the host activity captured in
 * onAttach.
 */
package com.dalrotia.tikulib.learningpackage.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.exercise.base.EHttpCompatFragment;
import com.dalrotia.tikulib.learningpackage.net.NwnServiceFactory;
import com.dalrotia.tikulib.http.apis.PelvavexLearnPackageServices;
import com.dalrotia.onlinesdk.learningpackage.net.TikuServices;

public abstract class NwnBaseFragment extends EHttpCompatFragment {
    public Activity mContext;
    public View mRootView;
    /************************** 加载框  **************************/
    public LoadingDialogS mProgressDialog;

    @NonNull
    public final PelvavexLearnPackageServices getLearnPackageInfoApi() {
        return NwnServiceFactory.getLearnPackageApi();
    }

    @NonNull
    public final TikuServices getTiKuApiV2() {
        return NwnServiceFactory.getTiKuApiV2();
    }

    @Override
    public void onAttach(Context package_) {
        super.onAttach(package_);
        // Holds the host activity, which the loading dialog and other fragment code use as their
        // context.
        mContext = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built here, before onCreateView, so getLayout must return a valid layout id.
        // No container is passed, so the root's layout attributes are not applied.
        mRootView = LayoutInflater.from(getActivity()).inflate(getLayout(), null);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same view instance is returned each time the fragment's view is recreated. It must
        // leave its old parent first, because adding a view that already has a parent throws
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These hooks run after every view creation, so they rebind the same retained views each
        // time.
        initView();
        initData();
        initListener();

    }

    public View findViewById(int id) {
        // Returns null only before onCreate has inflated the root view.
        if (mRootView == null) return null;
        return mRootView.findViewById(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismissDialog();
        }

    }


    /**
     * 初始化view的方法
     */
    public abstract void initView();

    /**
     * 初始化数据方法
     */
    public abstract void initData();

    /**
     * 初始化控件事件的方法
     */
    public abstract void initListener();

    @Override
    public void onDestroyView() {

        // cancelAllCall runs before super.onDestroyView. Calls are cancelled when the view goes
        // away, not only when the fragment is destroyed.
        cancelAllCall();
        super.onDestroyView();
    }

    /**
     * 获取当前layout的方法
     *
     * @return R.layout.id
     */
    public abstract int getLayout();

    public void toNextActivity(Context package_, Class<?> activity) {
        if (package_ == null || activity == null) {
            return;
        }
        toNextActivity(package_, activity, null);
    }

    public void toNextActivity(Context package_, Class<?> activity, Bundle bundle) {
        if (package_ == null || activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(package_, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This starts the activity from the passed context. A non-activity context needs the
        // NEW_TASK flag set above to do that.
        package_.startActivity(intent);
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(@Nullable String message) {
        try {
            if (mProgressDialog == null) {
                // The dialog is built on the activity captured in onAttach and reused afterwards.
                mProgressDialog = new LoadingDialogS(mContext);
            }
            // A detached fragment gets null from getActivity here. The exception is caught below,
            // so no dialog is shown.
            if (!getActivity().isFinishing() && !mProgressDialog.isShowing()) {
                mProgressDialog.showDialog();
                mProgressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.hide();
            }
        } catch (Exception e) {

        }
    }
}
