/*
 * Plain mutable record for one package entry, made of eight public fields. They can all be filled
 * at once through the full constructor, or left at their defaults by the empty constructor and
 * then set one at a time. Each getter and setter reads or writes its field directly, and isActive
 * is the only derived view.
 */
package com.dalrotia.onlinesdk.learningpackage.beans;

public class IIPPackageInfo {

    public long package_id;
    public String system_order;
    public String cid;
    public int menu_id;
    public int is_active;
    public String leaf_coding;
    public String pack_name;
    public String cover;


    /**
     * Each argument is stored in parameter order with no checks. menu_id and is_active are both
     * int, so passing them in swapped order still compiles and fills the wrong fields without any
     * warning.
     */
    public IIPPackageInfo(long package_id, String system_order, String cid, int menu_id, int is_active, String leaf_coding, String pack_name, String cover) {
        this.package_id = package_id;
        this.system_order = system_order;
        this.cid = cid;
        this.menu_id = menu_id;
        this.is_active = is_active;
        this.leaf_coding = leaf_coding;
        this.pack_name = pack_name;
        this.cover = cover;
    }

    /**
     * Numeric fields stay at zero and strings stay null, so isActive reports false until is_active
     * is set to 1.
     */
    public IIPPackageInfo() {
    }

    public long getPackage_id() {
        return package_id;
    }

    public void setPackage_id(long package_id) {
        this.package_id = package_id;
    }

    public String getSystem_order() {
        return system_order;
    }

    public void setSystem_order(String system_order) {
        this.system_order = system_order;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(int menu_id) {
        this.menu_id = menu_id;
    }

    public int getIs_active() {
        return is_active;
    }

    /**
     * Returns true only for exactly 1, so 0, 2 or any negative value all count as inactive;
     * getIs_active still returns the raw number.
     */
    public boolean isActive() {
        return is_active == 1;
    }


    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getLeaf_coding() {
        return leaf_coding;
    }

    public void setLeaf_coding(String leaf_coding) {
        this.leaf_coding = leaf_coding;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

}
