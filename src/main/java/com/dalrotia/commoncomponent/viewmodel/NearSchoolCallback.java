package com.dalrotia.commoncomponent.viewmodel;

import com.dalrotia.data.bean.MoreSchoolDataBean;

import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.Nullable;

import unnamed.JsonUtils;
import unnamed.ResponseCallback;

/**
 * Turns one near-school response into the result of a Single.
 */
public final class NearSchoolCallback extends ResponseCallback {
    public final SingleEmitter emitter;

    public NearSchoolCallback(SingleEmitter emitter) {
        this.emitter = emitter;
    }


    @Override
    public void onSuccess(@Nullable String response) {
        Object parsed = JsonUtils.fromJson(response, MoreSchoolDataBean.class);
        MoreSchoolDataBean bean = (MoreSchoolDataBean)parsed;
        int code =bean.getCode();
        // Only code 0 reaches the emitter; any other code returns without calling it.
        if (code == 0) {
            this.emitter.onSuccess(bean);
        }

    }

    @Override
    public void onFailure(int code, @Nullable String msg) {
        super.onFailure(code, msg);
    }
}
