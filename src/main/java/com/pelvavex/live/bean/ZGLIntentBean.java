/*
 * Launch parameters for the SDK, serialisable so the whole bean can travel as one object. The
 * constructor fills six fields; intentExt and intentLastPlayTimeMillis start as null and 0 and
 * must be assigned afterwards if needed. Serialisation only succeeds if the map assigned to
 * intentExt is itself serialisable.
 */
package com.pelvavex.live.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * SDK 启动参数
 */
public class ZGLIntentBean implements Serializable {
    public String intentUid;
    public String intentName;
    public String intentPwd;
    public String intentToken;
    public ZGLEnumVideoType intentVideoType;
    public String intentHook;
    public Map<String, String> intentExt;
    public long intentLastPlayTimeMillis;

    public ZGLIntentBean(String uid, String name, String pwd, String token, ZGLEnumVideoType videoType, String hook) {
        this.intentUid = uid;
        this.intentName = name;
        this.intentPwd = pwd;
        this.intentToken = token;
        this.intentVideoType = videoType;
        this.intentHook = hook;
    }
}
