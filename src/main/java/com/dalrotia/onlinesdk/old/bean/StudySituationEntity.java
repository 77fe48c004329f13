/*
 * Holds a study-status response: a code, a message, an until time and a list of per-session
 * entries, each with its own list of review items. Both nested types order themselves by sequence,
 * so Collections.sort on either list puts the entries in ascending sequence.
 */
package com.dalrotia.onlinesdk.old.bean;

import androidx.annotation.NonNull;

import java.util.List;

public class StudySituationEntity {


    public int code;
    public String msg;
    public String until_time;
    public List<DataBean> data;

    public static class DataBean implements Comparable<DataBean>{

        public int sequence;
        public String review_id;
        public String date_id;
        public String date;
        public String time;
        public String course_id;
        public String course_name;
        public String teacher_name;
        public String interaction_name;
        public int has_instructions;
        public int teaching_type;
        public List<ReviewItemsBean> review_items;

        @Override
        public int compareTo(@NonNull DataBean dataBean) {
            // Negative when this sequence is smaller. For example, 3 against 5 gives -2, so this
            // entry sorts first.
            return sequence - dataBean.sequence;
        }

        public static class ReviewItemsBean implements  Comparable<ReviewItemsBean>{


            public long item_id;
            public String item_name;
            public int sequence;
            public String explaination;

            @Override
            public int compareTo(@NonNull ReviewItemsBean reviewItemsBean) {
                return sequence - reviewItemsBean.sequence;
            }
        }
    }
}
