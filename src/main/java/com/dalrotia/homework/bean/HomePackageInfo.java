/*
 * Plain holder with getters, no setters and no explicit constructor, so its fields can be filled
 * only reflectively, as a JSON mapper does. Each value, including the assignment time, stays an
 * unparsed string.
 */
package com.dalrotia.homework.bean;

/**
 * 作业包信息：名称、要求说明、所属直播、布置时间
 */
public class HomePackageInfo {
    private String homework_package_name;
    private String description;
    private String belonged_live;
    private String homework_create_at;

    public String getHomework_package_name() {
        return homework_package_name;
    }

    public String getDescription() {
        return description;
    }

    public String getBelonged_live() {
        return belonged_live;
    }

    public String getHomework_create_at() {
        return homework_create_at;
    }
}
