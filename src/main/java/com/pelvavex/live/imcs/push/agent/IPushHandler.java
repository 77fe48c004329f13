package com.pelvavex.live.imcs.push.agent;

import android.content.Context;

/**
 * 推送Token回调接口
 */

public interface IPushHandler {

    /**
     * 回调Token
     *
     * @param context  上下文
     * @param platform 厂商
     * @param token  token
     */
    void onReceiveToken(Context context, String platform, String token);
}
