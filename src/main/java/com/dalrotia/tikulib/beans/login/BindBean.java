/*
 * Holds one account binding as public String fields with plain getters and setters: the tokens,
 * the openid and unionId, the screen name, hd_url, the type and the user name. No setter checks
 * its input, so null or any string is stored as given. The class implements Serializable, so a
 * filled instance can be passed on or saved with Java serialization.
 */
package com.dalrotia.tikulib.beans.login;

import java.io.Serializable;

public class BindBean implements Serializable {
    /**
     * The version is fixed so that serialized copies can still be read after the class changes.
     * Changing the value makes older serialized data fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 1L;

    public String hd_url;
    public String openid;
    public String refreshToken;
    public String screen_name;
    public String token;
    public String type;

    public String getHd_url() {
        return hd_url;
    }

    public String getOpenid() {
        return openid;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScreen_name() {
        return screen_name;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns tokenId, which is declared at the end of the class. Java lets methods use fields
     * declared below them.
     */
    public String getTokenId() {
        return tokenId;
    }

    public String getType() {
        return type;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserName() {
        return userName;
    }

    public void setHd_url(String hd_url) {
        this.hd_url = hd_url;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setScreen_name(String screen_name) {
        this.screen_name = screen_name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * These three fields are declared after the accessors that use them, and they are serialized
     * together with the fields above.
     */
    public String tokenId;
    public String unionId;
    public String userName;


}
