package com.pelvavex.mini.model.data;

import java.io.Serializable;

/**
 * When a video was collected (ms); the favourites page by remarkTime.
 */
public class RemarkInfo implements Serializable {
    private long remarkTime;

    public RemarkInfo() {
    }

    public long getRemarkTime() {
        return remarkTime;
    }

    public void setRemarkTime(long remarkTime) {
        this.remarkTime = remarkTime;
    }
}
