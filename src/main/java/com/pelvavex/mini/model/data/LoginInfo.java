package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * Answer of a login: the session token and the user.
 */
public class LoginInfo implements Serializable {

    private String token;

    private UserInfoVo userInfoVo;

    public String getToken() {
        return token;
    }

    public UserInfoVo getUserInfoVo() {
        return userInfoVo;
    }
}
