/*
 * Pairs an id with a display text and a count so the entry can be offered as an option in a picker
 * view. The picker shows the text returned by getPickerViewText.
 */
package com.dalrotia.onlinesdk.old.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class StuInfos implements IPickerViewData {

    public int count;
    public String id;
    public String desc;

    /**
     * Two-argument form: count keeps 0, the int default.
     */
    public StuInfos(String id, String desc) {
        this.id = id;
        this.desc = desc;
        this.count = this.count;
    }

    public StuInfos(String id, String desc, int count) {
        this.id = id;
        this.desc = desc;
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public String getPickerViewText() {
        // Picker label. It returns desc, so changing desc changes what the picker shows.
        return this.desc;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String toString() {
        // count is not included in this text.
        return "StuInfos{id='" + this.id + '\'' + ", desc='" + this.desc + '\'' + '}';
    }
}
