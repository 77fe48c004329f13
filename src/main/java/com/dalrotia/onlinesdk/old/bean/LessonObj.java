/*
 * Wraps a list of lesson catalog entries; lesson_list stays null until it is assigned.
 */
package com.dalrotia.onlinesdk.old.bean;

import java.io.Serializable;
import java.util.List;

public class LessonObj implements Serializable {
    public List<LessonCatalog> lesson_list;

    public List<LessonCatalog> getLesson_list() {
        return lesson_list;
    }
}
