/*
 * Observer for Retrofit responses wrapping an OIMResponseBean, routing each emission either to
 * onResponse or to the error path. onNext checks the HTTP error body first, then the bean's code.
 * Stream failures reach onError(Throwable) and are folded into the int-code onError with code
 * OTHER.
 */
package com.pelvavex.live.imcs.api.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvavex.live.imcs.util.OIMLogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

/**
 * 无dialog
 */
public abstract class OIMProgressSubscriber<T> implements Observer<Response<OIMResponseBean<T>>> {
    public  static final String TAG = OIMProgressSubscriber.class.getSimpleName();

    public Context mContext;

    public OIMProgressSubscriber(Context context) {
        this.mContext = context;
    }

    public OIMProgressSubscriber() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<OIMResponseBean<T>> tResponse) {

        // An HTTP-level failure reports the HTTP status and message, not the bean's code.
        if (tResponse.errorBody() != null) {
            onError(tResponse.code(), tResponse.message());
        } else {
            OIMResponseBean<T> bean = tResponse.body();
            if (bean != null) {
                // Both 0 and 200 count as success; for example, a body with code 200 and a null
                // payload still reaches onResponse(null).
                if (bean.code != OIMResponseCode.SUCCESS && bean.code != 200) {
                    // The token-invalid and forced-update codes stop here, so neither onError nor
                    // the toast runs for them.
                    if (!OIMCommonCodeHelper.processCode(bean)) {
                        // A subclass returns true to suppress the toast; the default returns
                        // false, so the message shows when a Context was given and the message is
                        // non-empty.
                        if (!onError(bean.code, bean.getMsg())) {
                            if (mContext != null && !TextUtils.isEmpty(bean.getMsg())) {
                                Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    if (bean.data == null) {
                        onResponse(null);
                    } else {
                        onResponse(bean.data);
                    }
                }
            } else {
                // A missing body is reported as a success with null rather than as an error.
                onResponse(null);
            }
        }
    }

    /**
     * 返回 true 表示错误已处理，不再弹出提示
     *
     * @param code
     * @param msg
     */
    public boolean onError(int code, String msg) {
        OIMLogUtils.e(TAG,"onError : " + code + " : " + msg);
        return false;
    }
    @Deprecated
    @Override
    public void onError(Throwable e) {
        try {
            OIMLogUtils.e(TAG,"onError(Throwable e) : " + e.toString());
            // The boolean result is ignored here, so a stream failure never produces a toast.
            onError(OIMResponseCode.OTHER, e.getMessage());
        } catch (Exception ex) {

        }
    }

    public abstract void onResponse(T t);

    @Override
    public void onComplete() {

    }

}
