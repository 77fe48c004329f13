/*
 * Holds a course entry with an id, banner and name that can be shown in a multi-type list adapter.
 */
package com.dalrotia.tikulib.beans.youke;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseBeanOld implements MultiItemEntity {

    public String cid;
    public String banner;
    public String name;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Always reports item type 1, so an adapter dispatching on MultiItemEntity types routes every
     * instance to the layout registered for 1.
     */
    @Override
    public int getItemType() {
        return 1;
    }

}
