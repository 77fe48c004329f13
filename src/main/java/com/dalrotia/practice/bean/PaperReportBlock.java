/*
 * Describes one section of a paper report, from a top-level category down to a question type, with
 * counts, scores, rates, duration, display flags and the answer entries of its questions. It
 * implements the imported library's MultiItemEntity, whose getItemType is what that library's
 * multi-type list adapter uses to choose a layout; here it returns question_pattern. Two flag
 * fields are exposed through boolean methods instead of int getters.
 */
package com.dalrotia.practice.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class PaperReportBlock implements MultiItemEntity {

    public int id;
    public int block_id; //分类标识:0为大分类 有值为小分类或则是题型有三种
    public int question_pattern; //题型标识: 1 2 3 为客观题 简答题 论述题
    public int total; //题型数量
    public int correct_num; //题型答对数量总和
    public String user_score; //题型小得分
    /**
     * score is a double rate while user_score is a String, so they are kept apart and never
     * converted into one another here.
     */
    public double score;//题型得分率
    public String block_name; //大分类:title+比例 小分类:title
    public String block_name_tiny; //块名字
    public int is_show_comment; //是否有点评1为点评 0为不点评(分类左方)
    public int is_show_zuoye_dianping; //是否有点评1为点评 0 为不点评(分类右方)
    public double avg_correct_rate; //同学正确率
    public double full_score; //满分
    public double enabled_score; //个人总得分
    public int objective_total; //客观图标数量总和
    public double subjective_avg_score;
    public long duration;//用户总用时
    public int show_score; //是否已经阅卷
    public int is_signed;//标记在1.是标记了
    /**
     * May be null; getPaperReportAnswers returns it as it is, with no empty list put in its place.
     */
    public ArrayList<PaperReportAnswer> list; //客观题报告集合

    public int getIs_signed() {
        return is_signed;
    }

    public void setIs_signed(int is_signed) {
        this.is_signed = is_signed;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * True only when the stored value is exactly 1; 0, -1 or any other number gives false.
     */
    public boolean is_show_zuoye_dianping() {
        return is_show_zuoye_dianping == 1;
    }

    public void setIs_show_zuoye_dianping(int is_show_zuoye_dianping) {
        this.is_show_zuoye_dianping = is_show_zuoye_dianping;
    }

    public int getBlock_id() {
        return block_id;
    }

    public void setBlock_id(int block_id) {
        this.block_id = block_id;
    }

    public int getShow_score() {
        return show_score;
    }

    public void setShow_score(int show_score) {
        this.show_score = show_score;
    }

    /**
     * Same rule as is_show_zuoye_dianping(): only a stored 1 counts as true, so an unset field
     * reads as false.
     */
    public boolean showComment() {
        return is_show_comment == 1;
    }

    public void setIs_show_comment(int is_show_comment) {
        this.is_show_comment = is_show_comment;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getBlock_name_tiny() {
        return block_name_tiny;
    }

    public void setBlock_name_tiny(String block_name_tiny) {
        this.block_name_tiny = block_name_tiny;
    }

    public String getUser_score() {
        return user_score;
    }

    public void setUser_score(String user_score) {
        this.user_score = user_score;
    }

    public int getQuestion_pattern() {
        return question_pattern;
    }

    public void setQuestion_pattern(int question_pattern) {
        this.question_pattern = question_pattern;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCorrect_num() {
        return correct_num;
    }

    public void setCorrect_num(int correct_num) {
        this.correct_num = correct_num;
    }

    public double getAvg_correct_rate() {
        return avg_correct_rate;
    }

    public void setAvg_correct_rate(double avg_correct_rate) {
        this.avg_correct_rate = avg_correct_rate;
    }

    public String getBlock_name() {
        return block_name;
    }

    public void setBlock_name(String block_name) {
        this.block_name = block_name;
    }

    public int getObjective_total() {
        return objective_total;
    }

    public void setObjective_total(int objective_total) {
        this.objective_total = objective_total;
    }

    public double getSubjective_avg_score() {
        return subjective_avg_score;
    }

    public void setSubjective_avg_score(double subjective_avg_score) {
        this.subjective_avg_score = subjective_avg_score;
    }

    /**
     * This accessor pair reads and writes the list field under another name, so it touches the
     * same data as the public list field; there is no getter named after list itself.
     */
    public ArrayList<PaperReportAnswer> getPaperReportAnswers() {
        return list;
    }

    public void setPaperReportAnswers(ArrayList<PaperReportAnswer> list) {
        this.list = list;
    }

    //返回类型使用
    @Override
    public int getItemType() {
        // For example a block with question_pattern 2 reports item type 2, so all blocks of one
        // pattern share a view type whatever their block_id.
        return question_pattern;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getFull_score() {
        return full_score;
    }

    public void setFull_score(double full_score) {
        this.full_score = full_score;
    }

    public double getEnabled_score() {
        return enabled_score;
    }

    public void setEnabled_score(double enabled_score) {
        this.enabled_score = enabled_score;
    }
}
