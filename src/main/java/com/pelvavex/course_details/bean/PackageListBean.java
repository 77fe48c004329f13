/*
 * Wraps a package-course listing reply as a flag, a message text and a list of PackageCourseEntity
 * rows.
 */
package com.pelvavex.course_details.bean;

import java.util.List;

public class PackageListBean {

    public String flag;
    public String infos;
    /**
     * Null when the reply has no list. Callers should check before iterating.
     */
    public List<PackageCourseEntity> data;

    public List<PackageCourseEntity> getData() {
        return data;
    }

    public String getFlag() {
        return flag;
    }

    public String getInfos() {
        return infos;
    }

    public void setData(List<PackageCourseEntity> data) {
        this.data = data;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setInfos(String infos) {
        this.infos = infos;
    }
}
