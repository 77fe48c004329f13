/*
 * Holds two string values, auth_coed and url, exposed both as public fields and through matching
 * getters and setters.
 */
package com.dalrotia.onlinesdk.mine.order_manager.bean;

public class OrderH5AuthBean {
    public String auth_coed;
    public String url;

    public String getAuth_coed() {
        return auth_coed;
    }

    public void setAuth_coed(String auth_coed) {
        this.auth_coed = auth_coed;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
