/*
 * Pairs a user's id and username with a nested UserInfoModel profile held by reference, so changes
 * made through getInfo() show up in this model.
 */
package com.pelvavex.mini.model.data;

public class UserModel {

    public String id;
    public UserInfoModel info;
    public String username;

    public String getId() {
        return id;
    }

    public UserInfoModel getInfo() {
        return info;
    }

    public String getUsername() {
        return username;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(UserInfoModel info) {
        this.info = info;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Leaves id, info and username null, so check getInfo() before reading profile fields.
     */
    public UserModel() {
    }

    public UserModel(String id, UserInfoModel info, String username) {
        this.id = id;
        this.info = info;
        this.username = username;
    }
}
