package com.pelvavex.itc_wx.core.http;

import androidx.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps a {@link BaseResponse}: flag "1" goes to onResponse, any other flag to onError with the
 * flag as code and infos as message, and a failed request to onNetError.
 */
public class NetObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> t) {
        if (t.isSuccess()) {
            onResponse(t.getInfos(), t.getData());
        } else {
            int code;
            try {
                code = Integer.parseInt(t.getFlag());
            } catch (NumberFormatException e) {
                code = -1;
            }
            onError(code, t.getInfos());
        }
    }

    @Override
    public void onError(Throwable e) {
        onNetError();
    }

    @Override
    public void onComplete() {
    }

    public void onResponse(@Nullable String msg, @Nullable T data) {
        onResponse(data);
    }

    public void onResponse(T data) {
    }

    public void onError(int code, String msg) {
    }

    public void onNetError() {
    }
}
