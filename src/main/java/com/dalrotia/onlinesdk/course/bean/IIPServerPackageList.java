/*
 * Models one service package as a top-level expandable row, carrying the package name and id, time
 * strings, module type, names, and child lists of work packages and units. Through
 * AbstractExpandableItem and MultiItemEntity it reports view type 3 and level 0 to an expandable
 * multi-type adapter. Start and end times are kept as numeric strings and are converted to long
 * values, scaled by 1000, only when asked for.
 */
package com.dalrotia.onlinesdk.course.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class IIPServerPackageList extends AbstractExpandableItem<MultiItemEntity>
        implements MultiItemEntity, Cloneable{

    public String pack_name;
    public String package_id; // 课程包ID
    public String start_time;
    public String end_time;
    public String module_type;
    public String video_name;
    public String live_name;
    public ArrayList<IIPServerWorkPackage> service_package_list;
    public ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean> unit_list;
    /**
     * Plain flag with accessors. Nothing in this class reads it.
     */
    public boolean shouldExpend;

    /**
     * Parses start_time and multiplies by 1000. Null or empty gives 0, and "90" gives 90000. A
     * non-numeric string makes Long.parseLong throw NumberFormatException.
     */
    public long getStartTimeLong() {
        return (TextUtils.isEmpty(start_time) ? 0 : Long.parseLong(start_time)) * 1000;
    }

    /**
     * Despite its name, this returns the scaled long rather than the raw string, using the same
     * rule as getStartTimeLong. getStart_time, by contrast, returns the unparsed string.
     */
    public long getEnd_time() {
        return (TextUtils.isEmpty(end_time) ? 0 : Long.parseLong(end_time)) * 1000;
    }

    public boolean isShouldExpend() {
        return shouldExpend;
    }

    public void setShouldExpend(boolean shouldExpend) {
        this.shouldExpend = shouldExpend;
    }

    public String getPack_name() {
        return pack_name;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getModule_type() {
        return module_type;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getLive_name() {
        return live_name;
    }

    public String getPackage_id() {
        return package_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public ArrayList<IIPServerWorkPackage> getService_package_list() {
        return service_package_list;
    }

    public void setService_package_list(ArrayList<IIPServerWorkPackage> service_package_list) {
        this.service_package_list = service_package_list;
    }

    public ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean> getUnit_list() {
        return unit_list;
    }

    public void setUnit_list(ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean> unit_list) {
        this.unit_list = unit_list;
    }

    @Override
    public IIPServerPackageList clone() throws CloneNotSupportedException {
        IIPServerPackageList clone = (IIPServerPackageList)super.clone();
        return clone;
    }

    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
