/*
 * Detail record for one answered question: stem and choices, the user's answer against the correct
 * answer, scores, explanation, shared material, note data and per-category counts. It also carries
 * two transient lists of Android Path and Paint pairs used as drawing strokes. Apart from those
 * lists, every field is a value filled in through setters or by direct access, and no method
 * computes anything.
 */
package com.dalrotia.tikulib.beans.analysis;

import android.graphics.Paint;
import android.graphics.Path;
import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyPaperNoLevelListDataDetail implements Serializable {

    /**
     * accuracy, score, user_score, is_correct and duration are held as Strings, not numbers.
     */
    public String accuracy;
    public List<MyPaperDataChoices> choices;
    public String choose_tip;
    public String correct_answer;
    /**
     * correct_radio is a float, separate from the String accuracy, and nothing here derives one
     * from the other.
     */
    public float correct_radio;
    /**
     * create_time is a boxed Long, so it can be null, and unboxing a null value to long throws a
     * NullPointerException.
     */
    public Long create_time;
    public String duration;
    /**
     * done and loaded default to false and change only through their setters.
     */
    public boolean done;
    public String explanation;
    public int form;
    /**
     * This is a String here, while MyPaperDataChoices.is_correct is an int.
     */
    public String is_correct;
    public boolean loaded;

    /**
     * material_content holds a single text, while material_multi_contents holds a list of
     * AnalysisMaterilaContents; the two are stored independently.
     */
    public String material_content;
    public String material_id;  //大题id
    public List<AnalysisMaterilaContents> material_multi_contents;
    public int material_num_type;
    public String media_url;
    public String name;   //题型名称
    public String note;
    public int note_exist;
    public String notebook_id;
    public String question_id;
    /**
     * The array is stored and returned by reference, so changes made through the getter alter this
     * object.
     */
    public String[] question_source;
    public String score;
    public int status;
    public String stem;
    public String stem_source;
    /**
     * Per-category counts, each with a total_count that reads as at least 1.
     */
    public List<MyPaperErrorAnalysisData> subject;
    public List<String> tip;
    public int type;     //题类
    public String user_answer;
    public String user_score;

    //涂鸦数据
    public transient ArrayList<Pair<Path,Paint>> paths = new ArrayList<>();
    /**
     * Each Pair joins a stroke's Path with the Paint used to draw it. Both lists are transient, so
     * serialization skips them. After deserialization their initializers do not run and both lists
     * are null, so they must be recreated before strokes are added.
     */
    public transient ArrayList<Pair<Path,Paint>> undoPaths = new ArrayList<>();


    public String getAccuracy(){
        return accuracy;
    }

    public List<MyPaperDataChoices> getChoices(){
        return choices;
    }

    public String getChoose_tip(){
        return choose_tip;
    }

    public String getCorrect_answer(){
        return correct_answer;
    }

    public float getCorrect_radio(){
        return correct_radio;
    }

    public Long getCreate_time(){
        return create_time;
    }

    public String getDuration(){
        return duration;
    }

    public String getExplanation(){
        return explanation;
    }

    public int getForm(){
        return form;
    }

    public String getIs_correct(){
        return is_correct;
    }

    public String getMaterial_content(){
        return material_content;
    }

    public String getMaterial_id(){
        return material_id;
    }

    public List<AnalysisMaterilaContents> getMaterial_multi_contents(){
        return material_multi_contents;
    }

    public int getMaterial_num_type(){
        return material_num_type;
    }

    public String getMedia_url(){
        return media_url;
    }

    public String getName(){
        return name;
    }

    public String getNote(){
        return note;
    }

    public int getNote_exist(){
        return note_exist;
    }

    public String getNotebook_id(){
        return notebook_id;
    }

    public String getQuestion_id(){
        return question_id;
    }

    public String[] getQuestion_source(){
        return question_source;
    }

    public String getScore(){
        return score;
    }

    public int getStatus(){
        return status;
    }

    public String getStem(){
        return stem;
    }

    public String getStem_source(){
        return stem_source;
    }

    public List<MyPaperErrorAnalysisData> getSubject(){
        return subject;
    }

    public List<String> getTip(){
        return tip;
    }

    public int getType(){
        return type;
    }
    /**
     * Named UserScore with no underscore, unlike the other accessors here, while the field stays
     * user_score.
     */
    public String getUserScore() {
        return user_score;
    }

    public String getUser_answer(){
        return user_answer;
    }

    public boolean isDone(){
        return done;
    }

    public boolean isLoaded(){
        return loaded;
    }


    public void setAccuracy(String value){
        accuracy=value;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here.
     */
    public void setChoices(List<MyPaperDataChoices> value){
        choices=value;
    }

    public void setChoose_tip(String value){
        choose_tip=value;
    }

    public void setCorrect_answer(String value){
        correct_answer=value;
    }

    public void setCorrect_radio(float value){
        correct_radio=value;
    }


    public void setCreate_time(Long value){
        create_time=value;
    }

    public void setDone(boolean value){
        done=value;
    }

    public void setDuration(String value){
        duration=value;
    }

    public void setExplanation(String value){
        explanation=value;
    }

    public void setForm(int value){
        form=value;
    }

    public void setIs_correct(String value){
        is_correct=value;
    }

    public void setLoaded(boolean value){
        loaded=value;
    }

    public void setMaterial_content(String value){
        material_content=value;
    }

    public void setMaterial_id(String value){
        material_id=value;
    }

    /**
     * Stores the list reference as given, and it may be null, like every other reference field
     * here.
     */
    public void setMaterial_multi_contents(List<AnalysisMaterilaContents> value){
        material_multi_contents=value;
    }

    public void setMaterial_num_type(int value){
        material_num_type=value;
    }

    public void setMedia_url(String value){
        media_url=value;
    }

    public void setName(String value){
        name=value;
    }

    public void setNote(String value){
        note=value;
    }

    public void setNote_exist(int value){
        note_exist=value;
    }

    public void setNotebook_id(String value){
        notebook_id=value;
    }

    public void setQuestion_id(String value){
        question_id=value;
    }

    public void setQuestion_source(String[] value){
        question_source=value;
    }

    public void setScore(String value){
        score=value;
    }

    public void setStatus(int value){
        status=value;
    }

    public void setStem(String value){
        stem=value;
    }

    public void setStem_source(String value){
        stem_source=value;
    }

    public void setSubject(List<MyPaperErrorAnalysisData> value){
        subject=value;
    }

    public void setTip(List<String> value){
        tip=value;
    }

    public void setType(int value){
        type=value;
    }

    public void setUserScore(String user_score) {
        this.user_score = user_score;
    }

    public void setUser_answer(String value){
        user_answer=value;
    }

}
