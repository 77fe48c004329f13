/*
 * Carries the parsed record answer as a list of RecordBean entries. Every progress value stays a
 * string as sent, and nothing here parses it into a number.
 */
package com.dalrotia.onlinesdk.course.bean;

import java.util.List;

/**
 * 订单的学习记录（/api/v2/course/record）：每条记录对应一个课节的播放进度
 */
public class CourseRecordBean {
    public List<RecordBean> record;

    public static class RecordBean {
        public String indexId;
        public String package_id;
        public String unit_id;
        public String time;
        public String current_position;
        public String total_length;
        public String percentage;
    }
}
