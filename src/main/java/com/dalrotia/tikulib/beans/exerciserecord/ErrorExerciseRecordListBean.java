/*
 * Carries one answered question together with its choices, analysis data, note and material
 * fields, as a Serializable value object. Every field is public and also has a plain getter and
 * setter, so direct field access and the accessors read and write the same storage with no checks
 * or conversion. Nothing is derived inside the class: answers, counts and flags are kept exactly
 * as assigned, including null for any unset reference field.
 */
package com.dalrotia.tikulib.beans.exerciserecord;

import com.dalrotia.tikulib.beans.analysis.MyPaperErrorAnalysisData;

import java.io.Serializable;
import java.util.List;

public class ErrorExerciseRecordListBean implements Serializable {
    /**
     * Fixed serialization id, so instances serialized before a compatible field change still
     * deserialize; changing this value makes earlier serialized instances unreadable.
     */
    public static final long serialVersionUID = -3622566998900021788L;

    public String stem;//题目
    public String correct_answer;//正确答案
    public String user_answer;//错误答案
    /**
     * Accuracy and duration are held as text and never parsed here, so any numeric form depends on
     * the code that fills them.
     */
    public String accuracy;//做题正确率
    public String duration;//作答用时
    /**
     * Correctness is a String here, while the choice bean keeps its own is_correct as an int, so
     * comparing the two needs a conversion.
     */
    public String is_correct;//案例是否正确
    public String question_id;//试题id
    public int form;//试题类型
    /**
     * List fields such as tip, choices and subject stay null until assigned; unlike the record
     * wrapper, their getters do not create an empty list.
     */
    public List<String> tip;//解析提示
    public List<ErrorRecordChoiceBean> choices;//选项
    public List<MyPaperErrorAnalysisData> subject;//科目
    /**
     * Boxed Long, so it can be null; unboxing the result of getCreate_time into a long throws
     * NullPointerException in that case.
     */
    public Long create_time;//日期
    public String explanation;//试题解析
    public boolean done;//是否已经做了

    /**
     * index and type default to 0 when never set, as do status and note_exist; the class gives 0
     * no special meaning.
     */
    public int index;   //当前在第几题
    public int type;  //表征题目是试题，还是分上下界面的材料

    public int status;  //    系统题目状态
    public int note_exist; //    是否有笔记
    public String note;    //    如果有笔记，代表笔记内容

    public String notebook_id; //   笔记编码
    public String name;  //   笔记名称

    public String material_id;  //  材料ID
    public String material_content;  //  材料内容

    /**
     * The getter and setter pass this array by reference, so writing into the returned array
     * changes the bean's own contents.
     */
    public String[] question_source; // 题目来源
    public String stem_source;       // 题干来源

    /**
     * Float kept apart from the String accuracy field; no method here converts one into the other.
     */
    public float correct_radio;

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }


    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public List<MyPaperErrorAnalysisData> getSubject() {
        return subject;
    }

    public void setSubject(List<MyPaperErrorAnalysisData> subject) {
        this.subject = subject;
    }

    public List<ErrorRecordChoiceBean> getChoices() {
        return choices;
    }

    public void setChoices(List<ErrorRecordChoiceBean> choices) {
        this.choices = choices;
    }

    public List<String> getTip() {
        return tip;
    }

    public void setTip(List<String> tip) {
        this.tip = tip;
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getIs_correct() {
        return is_correct;
    }

    public void setIs_correct(String is_correct) {
        this.is_correct = is_correct;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    public void setCorrect_answer(String correct_answer) {
        this.correct_answer = correct_answer;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNote_exist() {
        return note_exist;
    }

    public void setNote_exist(int note_exist) {
        this.note_exist = note_exist;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNotebook_id() {
        return notebook_id;
    }

    public void setNotebook_id(String notebook_id) {
        this.notebook_id = notebook_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public String getMaterial_content() {
        return material_content;
    }

    public void setMaterial_content(String material_content) {
        this.material_content = material_content;
    }

    public String[] getQuestion_source() {
        return question_source;
    }

    public void setQuestion_source(String[] question_source) {
        this.question_source = question_source;
    }

    public String getStem_source() {
        return stem_source;
    }

    public void setStem_source(String stem_source) {
        this.stem_source = stem_source;
    }

    public void setCorrect_radio(float correct_radio) {
        this.correct_radio = correct_radio;
    }

    public float getCorrect_radio() {
        return correct_radio;
    }
}
