/*
 * Serializable mirror of the evaluation list response, with snake_case fields named as in the
 * response. The nested ExamInfo and Position describe the comparison area and the user's chosen
 * position. EvaluateExam holds the same fields in camelCase.
 */
package com.dalrotia.tikulib.beans.evaluate;

import java.io.Serializable;
import java.util.List;

/**
 * 评估列表接口数据
 */
public class EstimateResponse implements Serializable {

    public String examine_id;
    public String name;
    public String desc;
    public String average;
    public String max;
    public String defeat;
    public int rank;
    public String score;
    public String total_score;
    /**
     * Uses the same Subject type as EvaluateExam.subjects.
     */
    public List<Subject> subjects;
    public ExamInfo area_info;
    public Position position;
    public boolean same_position_compare;
    public boolean show_report;
    public boolean has_explain;
    public String explain_url;

    /**
     * 对比的考试范围
     */
    public static class ExamInfo implements Serializable {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 用户设置的职位
     */
    public static class Position implements Serializable {
        public String id;
        public String position_name;

        public String getId() {
            return id;
        }

        public String getPosition_name() {
            return position_name;
        }
    }

    /**
     * Only examine_id has an accessor; the other top-level fields are read directly.
     */
    public String getExamine_id() {
        return examine_id;
    }}
