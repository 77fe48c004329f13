/*
 * Teacher command that switches a student's audio or video device. isSelf checks the target
 * through ZGLUtils.isSelfWrapper. Only equip "audio" counts as audio, so anything else, including
 * null, does not; only enable == 1 means switch on, and the constructor leaves it at 0.
 */
package com.pelvavex.live.bean;

import android.content.Context;
import com.pelvavex.live.util.ZGLUtils;

/**
 * 小班课：老师开关学生设备
 */
public class ZGLMqttSCSetEquipBean {
    public String srcUserID;
    public String destUserID;
    public String equip;//audio, video
    public int enable;

    public ZGLMqttSCSetEquipBean(String destUserID) {
        this.destUserID = destUserID;
    }

    public boolean isSelf(Context context) {
        return ZGLUtils.isSelfWrapper(context, destUserID);
    }

    public boolean isAudio() {
        return "audio".equals(equip);
    }

    public boolean isToEnable() {
        return enable == 1;
    }
}
