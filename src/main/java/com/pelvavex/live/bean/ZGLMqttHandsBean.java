/*
 * A hand-raise response that carries three ids and a platform tag.
 */
package com.pelvavex.live.bean;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavex.live.util.ZGLUtils;

/**
 * 响应举手
 */
public class ZGLMqttHandsBean {

    public String rid;

    public String fid;

    public String tid;

    /**
     * ZgLiveStudent:学生端
     */
    public String platform;


    public ZGLMqttHandsBean(String rid, String fid, String tid) {
        this.rid = rid;
        this.fid = fid;
        this.tid = tid;
        // Every bean built through this constructor is tagged with the student platform.
        this.platform = "ZgLiveStudent";
    }

    public boolean isSelf(Context context) {
        // Matches only when tid is the current user and the platform is still "ZgLiveStudent";
        // TextUtils.equals accepts a null platform.
        return ZGLUtils.isSelf(context, tid) && TextUtils.equals(platform, "ZgLiveStudent");
    }
}
