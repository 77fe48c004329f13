/*
 * Abstract fragment base that inflates the subclass layout from getLayout(), binds its views with
 * ButterKnife, and then, once the host activity is created, runs initView, initData and
 * initListener in that order. Each instance keeps one lazily created loading dialog and one
 * reusable confirmation dialog, both built on mContext, which onAttach sets to the host activity,
 * so dialogs can only be requested after attach. Teardown happens in two stages: onDestroyView
 * calls the inherited cancelAllCall and unbinds the views, and onDestroy closes whichever dialogs
 * are still showing. Navigation helpers and accessors for the Retrofit service interfaces complete
 * the class.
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

/**
 * Fragment基类
 */
public abstract class BaseFragment extends StatisticsFragment implements ProgressDialogInterface {
    /**
     * Created on the first showLoadingDialog call and reused afterwards; dismissLoadingDialog only
     * hides it, and it is dismissed in onDestroy.
     */
    public LoadingDialogS mProgressDialog;
    public Unbinder unbinder;
    /**
     * Host activity captured in onAttach; null before attach. It is the context for both dialogs
     * and for the default button strings.
     */
    public Activity mContext;
    /**
     * One instance reused by every showCustomDialog call, so each call overwrites the title,
     * message and button handlers set by the previous one.
     */
    public CustomDialog customDialog = null;

    /*****************Fragment 生命周期*********************************/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses getActivity() instead of the passed context so the field can be typed as Activity;
        // once attached, both refer to the host.
        mContext = getActivity();
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(),container,false);
        // Binding happens here, before any init hook runs, so subclass code in initView and later
        // can read the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist; initView always finishes before
        // initData and initListener start.
        initView();
        initData();
        initListener();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null and isShowing checks skip a dialog that was never created or is already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismissDialog();
        }
        dismissCustomDialog();
    }

    public void dismissCustomDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        cancelAllCall();
        super.onDestroyView();
        // Skipped when no binding was made (null) or when ButterKnife returned its no-op EMPTY
        // unbinder.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

    /*****************业务相关初始化*******************************/
    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();

    /*****************针对Fragment封装的点击、页面跳转、进度条*********/
    public void toNextActivity(Context context, Class<?> cls) {
        if (context == null || cls == null) {
            return;
        }
        // Delegates with a null bundle, so the intent carries only the target class.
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
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context is not an
        // Activity, such as an application context.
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
       // The ok argument labels the button wired through setCancelButtonAndDismiss, falling back
       // to str_delete when empty, and fires leftClick; 是否取消 labels the button wired through
       // setOkButtonAndDismiss, falling back to str_cancel, and fires rightClick.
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
                   // Each handler dismisses first and then calls back, so the callback sees the
                   // dialog already closed; customDialogInterface must be non-null or the click
                   // throws.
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
           // When the reused dialog is already on screen, the call only updates its texts and
           // handlers.
           if (!customDialog.isShowing()) {
               customDialog.show();
           }
       }catch (Exception e){
           e.printStackTrace();
           // After any failure the field holds a new, unconfigured dialog, and that instance is
           // what the method returns.
           customDialog = new CustomDialog(mContext);
       }

        return customDialog;
    }


    @Override
    public void showLoadingDialog(@Nullable String words) {
        try {
            {
                if (mProgressDialog == null) {
                    mProgressDialog = new LoadingDialogS(mContext);
                }
                // Shows only while the host is not finishing and the dialog is not already up. If
                // the fragment is detached, getActivity() returns null and the exception is
                // swallowed below, so nothing is shown.
                if (!getActivity().isFinishing() && !mProgressDialog.isShowing()) {
                    mProgressDialog.showDialog();
                    mProgressDialog.show();
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void dismissLoadingDialog() {
        try {
            if (mProgressDialog != null) {
                // hide() keeps the instance, so the next showLoadingDialog reuses it instead of
                // building a new one.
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
        // These accessors delegate to RetrofitServiceFactory; being final, they cannot be
        // overridden to supply a different service source.
        return RetrofitServiceFactory.getNormalApi();
    }

    public final PelvavexYoukeService getYouKeApi() {
        return RetrofitServiceFactory.getYoukeApi();
    }

    public final PelvavexYoukeNewService getYouKeNewApi() {
        return RetrofitServiceFactory.getYouKeNewApi();
    }

}
