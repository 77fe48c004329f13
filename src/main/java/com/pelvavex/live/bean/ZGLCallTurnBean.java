/*
 * Gson fills these three strings from the getCallTurnInfo answer's data.
 */
package com.pelvavex.live.bean;

/**
 * 连麦 TURN 服务器信息
 */
public class ZGLCallTurnBean {
    public String turn_server;
    public String turn_user;
    public String turn_pwd;
}
