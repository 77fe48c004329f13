/*
 * Bundles a token string with a UserInfoBean. The fields are public and the getters and setters
 * add no checks, so either may be null.
 */
package com.dalrotia.tikulib.beans;

import com.dalrotia.tikulib.userinfo.UserInfoBean;

public class UserInfoBeans {
    public String token;
    public UserInfoBean userinfo;

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }
}
