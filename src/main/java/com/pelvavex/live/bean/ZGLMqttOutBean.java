/*
 * Kick-out message; isSelf asks ZGLUtils.isSelf whether the carried uuid belongs to the current
 * user.
 */
package com.pelvavex.live.bean;

import android.content.Context;
import com.pelvavex.live.util.ZGLUtils;

/**
 * 踢出房间
 */
public class ZGLMqttOutBean {
    public String uuid;

    public boolean isSelf(Context context) {
        return ZGLUtils.isSelf(context, uuid);
    }
}
