/*
 * Base fragment. onCreateView inflates getLayout and binds ButterKnife, then onActivityCreated
 * calls initView, initData and initListener in order. onDestroyView cancels calls and unbinds. It
 * keeps one lazily created loading dialog, which is dismissed only in onDestroy, and adds helpers
 * for starting activities, logging and getting the APIs.
 */
package com.dalrotia.exercise.base;

import android.app.Activity;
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

import unnamed.ExamApiService;
import unnamed.LogUtils2;
import unnamed.LoadingView4;
import unnamed.ServiceLocator2;

public abstract class EBaseFragment extends EStatisticsFragment implements LoadingView4 {
    public LoadingDialogS loadingDialog;
    public Activity activity;
    /**
     * 资源文件绑定Unbinder对象
     */
    public Unbinder unbinder;

    //设置当前视图的布局
    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    @NonNull
    public final ExamApiService getPelvavexApi() {
        return ServiceLocator2.getPrimaryService();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After super.onAttach the fragment is attached, so getActivity() returns the host here;
        // before that it is null.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containView = inflater.inflate(getLayout(), container, false);
        //绑定资源文件
        unbinder = ButterKnife.bind(this, containView);
        return containView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The hooks run here, after the view exists and the host activity's onCreate has finished,
        // rather than in onViewCreated.
        super.onActivityCreated(savedInstanceState);
        //调用子类初始化View的方法
        initView();
        //调用子类初始化数据的方法
        initData();
        //调用子类初始化监听器的方法
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // cancelAllCall runs before super.onDestroyView. The guard skips unbinding when binding
        // never ran or returned Unbinder.EMPTY.
        cancelAllCall();
        super.onDestroyView();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }


    }

    @Override
    public void showLoadingDialog(@Nullable String msg) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogS(activity);
            }
            // getActivity() returns null once the fragment is detached; the exception this causes
            // is printed and swallowed, so nothing shows.
            if (!getActivity().isFinishing() && (!loadingDialog.isShowing())) {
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
                loadingDialog.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void toNextActivity(Context context, Class<?> clz) {
        if (context == null || clz == null) {
            return;
        }
        toNextActivity(context, clz, null);
    }

    /**
     * The activity is started through context. setFlags leaves only FLAG_ACTIVITY_NEW_TASK, and a
     * null context or class is a no-op.
     */
    public void toNextActivity(Context context, Class<?> clz, Bundle bundle) {
        if (context == null || clz == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void log(String tag, Object value) {
        // The tag is prefixed with the runtime class name, so tag "load" in com.a.QuizFragment
        // logs as com.a.QuizFragment------>load. value must be non-null, since toString is called
        // on it.
        LogUtils2.log(this.getClass().getName() + "------>"+tag, value.toString());
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    @NonNull
    public final ExamApiService getIIPPelvavexApi() {
        return ServiceLocator2.getSecondaryService();
    }

}
