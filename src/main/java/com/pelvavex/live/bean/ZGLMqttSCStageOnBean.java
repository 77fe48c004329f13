/*
 * Stage-on or stage-off command naming a target user; isSelf passes that id to
 * ZGLUtils.isSelfWrapper.
 */
package com.pelvavex.live.bean;

import android.content.Context;
import com.pelvavex.live.util.ZGLUtils;

/**
 * 小班课：上台/下台
 */
public class ZGLMqttSCStageOnBean {
    public String destUserID;

    public String getDestUserID() {
        return destUserID;
    }

    public boolean isSelf(Context context) {
        return ZGLUtils.isSelfWrapper(context, destUserID);
    }
}
