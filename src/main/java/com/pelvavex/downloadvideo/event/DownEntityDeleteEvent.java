/*
 * Mutable holder for a single DownEntityGen, stored by reference with no null check and exposed
 * through both the public field and getter.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;

public class DownEntityDeleteEvent {
    public DownEntityGen entity;

    public DownEntityDeleteEvent(DownEntityGen entity) {
        this.entity = entity;
    }

    public DownEntityGen getEntity() {
        return entity;
    }

    public void setEntity(DownEntityGen entity) {
        this.entity = entity;
    }

}
