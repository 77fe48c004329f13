/*
 * Bridges the callback-style request API to an RxJava Single: a parsed response with code 0
 * becomes the Single's value, and any other code or a transport failure becomes its error, so a
 * subscriber sees one outcome per request.
 */
package com.dalrotia.commoncomponent.viewmodel;

import com.dalrotia.data.bean.MoreSchoolDataBean;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.Nullable;

import unnamed.JsonUtils;
import unnamed.ResponseCallback;

public final class NearSchoolCallback extends ResponseCallback {
    public final SingleEmitter emitter;

    public NearSchoolCallback(SingleEmitter emitter) {
        this.emitter = emitter;
    }


    @Override
    public void onSuccess(@Nullable String response) {
        MoreSchoolDataBean bean = JsonUtils.fromJson(response, MoreSchoolDataBean.class);
        int code =bean.getCode();
        // Code 0 is passed to the emitter as a result; any other code is passed as an error.
        if (code == 0) {
            this.emitter.onSuccess(bean);
        } else {
            this.emitter.onError(new RuntimeException("near-school response code " + code));
        }

    }

    @Override
    public void onFailure(int code, @Nullable String msg) {
        // The base class's failure handling runs before the error reaches the emitter.
        super.onFailure(code, msg);
        this.emitter.onError(new RuntimeException("near-school request failed: " + code + " " + msg));
    }
}
