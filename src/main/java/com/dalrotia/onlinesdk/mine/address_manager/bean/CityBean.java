/*
 * Region node for a city, holding its id, name, status flag and a list of DistrictBean children;
 * the id and name getters return an empty string in place of null.
 */
package com.dalrotia.onlinesdk.mine.address_manager.bean;

import java.util.ArrayList;

public class CityBean {
    public String region_id;
    public String region_name;
    public boolean status;
    public ArrayList<DistrictBean> sub_regions;

    public ArrayList<DistrictBean> getCityList() {
        return sub_regions;
    }

    public String getId() {
        return region_id==null?"":region_id;
    }

    public String getName() {
        return region_name==null?"":region_name;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCityList(ArrayList<DistrictBean> sub_regions) {
        this.sub_regions = sub_regions;
    }

    public void setId(String region_id) {
        this.region_id = region_id;
    }

    public void setName(String region_name) {
        this.region_name = region_name;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns region_name directly, so unlike getName it returns null when no name is set.
     */
    @Override
    public String toString() {
        return region_name;
    }
}
