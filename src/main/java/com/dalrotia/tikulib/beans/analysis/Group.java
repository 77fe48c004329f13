/*
 * Mutable container that bundles one GroupHeader, a list of GroupItem entries and a name. The
 * setters store whatever references they are given, so callers share the list with this object.
 */
package com.dalrotia.tikulib.beans.analysis;

import java.util.ArrayList;

public class Group {

    public GroupHeader groupHeader;
    public ArrayList<GroupItem> groupItems;
    /**
     * Kept apart from groupHeader.groupName; nothing here keeps the two names in step.
     */
    public String groupName;



    public GroupHeader getGroupHeader(){
        return groupHeader;
    }

    /**
     * Returns the stored list itself, not a copy, and null until setGroupItems is called.
     */
    public ArrayList<GroupItem> getGroupItems(){
        return groupItems;
    }

    public String getGroupName(){
        return groupName;
    }

    public void setGroupHeader(GroupHeader value){
        groupHeader=value;
    }

    public void setGroupItems(ArrayList<GroupItem> value){
        groupItems=value;
    }

    public void setGroupName(String value){
        groupName=value;
    }

}
