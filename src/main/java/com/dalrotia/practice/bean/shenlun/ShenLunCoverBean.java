/*
 * Holds the cover of a paper: titles, content, difficulty, three time values, download data, ids,
 * and a list of section entries that each carry a block id, a name, and done and total counts.
 * Besides plain getters and setters, getCombinationName joins the three mock titles into one
 * string for display.
 */
package com.dalrotia.practice.bean.shenlun;

import java.util.List;

/**
 * 描述：申论封面信息
 */

public class ShenLunCoverBean {
    public String mock_title;
    public String mock_subject_title;
    public String mock_sub_title;

    public String paper_name;
    public String content;
    public String difficulty;
    public String title;
    /**
     * duration, consume_time and current_time are longs with no unit fixed by this class. Any
     * subtraction among them assumes all three share one unit.
     */
    public long duration;
    public long consume_time;
    public long current_time;
    /**
     * list is null unless it was set, so callers that loop over it should allow for that.
     */
    public List<ListBean> list;
    public String cdn_download_url;
    public String pdf_size;
    public String paper_id;


    public String record_sub_id;

    public String getCdn_download_url() {
        return cdn_download_url;
    }

    /**
     * Concatenates with no separator in the order mock_title, mock_sub_title, mock_subject_title,
     * which differs from the field order above. For example, "A", "B", "C" give "ABC". Java string
     * concatenation turns a null field into the text "null", so "A", null, "C" give "AnullC".
     */
    public String getCombinationName() {
       return  mock_title+mock_sub_title+mock_subject_title;
    }

    public long getConsume_time() {
        return consume_time;
    }

    public String getContent() {
        return content;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public long getDuration() {
        return duration;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getMock_sub_title() {
        return mock_sub_title;
    }

    public String getMock_subject_title() {
        return mock_subject_title;
    }

    public String getMock_title() {
        return mock_title;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public String getPdf_size() {
        return pdf_size;
    }

    public String getRecord_sub_id() {
        return record_sub_id;
    }

    public String getTitle() {
        return title;
    }

    public void setCdn_download_url(String cdn_download_url) {
        this.cdn_download_url = cdn_download_url;
    }

    public void setConsume_time(long consume_time) {
        this.consume_time = consume_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMock_sub_title(String mock_sub_title) {
        this.mock_sub_title = mock_sub_title;
    }

    public void setMock_subject_title(String mock_subject_title) {
        this.mock_subject_title = mock_subject_title;
    }

    public void setMock_title(String mock_title) {
        this.mock_title = mock_title;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public void setPdf_size(String pdf_size) {
        this.pdf_size = pdf_size;
    }

    public void setRecord_sub_id(String record_sub_id) {
        this.record_sub_id = record_sub_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * doneCount : 0
     * blockId : 2237595
     * name : 归纳概括
     * totalCount : 2
     */

    public static class ListBean {
        /**
         * doneCount and totalCount are ints, so a progress ratio needs floating-point division and
         * a guard for a totalCount of 0. For example, the sample's 0 of 2 gives 0.0.
         */
        public int doneCount;
        /**
         * blockId is a String although the sample shows a number.
         */
        public String blockId;
        public String name;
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
