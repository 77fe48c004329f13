/*
 * A catalog of the old course format: its name and the lessons under it.
 */
package com.dalrotia.onlinesdk.old.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 旧版课程的一个目录：目录名和其下的课件
 */
public class LessonCatalog implements Serializable {
    public String catalog_name;
    public List<Lesson> list;

    public String getCatalog_name() {
        return catalog_name;
    }

    public List<Lesson> getList() {
        return list;
    }
}
