/*
 * Groups one paper block's title, content, difficulty, duration, current time, record id and an
 * untyped item list. It only stores and returns these values and checks none of them.
 */
package com.dalrotia.practice.bean.evaluate;

import java.util.List;

public class EstimatePaperBlockBean {
    public String content;
    public int currentTime;
    public int difficulty;
    public String duration;
    /**
     * The element type is Object, so callers must cast each element to the type they expect.
     */
    public List<Object> list;
    public String recordId;
    public String title;

    public String getContent() {
        return content;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public String getDuration() {
        return duration;
    }

    public List<Object> getList() {
        return list;
    }

    /**
     * getRecord_id and setRecord_id read and write the recordId field, so bean-style accessors
     * expose it under the name record_id rather than recordId.
     */
    public String getRecord_id() {
        return recordId;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setRecord_id(String recordId) {
        this.recordId = recordId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
