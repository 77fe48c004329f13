/*
 * Adds no behaviour to ZGLProgressSubscriber: data goes to onResponse, and the error code, or -1
 * for network failures, goes to onError.
 */
package com.pelvavex.live.api.drawStudentNetWork;

import android.content.Context;

import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;

/**
 * 抽奖接口回调，答复格式同直播接口
 */
public abstract class DrawStudentProgressSubscriber<T> extends ZGLProgressSubscriber<T> {

    public DrawStudentProgressSubscriber(Context context) {
        super(context);
    }
}
