/*
 * Holds five int fields as public members and has no behaviour.
 */
package com.dalrotia.onlinesdk.login.bean;

public class LoginThird {

    public int openId;
    public int nickName;
    public int headPortrait;
    public int type;
    public int id;

}
