/*
 * Wraps one DownEntityGen by reference; the constructor and setter store it unchecked, and the
 * public field allows direct replacement as well.
 */
package com.pelvavex.downloadvideo.event;

import com.pelvavex.kernel_course.db.entity.DownEntityGen;

public class DownEntityResumeEvent {
    public DownEntityGen entity;

    public DownEntityResumeEvent(DownEntityGen entity) {
        this.entity = entity;
    }

    public DownEntityGen getEntity() {
        return entity;
    }

    public void setEntity(DownEntityGen entity) {
        this.entity = entity;
    }
}
