package com.dalrotia.cp_product.data;

/**
 * Where to open a bought course: jump_type 2 opens the order (systemSn only), 3 the course it
 * grants.
 */
public class WhitePaperUrlBean {
    public int jump_type;
    public String systemSn = "";
    public String coding;
    public int menuId;
    public String orderNum;
    public String packageId;

    public int getJump_type() {
        return jump_type;
    }

    public String getSystemSn() {
        return systemSn;
    }

    public String getCoding() {
        return coding;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPackageId() {
        return packageId;
    }
}
