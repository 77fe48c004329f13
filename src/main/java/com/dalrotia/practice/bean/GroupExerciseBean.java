/*
 * Pairs an integer group id with a list of Exercise objects; the setter keeps the given list
 * reference without copying it.
 */
package com.dalrotia.practice.bean;

import java.util.List;

public class GroupExerciseBean {

    public int groupId;
    public List<Exercise> list;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public List<Exercise> getList() {
        return list;
    }

    public void setList(List<Exercise> list) {
        this.list = list;
    }
}
