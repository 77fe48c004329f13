/*
 * Asks the server whether a sign-in round is open or whether the user has already signed in this
 * round, and hands back one boolean. Both entry points take an Observable from the shared
 * ZGLRetrofitManager and pass it to request. request runs the call on the IO scheduler and
 * delivers on the main thread through a ZGLProgressSubscriber. It then forwards either the bean's
 * active flag or the error code and message to the caller's callback.
 */
package com.pelvavex.live.util;

import android.content.Context;

import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLSignInBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 签到查询：signInNow 是否正在签到，signedIn 本轮是否已签到
 */
public class ZGLSignInUtils {

    public interface OnSignInCallback {
        void onResponse(boolean result);

        void onError(int code, String msg);
    }

    public static void signInNow(Context context, OnSignInCallback callback) {
        request(context, ZGLRetrofitManager.getInstance(context).getSignInNow(), callback);
    }

    public static void signedIn(Context context, OnSignInCallback callback) {
        request(context, ZGLRetrofitManager.getInstance(context).getSignedIn(), callback);
    }

    /**
     * Both outcomes reach the callback on the Android main thread because of observeOn, so the
     * callback may update views directly.
     */
    public static void request(Context context, Observable<ZGLSignInBean> observable, final OnSignInCallback callback) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZGLProgressSubscriber<ZGLSignInBean>(context) {
                    @Override
                    public void onResponse(ZGLSignInBean bean) {
                        // Only the active field reaches the caller, so both queries answer through
                        // this one flag of ZGLSignInBean.
                        callback.onResponse(bean.active);
                    }

                    @Override
                    public boolean onError(int code, String msg) {
                        callback.onError(code, msg);
                        return true;
                    }
                });
    }
}
