/*
 * Holds a manually corrected report as public fields with getters and setters, using the same
 * names and types as the matching fields of MockReportBean. Its only derived behaviour is
 * getPaperReportBlocks, which replaces a null block list with an empty one. Every other accessor
 * reads or writes a field unchanged.
 */
package com.dalrotia.practice.bean;

import java.util.ArrayList;

public class MyManualReportBean {

    /**
     * Both lists are returned as stored by their getters, so callers must handle null themselves.
     */
    public ArrayList<ScoreReportWrongItem> wrong_id;
    public ArrayList<ScoreReportWrongItem> all_id;
    public int paper_pattern;
    public String title;
    public int total_question_num;
    public String pdf_size;
    public String difficulty;
    public int correct_num;
    public long duration;
    public int objective_question_num;
    public double score;
    public String cdn_download_url;
    public long submit_time;
    /**
     * Backs getList, setList, getPaperReportBlocks and setPaperReportBlocks alike.
     */
    public ArrayList<PaperReportBlock> list;
    public double total_score;
    public double avg_correct_rate;
    public double enabled_score;


    public ArrayList<ScoreReportWrongItem> getWrong_id() {
        return wrong_id;
    }

    public void setWrong_id(ArrayList<ScoreReportWrongItem> wrong_id) {
        this.wrong_id = wrong_id;
    }

    public ArrayList<ScoreReportWrongItem> getAll_id() {
        return all_id;
    }

    public void setAll_id(ArrayList<ScoreReportWrongItem> all_id) {
        this.all_id = all_id;
    }

    public int getPaper_pattern() {
        return paper_pattern;
    }

    public void setPaper_pattern(int paper_pattern) {
        this.paper_pattern = paper_pattern;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal_question_num() {
        return total_question_num;
    }

    public void setTotal_question_num(int total_question_num) {
        this.total_question_num = total_question_num;
    }

    public String getPdf_size() {
        return pdf_size;
    }

    public void setPdf_size(String pdf_size) {
        this.pdf_size = pdf_size;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public int getCorrect_num() {
        return correct_num;
    }

    public void setCorrect_num(int correct_num) {
        this.correct_num = correct_num;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getObjective_question_num() {
        return objective_question_num;
    }

    public void setObjective_question_num(int objective_question_num) {
        this.objective_question_num = objective_question_num;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getCdn_download_url() {
        return cdn_download_url;
    }

    public void setCdn_download_url(String cdn_download_url) {
        this.cdn_download_url = cdn_download_url;
    }

    public long getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(long submit_time) {
        this.submit_time = submit_time;
    }

    /**
     * 获取批改试题解析Blocks
     */
    public ArrayList<PaperReportBlock> getPaperReportBlocks() {
        // The fallback list is new on every null call and never stored, so additions to it do not
        // reach this bean; a non-null list is returned as the same object.
        if (null == list) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * 设置批改试题解析Blocks
     */
    public void setPaperReportBlocks(ArrayList<PaperReportBlock> list) {
        // Same effect as setList; passing null restores the empty-list fallback of the getter
        // above.
        this.list = list;
    }

    public ArrayList<PaperReportBlock> getList() {
        // Unlike getPaperReportBlocks, this may return null.
        return list;
    }

    public void setList(ArrayList<PaperReportBlock> list) {
        this.list = list;
    }

    public double getTotal_score() {
        return total_score;
    }

    public void setTotal_score(double total_score) {
        this.total_score = total_score;
    }

    public double getAvg_correct_rate() {
        return avg_correct_rate;
    }

    public void setAvg_correct_rate(double avg_correct_rate) {
        this.avg_correct_rate = avg_correct_rate;
    }

    public double getEnabled_score() {
        return enabled_score;
    }

    public void setEnabled_score(double enabled_score) {
        this.enabled_score = enabled_score;
    }


}
