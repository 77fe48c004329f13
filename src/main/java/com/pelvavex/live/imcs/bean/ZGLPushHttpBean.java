/*
 * Body of the device-registration request: the account id, push platform name, vendor push token
 * and this device's unique id, built in IMUtil.initPush.
 */
package com.pelvavex.live.imcs.bean;

public class ZGLPushHttpBean {
    public String accid;
    public String platform;
    public String token;
    public String device_id;

    public ZGLPushHttpBean(String accid, String platform, String token, String device_id) {
        this.accid = accid;
        this.platform = platform;
        this.token = token;
        this.device_id = device_id;
    }
}
