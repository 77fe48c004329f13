/*
 * Teacher profile: uuid, nickname, picture and description text.
 */
package com.pelvavex.live.bean;

public class ZGLTeacherBean {
    public String uuid;
    public String nickname;
    public String pic;
    public String desc;
}
