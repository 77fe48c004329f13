/*
 * Holds the settings of one assignment (作业): the id, homework type, difficulty, and when the
 * thinking and analysis parts are shown. It also defines int and String constants for those
 * settings. Homework types are the ints 1 to 7 and file types are the ints 0 to 3, so the two sets
 * share 1, 2 and 3, and a bare number doesn't say which set it comes from. thinking_show and
 * analysis_show are text, meant to hold the THINKING_SHOW and ANALYSIS_SHOW values.
 */
package com.dalrotia.practice.bean.task;

import java.io.Serializable;

/**
 * 作业配置表实体类
 */
public class WorkConfigBean implements Serializable {

    /***
     * 难度
     */
    public int difficulty;
    /***
     * 作业形式
     */
    public int homework_type;
    /***
     * 分析解析显示
     */
    public String analysis_show;
    /***
     * 作业id
     */
    public String id;
    /***
     * 审题破题展示, '1' 在提交前展示, '2' 在提交后展示
     */
    public String thinking_show;

    public String getAnalysis_show() {
        return analysis_show;
    }

    public void setAnalysis_show(String analysis_show) {
        this.analysis_show = analysis_show;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getHomework_type() {
        return homework_type;
    }

    public void setHomework_type(int homework_type) {
        this.homework_type = homework_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThinking_show() {
        return thinking_show;
    }

    public void setThinking_show(String thinking_show) {
        this.thinking_show = thinking_show;
    }

    /**
     * The parameter order (id, homework_type, difficulty, thinking_show, analysis_show) differs
     * from the field order. The two show flags are both String, so swapping them compiles without
     * error.
     */
    public WorkConfigBean(String id, int homework_type, int difficulty, String thinking_show, String analysis_show) {
        this.id = id;
        this.homework_type = homework_type;
        this.difficulty = difficulty;
        this.thinking_show = thinking_show;
        this.analysis_show = analysis_show;
    }

    public WorkConfigBean() {
    }

    /***
     * 文件类型
     */
    public static final int FILE_TYPE_IMAGE = 0;
    public static final int FILE_TYPE_VIDEO = 1;
    public static final int FILE_TYPE_AUDIO = 2;
    public static final int FILE_TYPE_ATTACHMENT = 3;
    /***
     * 作业类型
     */
    public static final int HOMEWORK_TYPE_TEXT = 1;
    public static final int HOMEWORK_TYPE_IMAGE = 2;
    public static final int HOMEWORK_TYPE_TEXT_IMAGE = 3;
    public static final int HOMEWORK_TYPE_AUDIO = 4;
    public static final int HOMEWORK_TYPE_ATTACHMENT = 5;
    public static final int HOMEWORK_TYPE_VIDEO = 6;
    public static final int HOMEWORK_TYPE_CANVAS = 7;
    /***
     * 思路解析显示时机
     */
    public static final String THINKING_SHOW_BEFORE = "1";
    public static final String THINKING_SHOW_AFTER = "2";
    public static final String ANALYSIS_SHOW_AFTER = "2";
    public static final String ANALYSIS_SHOW_BEFORE = "1";

}
