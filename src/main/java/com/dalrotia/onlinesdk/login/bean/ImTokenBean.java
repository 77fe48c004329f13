/*
 * Holds the im_accid and im_token strings; the fields are public, so code can bypass the getters
 * and setters, which add no checks.
 */
package com.dalrotia.onlinesdk.login.bean;

public class ImTokenBean {

    public String im_accid;
    public String im_token;

    public String getIm_accid() {
        return im_accid;
    }

    public String getIm_token() {
        return im_token;
    }

    public void setIm_accid(String im_accid) {
        this.im_accid = im_accid;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }
}
