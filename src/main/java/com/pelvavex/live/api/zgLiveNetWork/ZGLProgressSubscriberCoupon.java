/*
 * Adds nothing to ZGLProgressSubscriber; a refusal reaches onError(code, msg) with the server's
 * text.
 */
package com.pelvavex.live.api.zgLiveNetWork;

import android.content.Context;

/**
 * 领优惠券接口回调：错误信息原样交给 onError（如“领取完毕”）
 */
public abstract class ZGLProgressSubscriberCoupon<T> extends ZGLProgressSubscriber<T> {

    public ZGLProgressSubscriberCoupon(Context context) {
        super(context);
    }
}
