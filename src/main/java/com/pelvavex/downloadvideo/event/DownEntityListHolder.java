/*
 * Holds a list of DownEntityGen by reference; the no-argument constructor leaves the list null
 * until setEntities is called or the public field is assigned.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;

import java.util.List;

public class DownEntityListHolder {
    public List<DownEntityGen> entities;

    public DownEntityListHolder() {
    }

    public DownEntityListHolder(List<DownEntityGen> entities) {
        this.entities = entities;
    }

    public List<DownEntityGen> getEntities() {
        return entities;
    }

    public void setEntities(List<DownEntityGen> entities) {
        this.entities = entities;
    }

}
