/*
 * Abstract fragment base for screens that style the system status bar through ImmersionBar.
 * onCreateView inflates and binds the layout. onActivityCreated runs initView, creates the
 * ImmersionBar for this fragment and then calls initImmersionBar and initTitleBar. Data loading
 * through initData and initListener waits for the inherited onLazyInitView callback, which also
 * sets isInitData. When the fragment is shown again, onHiddenChanged restyles the bar: two main
 * fragments reapply their own initImmersionBar, and every other subclass gets a white bar with
 * dark icons.
 */
package com.dalrotia.tikulib.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dalrotia.tikulib.http.apis.PelvavexLearnPackageServices;
import com.dalrotia.tikulib.http.apis.PelvavexServices;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeNewService;
import com.dalrotia.tikulib.http.apis.PelvavexYoukeService;
import com.dalrotia.tikulib.interfaces.ProgressDialogInterface;
import com.dalrotia.tikulib.view.fragment.MainMockFragment;
import com.dalrotia.tikulib.view.fragment.MainOldExamFragment;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.LogUtils;

/**
 * 沉浸式状态栏fragment基类
 */
public abstract class BaseImmersionBarFragment extends StatisticsFragment implements ProgressDialogInterface {

    /**
     * The context passed to onAttach, kept as a plain Context; the loading dialog is built on it.
     */
    public Context mContext;

    public Unbinder unbinder;
    public LoadingDialogS mProgressDialog;
    /**
     * Created in onActivityCreated and null before that, which is why onHiddenChanged checks it
     * before restyling.
     */
    public ImmersionBar mImmersionBar;

    /**
     * Becomes true once lazy init has run and is never reset here, so subclasses can read it to
     * tell whether initData has happened.
     */
    public boolean isInitData = false;

    /*****************Fragment 生命周期*********************************/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Created before initImmersionBar so subclass implementations can configure it there.
        mImmersionBar = ImmersionBar.with(this);
        initImmersionBar();
        initTitleBar();
    }




    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Set before initData, so code inside initData already sees true.
        isInitData = true;
        initData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        cancelAllCall();
        // The dialog is dismissed and dropped with the view, so the next showLoadingDialog builds
        // a fresh one on the current context.
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
            mProgressDialog = null;
        }
        super.onDestroyView();
        // No null check, so this relies on onCreateView having assigned the unbinder for this
        // view.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mImmersionBar != null) {
                // The exam and mock main fragments keep their own styling; every other subclass is
                // reset to the default bar below.
                if (this instanceof MainOldExamFragment||this instanceof MainMockFragment) {
                    initImmersionBar();
                }else {
                    // The chained calls record the color and dark-icon settings, and init() then
                    // applies them to the window.
                    mImmersionBar
                            .statusBarColor(R.color.white)
                            .statusBarDarkFont(true, 0.2f)
                            .init();
                }
            }
        }
    }



    /*****************业务相关初始化*******************************/
    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * Nothing in this class calls refreshData; subclasses and their callers decide when it runs.
     */
    public abstract void refreshData();


    /**
     * 初始化沉触状态栏状态
     */
    public abstract void initImmersionBar();

    public abstract void initTitleBar();

    /*****************代码工具区域，提供一系列的工具方法*******************************/
    public void log(String message, Object data) {
        // data must be non-null because toString() is called on it; the class name prefix shows
        // which fragment wrote the entry.
        LogUtils.log(getClass().getName() + "------>" + message, data.toString());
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


    @Override
    public void showLoadingDialog(@Nullable String words) {
        try {
            if (mProgressDialog == null) {
                mProgressDialog = new LoadingDialogS(mContext);
            }
            // getActivity() is checked for null first, so a detached fragment skips showing
            // instead of reaching the catch block.
            if (getActivity() != null && !getActivity().isFinishing() && !mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                // Only hides the dialog; the instance stays until onDestroyView dismisses it and
                // clears the field.
                mProgressDialog.hide();
            }
        }catch (Exception e){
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
        return RetrofitServiceFactory.getNormalApi();
    }

    @NonNull
    public final PelvavexLearnPackageServices getLearnPackageInfoApi() {
        // Each accessor forwards to a static method of RetrofitServiceFactory; this one returns
        // the learn-package service.
        return RetrofitServiceFactory.getLearnPackageApi();
    }

    public final PelvavexYoukeService getYouKeApi() {
        return RetrofitServiceFactory.getYoukeApi();
    }

    public final PelvavexYoukeNewService getYouKeNewApi() {
        return RetrofitServiceFactory.getYouKeNewApi();
    }

}
