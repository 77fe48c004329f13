/*
 * Leaf region node with an id, a name and a status flag; getId and getName return an empty string
 * in place of null.
 */
package com.dalrotia.onlinesdk.mine.address_manager.bean;

public class DistrictBean {
    public String region_id;
    public String region_name;
    public boolean status;

    public String getId() {
        return region_id==null?"":region_id;
    }

    public String getName() {
        return region_name==null?"":region_name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setId(String id) {
        this.region_id = id;
    }

    public void setName(String name) {
        this.region_name = name;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns the raw region_name, which can be null, unlike getName.
     */
    @Override
    public String toString() {
        return region_name;
    }
}
