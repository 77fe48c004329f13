/*
 * Holds one homework under a package, with its codes kept as raw ints. hasLevel is the only getter
 * that turns a code into a boolean. isFirstItem is a client-side mark set through setFirstItem and
 * stays false until a caller sets it.
 */
package com.dalrotia.homework.bean;

/**
 * 作业包下的一项作业。status：1.待批改 2.已批改 3.已退回 其他:未完成；work_type 1 为试卷
 */
public class HomeWorkDetail {
    private String work_id;
    private String t_id;
    private String answer_note_id;
    private String homework_name;
    private String homework_submit_at;
    private String tag;
    private int work_type;
    private int paper_pattern;
    private int answer_again_sign;
    private int allow_download;
    private int is_force;
    private int has_level;
    private int correct_way;
    private int status;
    private int msg_status;
    private int has_new_replay;
    private boolean isFirstItem;

    public String getWork_id() {
        return work_id;
    }

    public String getT_id() {
        return t_id;
    }

    public String getAnswer_note_id() {
        return answer_note_id;
    }

    public String getHomework_name() {
        return homework_name;
    }

    public String getHomework_submit_at() {
        return homework_submit_at;
    }

    public String getTag() {
        return tag;
    }

    public int getWork_type() {
        return work_type;
    }

    public int getPaper_pattern() {
        return paper_pattern;
    }

    public int getAnswer_again_sign() {
        return answer_again_sign;
    }

    public int getAllow_download() {
        return allow_download;
    }

    /**
     * Returns the raw int code under the field's own name, not a boolean.
     */
    public int is_force() {
        return is_force;
    }

    public int getHas_level() {
        return has_level;
    }

    /** 1: the work is done level by level. */
    public boolean hasLevel() {
        // Any other value counts as not levelled, including 0 when the field is missing. For
        // example, has_level 2 gives false.
        return has_level == 1;
    }

    /** 2: corrected by the teacher. */
    public int getCorrect_way() {
        return correct_way;
    }

    /**
     * Defaults to 0 when the field is missing, which falls into the unfinished group of the class
     * comment.
     */
    public int getStatus() {
        return status;
    }

    public int getMsg_status() {
        return msg_status;
    }

    public int getHas_new_replay() {
        return has_new_replay;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }
}
