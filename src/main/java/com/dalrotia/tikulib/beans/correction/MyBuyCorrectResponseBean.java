/*
 * Holds a list of entries. Each entry has integer counts, an expiry time as a long, two range
 * values and three lists of string ids. Both the outer bean and ListBean implement Serializable,
 * so a whole response can go through Java serialization, which also needs the List instances
 * themselves to be serializable. Fields are public, and the getters and setters read and write
 * them directly with no checks.
 */
package com.dalrotia.tikulib.beans.correction;

import java.io.Serializable;
import java.util.List;

public class MyBuyCorrectResponseBean implements Serializable{

    /**
     * Stays null when the source has no list; getList does not replace it with an empty one.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Must implement Serializable because instances sit inside list; serializing the outer bean
     * would throw NotSerializableException on an element that is not serializable.
     */
    public static class  ListBean implements Serializable{

        public int type;
        public int id;
        public String title;
        public int total;
        public int remaining;
        public int expedited;
        /**
         * Kept as long, the only 64-bit field in this class; it is 0 when never set.
         */
        public long expire_time;

        public int mock_range;
        public int paper_range;
        /**
         * Each id list is null when absent, so callers must check before iterating. These ids are
         * strings, while id above is an int.
         */
        public List<String> exam_ids;
        public List<String> paper_ids;
        public List<String> mock_ids;

        public List<String> getExam_ids() {
            return exam_ids;
        }

        public int getExpedited() {
            return expedited;
        }

        public long getExpire_time() {
            return expire_time;
        }

        public int getId() {
            return id;
        }

        public List<String> getMock_ids() {
            return mock_ids;
        }

        public int getMock_range() {
            return mock_range;
        }

        public List<String> getPaper_ids() {
            return paper_ids;
        }

        public int getPaper_range() {
            return paper_range;
        }

        public int getRemaining() {
            return remaining;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public int getType() {
            return type;
        }

        public void setExam_ids(List<String> exam_ids) {
            this.exam_ids = exam_ids;
        }

        public void setExpedited(int expedited) {
            this.expedited = expedited;
        }

        public void setExpire_time(long expire_time) {
            this.expire_time = expire_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMock_ids(List<String> mock_ids) {
            this.mock_ids = mock_ids;
        }

        public void setMock_range(int mock_range) {
            this.mock_range = mock_range;
        }

        public void setPaper_ids(List<String> paper_ids) {
            this.paper_ids = paper_ids;
        }

        public void setPaper_range(int paper_range) {
            this.paper_range = paper_range;
        }

        public void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
