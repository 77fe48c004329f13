/*
 * Groups the correction results for one part, identified by part_id and part_name: an overall
 * evaluation object, lists of defect, merit and user-answer entries, a diagnosis object, an advice
 * object and the is_show flag. It only stores references, so each getter returns exactly what was
 * set, including null for anything never filled in. Because it implements Serializable,
 * serializing an instance also requires every non-null nested object to be serializable.
 */
package com.dalrotia.practice.bean.analysis;

import java.io.Serializable;
import java.util.List;

public class AiCorrectContentBean implements Serializable {
    public AllEvaluateContentBean allEvaluate_content;
    public String part_name;
    public List<DefectContentBean> defect_content;
    public List<UserAnswerContentBean> user_answer_content;
    public DiagnoseContentBean diagnose_content;
    public List<AIMeritContentBean> merit_content;
    /**
     * As an int it reads 0 when the value is never set.
     */
    public int is_show;//1 不展示ai批改，0 展示ai批改
    /**
     * The field and its accessors use the spelling cquestionAdvice_ontent, so a mapper matching by
     * name must use that exact key.
     */
    public CquestionAdviceOntentBean cquestionAdvice_ontent;
    public int part_id;

    public AllEvaluateContentBean getAllEvaluate_content() {
        return allEvaluate_content;
    }

    public CquestionAdviceOntentBean getCquestionAdvice_ontent() {
        return cquestionAdvice_ontent;
    }

    public List<DefectContentBean> getDefect_content() {
        return defect_content;
    }

    public DiagnoseContentBean getDiagnose_content() {
        return diagnose_content;
    }

    public int getIs_show() {
        return is_show;
    }

    public List<AIMeritContentBean> getMerit_content() {
        return merit_content;
    }

    public int getPart_id() {
        return part_id;
    }

    public String getPart_name() {
        return part_name;
    }

    public List<UserAnswerContentBean> getUser_answer_content() {
        return user_answer_content;
    }

    public void setAllEvaluate_content(AllEvaluateContentBean allEvaluate_content) {
        this.allEvaluate_content = allEvaluate_content;
    }

    public void setCquestionAdvice_ontent(CquestionAdviceOntentBean cquestionAdvice_ontent) {
        this.cquestionAdvice_ontent = cquestionAdvice_ontent;
    }

    public void setDefect_content(List<DefectContentBean> defect_content) {
        this.defect_content = defect_content;
    }

    public void setDiagnose_content(DiagnoseContentBean diagnose_content) {
        this.diagnose_content = diagnose_content;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public void setMerit_content(List<AIMeritContentBean> merit_content) {
        this.merit_content = merit_content;
    }

    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    public void setPart_name(String part_name) {
        this.part_name = part_name;
    }

    public void setUser_answer_content(List<UserAnswerContentBean> user_answer_content) {
        this.user_answer_content = user_answer_content;
    }
}
