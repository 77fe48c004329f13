/*
 * Holds a group name and two flags that mark whether the group is first or last, set and read
 * through accessors with no logic.
 */
package com.dalrotia.tikulib.beans.analysis;

public class GroupHeader {

    public String groupName;
    public boolean isInFirstGroup;
    public boolean isInLastGroup;


    public String getGroupName(){
        return groupName;
    }

    /**
     * The field and the getter share the name isInFirstGroup, while the setter drops the is
     * prefix; both flags default to false.
     */
    public boolean isInFirstGroup(){
        return isInFirstGroup;
    }

    public boolean isInLastGroup(){
        return isInLastGroup;
    }

    public void setGroupName(String value){
        groupName=value;
    }

    public void setInFirstGroup(boolean value){
        isInFirstGroup=value;
    }

    public void setInLastGroup(boolean value){
        isInLastGroup=value;
    }

}
