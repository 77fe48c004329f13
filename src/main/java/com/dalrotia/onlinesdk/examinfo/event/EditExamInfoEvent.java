/*
 * Carries one edit from a profile editor to its receiver. Only type is fixed by the constructor;
 * value, examItem, gradesId, eduBean and certificates stay null unless the sender sets them, so a
 * receiver should read only the fields that its type uses.
 */
package com.dalrotia.onlinesdk.examinfo.event;

import com.dalrotia.onlinesdk.examinfo.bean.EduExpBean;
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument;

import java.util.List;

/**
 * 考试档案编辑结果：type 为编辑项的请求码（startInputValue 的 editTextType，教育经历保存/删除，0 为证书），
 * value 为填写的内容；examItem 标明所属档案，接收方只处理同一档案的事件。
 */
public class EditExamInfoEvent {
    private final int type;
    private String value;
    /**
     * ExamInfoPageArgument is a data class, so equality compares files_id, exam_id, job_id, type
     * and year, and two arguments built separately for the same profile are equal.
     */
    private ExamInfoPageArgument examItem;
    private String gradesId;
    private EduExpBean eduBean;
    /**
     * The list reference is stored as given, so later changes by the sender show through this
     * event.
     */
    private List<String> certificates;

    public EditExamInfoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ExamInfoPageArgument getExamItem() {
        return examItem;
    }

    public void setExamItem(ExamInfoPageArgument examItem) {
        this.examItem = examItem;
    }

    public String getGradesId() {
        return gradesId;
    }

    public void setGradesId(String gradesId) {
        this.gradesId = gradesId;
    }

    public EduExpBean getEduBean() {
        return eduBean;
    }

    public void setEduBean(EduExpBean eduBean) {
        this.eduBean = eduBean;
    }

    public List<String> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<String> certificates) {
        this.certificates = certificates;
    }
}
