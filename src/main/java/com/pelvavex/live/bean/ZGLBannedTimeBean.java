/*
 * Gson fills banned_time from the getBannedTime answer's data field.
 */
package com.pelvavex.live.bean;

public class ZGLBannedTimeBean {
    public int banned_time;//发言间隔（秒）
}
