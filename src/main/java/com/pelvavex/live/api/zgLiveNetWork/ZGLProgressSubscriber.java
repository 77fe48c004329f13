package com.pelvavex.live.api.zgLiveNetWork;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 直播接口回调：onResponse 收到 data，onError 收到错误码和信息（返回 true 表示已处理）
 */
public abstract class ZGLProgressSubscriber<T> implements Observer<T> {
    public Context mContext;

    public ZGLProgressSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    /**
     * A server answer with a code other than 200 arrives as a ZGLApiException with its code and
     * message; a network failure arrives with code -1.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ZGLRetrofitManager.ZGLApiException) {
            onError(((ZGLRetrofitManager.ZGLApiException) e).code, e.getMessage());
        } else {
            onError(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    public void onResponse(T t) {
    }

    public boolean onError(int code, String msg) {
        return false;
    }
}
