/*
 * Holds one recommended practice item as plain public fields with matching getters and setters,
 * which do no conversion or checks. It is Serializable so that whole instances can be passed in
 * serialized form. Each field keeps whatever value was assigned, including null.
 */
package com.dalrotia.tikulib.beans.exercisebook;

import java.io.Serializable;

public class ExerciseSmartBean implements Serializable {

    //推荐题目分类
    public String ai_practice_cate;

    //推荐题目完成状态
    public int is_done;

    //题目难易
    public String practice_difficulty;

    //推荐题目id
    public String practice_id;

    //题目名称
    public String practice_name;

    //当前推荐练习题接口,需要使用此record_id调用做题接口
    public String record_id;

    //题目提交时间
    public String submit_time;

    //是否显示分割线
    public boolean showDivider;

    public String getAi_practice_cate() {
        return ai_practice_cate;
    }

    public int getIs_done() {
        return is_done;
    }

    public String getPractice_difficulty() {
        return practice_difficulty;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public String getPractice_name() {
        return practice_name;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setAi_practice_cate(String ai_practice_cate) {
        this.ai_practice_cate = ai_practice_cate;
    }

    public void setIs_done(int is_done) {
        this.is_done = is_done;
    }

    public void setPractice_difficulty(String practice_difficulty) {
        this.practice_difficulty = practice_difficulty;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public void setPractice_name(String practice_name) {
        this.practice_name = practice_name;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }
}
