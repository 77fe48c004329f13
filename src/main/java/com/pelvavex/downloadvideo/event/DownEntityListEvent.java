/*
 * Wraps a list of DownEntityGen by reference; the constructor and setter keep the caller's list,
 * so changes made after construction remain visible here.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;

import java.util.List;

public class DownEntityListEvent {
    public List<DownEntityGen> entities;

    public DownEntityListEvent(List<DownEntityGen> entities) {
        this.entities = entities;
    }

    public List<DownEntityGen> getEntities() {
        return entities;
    }

    public void setEntities(List<DownEntityGen> entities) {
        this.entities = entities;
    }
}
