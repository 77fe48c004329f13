/*
 * Carries a userAgent string and an appVersion string as public fields.
 */
package com.dalrotia.onlinesdk.login.bean;

public class LgExtBean {

    public String userAgent;
    public String appVersion;

}
