/*
 * Holds the three string values accid, token and appkey, each with a getter and setter. toString
 * prints all three in full.
 */
package com.pelvavex.livingroom.bean;

import org.jetbrains.annotations.NotNull;

/**
 * Each field starts as an empty string rather than null. The NotNull annotations mark intent but
 * are not checked in the setters.
 */
public final class ImNecessaryInfoEntity {
    @NotNull
    public String accid = "";

    @NotNull
    public String token = "";

    @NotNull
    public String appkey = "";

    @NotNull
    public final String getAccid() {
        return this.accid;
    }

    public final void setAccid(@NotNull String accid) {
        this.accid = accid;
    }

    @NotNull
    public final String getToken() {
        return this.token;
    }

    public final void setToken(@NotNull String token) {
        this.token = token;
    }

    @NotNull
    public final String getAppkey() {
        return this.appkey;
    }

    public final void setAppkey(@NotNull String appkey) {
        this.appkey = appkey;
    }

    @Override
    @NotNull
    public String toString() {
        // The output includes the token value verbatim.
        return "ImNecessaryInfoEntity(accid='" + this.accid + "', token='" + this.token + "', appkey='" + this.appkey + "')";
    }
}
