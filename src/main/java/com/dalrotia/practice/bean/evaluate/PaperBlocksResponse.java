/*
 * Holds a paper-level response: record id, duration, current time, difficulty, content and title,
 * plus a list of per-block entries, each with a done count and a total count. All fields are
 * public and every accessor only reads or writes one field, so callers can use either route and
 * see the same value.
 */
package com.dalrotia.practice.bean.evaluate;

import java.util.List;

public class PaperBlocksResponse {

    public String recordId;
    public String duration;
    public int currentTime;
    public double difficulty;
    public String content;
    public String title;
    /**
     * Stays null until set; getList returns it unchanged, so callers must handle null as well as
     * an empty list.
     */
    public List<ListBean> list;

    public String getContent() {
        return content;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public double getDifficulty() {
        return difficulty;
    }

    public String getDuration() {
        return duration;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Bean introspection derives the property name record_id from this getter and setRecord_id,
     * while direct field access sees recordId; both reach the same value.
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

    public void setDifficulty(double difficulty) {
        this.difficulty = difficulty;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setRecord_id(String recordId) {
        this.recordId = recordId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One block's progress. doneCount and totalCount default to 0 when unset, and nothing here
     * ties one to the other.
     */
    public static class ListBean {

        public String blockId;
        public String name;
        public int doneCount;
        public int totalCount;

        public String getBlockId() {
            return blockId;
        }

        public int getDoneCount() {
            return doneCount;
        }

        public String getName() {
            return name;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setBlockId(String blockId) {
            this.blockId = blockId;
        }

        public void setDoneCount(int doneCount) {
            this.doneCount = doneCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
