package com.pelvavex.live.imcs.push.agent;

import android.content.Context;

/**
 * 厂商推送接入接口
 */

public interface IPushAgent {

    /**
     * 获取IPushHandler实例
     */
    IPushHandler getMesHandler();

    /**
     * 设置IPushHandler实例
     *
     * @param handler 推送监听
     */
    void setMesHandler(IPushHandler handler);

    /**
     * 是否支持推送
     *
     * @param context 上下文
     */
    boolean isSupported(Context context);

    /**
     * 执行注册
     *
     * @param context 上下文
     * @param handler 推送消息监听
     */
    void register(Context context, IPushHandler handler);

    /**
     * 取消注册
     *
     * @param context 上下文
     */
    void unregister(Context context);
}
