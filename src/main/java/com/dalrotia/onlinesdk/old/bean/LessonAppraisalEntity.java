/*
 * Carries a lesson-appraisal response: a code plus a list of DataBean entries. Each entry
 * describes one course session with its score fields and a list of review items that sort by their
 * sequence number.
 */
package com.dalrotia.onlinesdk.old.bean;

import androidx.annotation.NonNull;

import java.util.List;

public class LessonAppraisalEntity {

    public int code;
    public List<DataBean> data;

    public static class DataBean {

        public String course_id;
        public String course_name;
        public String date_id;
        public String has_instructions;
        public String class_time;
        public String summary;
        public int score;
        public String Score_total;
        public String review_id;


        public List<ReviewItemsBean> review_items;

        public static class ReviewItemsBean implements Comparable<ReviewItemsBean>{

            public String item_id;
            public String item_name;
            public String point_list;
            public int sequence;
            public String explaination;
            public String item_type;

            @Override
            public int compareTo(@NonNull ReviewItemsBean reviewItemsBean) {
                // Sorts in ascending order of sequence: 2 against 5 gives -3, so sorting puts the
                // item with 2 first, and equal values compare as 0.
                return this.sequence - reviewItemsBean.sequence;
            }
        }
    }
}
