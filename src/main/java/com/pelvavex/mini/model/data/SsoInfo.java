package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * Answer of the single-sign-on login: its token and account.
 */
public class SsoInfo implements Serializable {

    private String token;

    private SSOUser user;

    public SsoInfo(String token, SSOUser user) {
        this.token = token;
        this.user = user;
    }

    public String getToken() {
        return token;
    }

    public SSOUser getUser() {
        return user;
    }
}
