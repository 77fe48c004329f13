/*
 * Groups a lesson's order, package, menu and cID identifiers as strings and is serializable, so it
 * can be passed whole. getPackageIntId reads the package id as a number.
 */
package com.dalrotia.tikulib.beans.youke;

import android.text.TextUtils;

import java.io.Serializable;

public class LessonOrderInfo implements Serializable{
    public static final long serialVersionUID = 2338477230234644375L;
    public String orderId;
    public String cID;
    public String packageId;
    public String menuId;

    public String getMenuId() {
        return menuId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageId() {
        return packageId;
    }

    public int getPackageIntId(){
        // Null or empty gives 0, and "12" gives 12. Text that is not a decimal int, such as "abc"
        // or "3000000000" (beyond int range), throws inside valueOf and is caught, also giving 0.
        // So 0 means either missing or invalid.
        if (!TextUtils.isEmpty(packageId)) {
            try {
                return Integer.valueOf(packageId);
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public String getcID() {
        return cID;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setcID(String cID) {
        this.cID = cID;
    }
}
