package com.pelvavex.mini.model.data;

/**
 * One study centre of an area (app/short/orgAddress/getAreaList).
 */
public class TeacherStudyCenterEntity {

    private String areaid;

    private String name;

    public String getAreaid() {
        return areaid;
    }

    public String getName() {
        return name;
    }
}
