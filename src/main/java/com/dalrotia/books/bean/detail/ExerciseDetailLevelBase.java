/*
 * Holds the progress, unlock and redo data shared by exercise detail items, and leaves identity to
 * subclasses. Subclasses implement getId, getType, getRecordId, showComment and itemLevel, and
 * getReportArgument calls them to build a BookScoreReportArgument, so it can only run on a
 * concrete subclass. Fields are public and also have plain getters and setters; only
 * getTotal_count changes the stored value on the way out.
 */
package com.dalrotia.books.bean.detail;

import com.dalrotia.practice.bean.BookScoreReportArgument;

public abstract class ExerciseDetailLevelBase {

    public int done_count;
    public int total_count;
    public int unlock_status;
    public int unlock_type;
    public int node_unlock_time;
    public boolean unlock_pre_cate;
    public String unlock_title;
    public String unlock_msg;
    public int question_unlock_nums;
    public int question_unlock_interval;
    /**
     * Entries are instances of the inner class redoArr, which is not static, so each one must be
     * created through an existing ExerciseDetailLevelBase instance.
     */
    public redoArr[] redo_arr;
    public String practice_id;
    public int question_type;


    /**
     * Supplies the value that getReportArgument passes as the book category id.
     */
    public abstract  int getId();
    public abstract  String getType();

    /**
     * Copied unchanged into the report argument's record id.
     */
    public abstract  String getRecordId();

    /**
     * Sets the report argument's show-comment flag.
     */
    public abstract  boolean showComment();

    /**
     * Copied into the report argument's item level; a subclass may return a constant or a stored
     * value.
     */
    public abstract  int itemLevel();

    public int getDone_count() {
        return done_count;
    }

    public int getNode_unlock_time() {
        return node_unlock_time;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public int getQuestion_unlock_interval() {
        return question_unlock_interval;
    }

    public int getQuestion_unlock_nums() {
        return question_unlock_nums;
    }

    public redoArr[] getRedo_arr() {
        return redo_arr;
    }

    /**
     * Builds a new argument on every call from the subclass hooks, so two calls give two separate
     * objects. Question ids are passed as null and the stage is always 1, whatever this item's own
     * fields hold.
     */
    public BookScoreReportArgument getReportArgument(){
        BookScoreReportArgument argument = new BookScoreReportArgument();
        argument.setRecordId(getRecordId());
        argument.setQuestionIds(null);
        argument.setShowComment(showComment());
        argument.setBookCateId(getId());
        argument.setItemLevel(itemLevel());
        argument.setStage(1);
        return argument;
    }

    public int getTotal_count() {
        // Never returns less than 1: a stored 0 or -3 comes back as 1, while 20 stays 20, so a
        // ratio such as done_count / getTotal_count() cannot divide by zero. The setter and the
        // public field still hold the raw value, so direct field reads are not clamped.
        return total_count > 0 ? total_count :1 ;
    }

    public String getUnlock_msg() {
        return unlock_msg;
    }

    public int getUnlock_status() {
        return unlock_status;
    }

    public String getUnlock_title() {
        return unlock_title;
    }

    public int getUnlock_type() {
        return unlock_type;
    }

    public boolean isUnlock_pre_cate() {
        return unlock_pre_cate;
    }

    public void setDone_count(int done_count) {
        this.done_count = done_count;
    }

    public void setNode_unlock_time(int node_unlock_time) {
        this.node_unlock_time = node_unlock_time;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public void setQuestion_unlock_interval(int question_unlock_interval) {
        this.question_unlock_interval = question_unlock_interval;
    }

    public void setQuestion_unlock_nums(int question_unlock_nums) {
        this.question_unlock_nums = question_unlock_nums;
    }

    public void setRedo_arr(redoArr[] redo_arr) {
        this.redo_arr = redo_arr;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setUnlock_msg(String unlock_msg) {
        this.unlock_msg = unlock_msg;
    }

    public void setUnlock_pre_cate(boolean unlock_pre_cate) {
        this.unlock_pre_cate = unlock_pre_cate;
    }

    public void setUnlock_status(int unlock_status) {
        this.unlock_status = unlock_status;
    }

    public void setUnlock_title(String unlock_title) {
        this.unlock_title = unlock_title;
    }

    public void setUnlock_type(int unlock_type) {
        this.unlock_type = unlock_type;
    }

    /**
     * Describes one redo entry by its name and an integer type; as a non-static inner class it
     * keeps a hidden reference to the enclosing item.
     */
    public class redoArr {
        public String name;
        public int type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


}
