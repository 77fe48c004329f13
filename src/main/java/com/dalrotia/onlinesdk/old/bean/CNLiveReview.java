/*
 * Carries a live-lesson review: course and class details, a score and a summary, with review_items
 * holding one CNLiveReviewItem per reviewed point. Both the outer class and its nested item class
 * implement Serializable, so a whole review can be serialized with its items, provided the list
 * set in review_items is itself serializable. Fields are public with matching accessors, and only
 * two item getters substitute a value for null.
 */
package com.dalrotia.onlinesdk.old.bean;

import java.io.Serializable;
import java.util.List;

/*直播回顾数据*/
public class CNLiveReview implements Serializable{
    /**
     * Score_total is text while score is an int, so comparing them needs a conversion by the
     * caller; the capitalised name is the field that setScore_total assigns to.
     */
    public String class_time, course_id, course_name, date_id, has_instructions, review_id, Score_total, summary;

    public List<CNLiveReviewItem> review_items;

    /**
     * Capitalised, unlike the item's userId, yet its getter and setter still use the usual
     * getUserId and setUserId names.
     */
    public String UserId;

    public int score;

    public String getClass_time() {
        return class_time;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getDate_id() {
        return date_id;
    }

    public String getHas_instructions() {
        return has_instructions;
    }

    public String getReview_id() {
        return review_id;
    }

    public List<CNLiveReviewItem> getReview_items() {
        return review_items;
    }

    public int getScore() {
        return score;
    }

    public String getScore_total() {
        return Score_total;
    }

    public String getSummary() {
        return summary;
    }

    public String getUserId() {
        return UserId;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setDate_id(String date_id) {
        this.date_id = date_id;
    }

    public void setHas_instructions(String has_instructions) {
        this.has_instructions = has_instructions;
    }

    public void setReview_id(String review_id) {
        this.review_id = review_id;
    }

    public void setReview_items(List<CNLiveReviewItem> review_items) {
        this.review_items = review_items;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScore_total(String score_total) {
        // No this. is needed here because the parameter score_total differs in case from the field
        // Score_total.
        Score_total = score_total;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }


    /**
     * Static nested, so an item can be created without an enclosing CNLiveReview instance.
     */
    public static class CNLiveReviewItem implements Serializable {

        public String explaination, item_id, item_name, item_type, point_list, review_id, userId;

        public int sequence;
        /**
         * Starts false; the accessors are named isClick and setClick, matching a boolean property
         * called click rather than the field name.
         */
        public boolean isClick;

        public String getExplaination() {
            // Returns an empty string instead of null, so callers can use the text directly, while
            // the raw public field can still be null.
            return explaination == null ? "" : explaination;
        }

        public String getItem_id() {
            return item_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getItem_type() {
            return item_type;
        }

        public String getPoint_list() {
            // Same null-to-empty rule as getExplaination; getItem_name and the other getters
            // return null unchanged.
            return point_list == null ? "" : point_list;
        }

        public String getReview_id() {
            return review_id;
        }

        public int getSequence() {
            return sequence;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public void setExplaination(String explaination) {
            this.explaination = explaination;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }

        public void setPoint_list(String point_list) {
            this.point_list = point_list;
        }

        public void setReview_id(String review_id) {
            this.review_id = review_id;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }
}
