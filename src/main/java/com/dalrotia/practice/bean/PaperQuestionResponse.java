/*
 * Holds what a paper-answering screen needs: a record id, question count and pattern, the exercise
 * list, materials, past exercise records, a json_url string, chosen question type ids, score
 * sections with a duration, and per-question word limits. Each field is public and has a plain
 * getter and setter, so reading a field directly or through its accessor gives the same value.
 */
package com.dalrotia.practice.bean;

import com.dalrotia.practice.bean.shenlun.mock.LimitWord;
import com.dalrotia.practice.bean.shenlun.mock.QuestionScore;

import java.util.ArrayList;
import java.util.List;

//试卷答题的数据model
public class PaperQuestionResponse {

    public String record_id;
    /**
     * totalCount is stored on its own and is not derived from the size of list, so the two can
     * differ.
     */
    public int totalCount;
    public int paper_pattern;
    /**
     * Most collection fields are declared as ArrayList rather than List, so their setters accept
     * only an ArrayList instance; list is the exception and takes any List.
     */
    public ArrayList<ExerciseRecord> exer_recode;
    public ArrayList<MaterialContentBean> materials;
    public List<Exercise> list;
    public String json_url;
    //大分类里题型id与title进行json匹配
    public ArrayList<String> choose_question;
    /**
     * Kept as a long, unlike the int counts; nothing in this class links it to score_section.
     */
    public long score_section_duration;
    public ArrayList<QuestionScore> score_section; //得分区域
    public ArrayList<LimitWord> question_limit_word; //限制字数

    public ArrayList<QuestionScore> getScore_section() {
        return score_section;
    }

    public void setScore_section(ArrayList<QuestionScore> score_section) {
        this.score_section = score_section;
    }

    public ArrayList<LimitWord> getQuestion_limit_word() {
        return question_limit_word;
    }

    public void setQuestion_limit_word(ArrayList<LimitWord> question_limit_word) {
        this.question_limit_word = question_limit_word;
    }

    public long getScore_section_duration() {
        return score_section_duration;
    }

    public void setScore_section_duration(long score_section_duration) {
        this.score_section_duration = score_section_duration;
    }

    public ArrayList<String> getChoose_question() {
        return choose_question;
    }

    public void setChoose_question(ArrayList<String> choose_question) {
        this.choose_question = choose_question;
    }

    public String getJson_url() {
        return json_url;
    }

    public void setJson_url(String json_url) {
        this.json_url = json_url;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPaper_pattern() {
        return paper_pattern;
    }

    public void setPaper_pattern(int paper_pattern) {
        this.paper_pattern = paper_pattern;
    }

    public ArrayList<ExerciseRecord> getExer_recode() {
        return exer_recode;
    }

    public void setExer_recode(ArrayList<ExerciseRecord> exer_recode) {
        this.exer_recode = exer_recode;
    }

    public ArrayList<MaterialContentBean> getMaterials() {
        return materials;
    }

    public void setMaterials(ArrayList<MaterialContentBean> materials) {
        this.materials = materials;
    }

    public List<Exercise> getList() {
        return list;
    }

    public void setList(List<Exercise> list) {
        this.list = list;
    }


}
