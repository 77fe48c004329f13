/*
 * Carries the values needed to open the discussion list: an origin code, a record id, and an
 * optional level number and level id. There is no no-argument constructor, so every instance
 * starts with origin and record_id.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;

/**
 * 用于解析界面进入讨论帖子列表界面的参数
 */
public class CommentArgument implements Serializable {

    public int origin;
    public String record_id;
    public int level;
    public String level_id;

    /**
     * Leaves level at 0 and level_id null; use the four-argument constructor or the setters when
     * those are needed.
     */
    public CommentArgument(int origin, String record_id) {
        this.origin = origin;
        this.record_id = record_id;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_id() {
        return level_id;
    }

    public int getOrigin() {
        return origin;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    /**
     * Fills all four fields at once; origin and record_id come first, as in the two-argument form.
     */
    public CommentArgument(int origin, String record_id, int level, String level_id) {
        this.origin = origin;
        this.record_id = record_id;
        this.level = level;
        this.level_id = level_id;
    }
}
