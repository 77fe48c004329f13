/*
 * Login user built from a token, a uuid and a password, optionally with a name; room_type from the
 * server picks big or small class.
 */
package com.pelvavex.live.bean;

/**
 * 登录用户
 */
public class ZGLUserBean {
    public String access_token;
    public String uuid;
    public String userPassword;
    public String userName;
    public int room_type;//0:大班 1:小班

    public ZGLUserBean(String access_token, String uuid, String userPassword) {
        this.access_token = access_token;
        this.uuid = uuid;
        this.userPassword = userPassword;
    }

    public ZGLUserBean(String access_token, String uuid, String userPassword, String userName) {
        // Delegates to the three-argument constructor and then adds the name; the shorter form
        // leaves userName null.
        this(access_token, uuid, userPassword);
        this.userName = userName;
    }

    public ZGLEnumRoomType getRoomType() {
        // Any code other than 0 or 1, such as 2, yields UNDEFINED.
        if (room_type == 0) {
            return ZGLEnumRoomType.BC;
        } else if (room_type == 1) {
            return ZGLEnumRoomType.SC;
        }
        return ZGLEnumRoomType.UNDEFINED;
    }
}
