/*
 * Holds one chapter-practice question row: category, correctness, creation time, difficulty, two
 * level strings, origin, practice, question and record ids, question type, title and total, each
 * exposed through a getter and setter.
 */
package com.dalrotia.practice.bean;

/**
 * 缓存数据库中章节练习问题
 */

public class ResponseItem {
    /**
     * cate_id, orgin and question_type are ints and read as 0 when unset, while the id fields are
     * Strings and read as null, so an empty value looks different depending on the field.
     */
    public int cate_id;
    public String correct;
    /**
     * create_time is a long, so it can hold values beyond the int range without overflow.
     */
    public long create_time;
    public String difficulty;
    public String level1;
    public String level2;
    /**
     * The accessors keep the name orgin, getOrgin and setOrgin, matching the orgin field in
     * SaveRecordBean.
     */
    public int orgin;
    public String practice_id;
    public String question_id;
    public int question_type;
    /**
     * record_id is a String here, while PracticeResponseBean.DataBean holds record_id as an int.
     */
    public String record_id;
    public String title;
    public String total;

    public int getCate_id() {
        return cate_id;
    }

    public String getCorrect() {
        return correct;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getLevel1() {
        return level1;
    }

    public String getLevel2() {
        return level2;
    }

    public int getOrgin() {
        return orgin;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public void setOrgin(int orgin) {
        this.orgin = orgin;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
