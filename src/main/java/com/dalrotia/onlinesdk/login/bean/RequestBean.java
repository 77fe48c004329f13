/*
 * Flat request holder with public credential, type, nested LgExtBean and LoginThird, sign, code
 * and token fields, and no logic.
 */
package com.dalrotia.onlinesdk.login.bean;

public class RequestBean {

    public String username;
    public String password;
    public int type;
    public LgExtBean logExt;
    public LoginThird third;
    public String sign;
    public String code;
    public int isDetailed;
    public String token;
    public int ssoAppId;
    public int t;
}
