/*
 * Leaf node of a course tree, with a name, an int type, start and end times as longs, and two
 * string keys. Its parent is NodeParentModel, and NodeSectionEntity wraps it as a list item.
 */
package com.dalrotia.tikulib.beans.youke;

public class NodeChildModel {

    public String name;
    public int type;
    /**
     * Both times are raw longs that default to 0; nothing here checks their unit or that start
     * comes before end.
     */
    public long start_time;
    public long end_time;
    public String android_key;
    public String coding;

    public String getAndroid_key() {
        return android_key;
    }

    public String getCoding() {
        return coding;
    }

    public String getName() {
        return name;
    }

    public void setAndroid_key(String android_key) {
        this.android_key = android_key;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getEnd_time() {
        return end_time;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getType() {
        return type;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
}
