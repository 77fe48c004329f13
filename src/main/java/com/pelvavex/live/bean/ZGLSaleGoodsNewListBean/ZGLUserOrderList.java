/*
 * Holds one user's order entry. Gson fills it from the annotated JSON keys, and callers read or
 * change it through plain getters and setters. All four fields are boxed or strings, so a key
 * missing from the JSON leaves that field null.
 */
package com.pelvavex.live.bean.ZGLSaleGoodsNewListBean;

import com.google.gson.annotations.SerializedName;

public class ZGLUserOrderList {
    @SerializedName("status")
    public Integer status;

    @SerializedName("userLocationName")
    public String userLocationName;

    @SerializedName("userName")
    public String userName;

    @SerializedName("userPhone")
    public String userPhone;

    /**
     * Returns the boxed value as is. Unboxing it into an int throws NullPointerException when the
     * status key was absent.
     */
    public Integer getStatus() {
        return status;
    }

    public String getUserLocationName() {
        return userLocationName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserLocationName(String userLocationName) {
        this.userLocationName = userLocationName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

}
