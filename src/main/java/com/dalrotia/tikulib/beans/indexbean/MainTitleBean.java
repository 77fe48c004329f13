/*
 * Stores one exam selection both as a Gson-mapped JSON object and as an ObjectBox entity keyed by
 * main_title_id. Gson maps the listed JSON keys onto the renamed fields, the generated cursor
 * writes those fields on put, and equality and hashing depend only on examId.
 */
package com.dalrotia.tikulib.beans.indexbean;

import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;

@Entity
public class MainTitleBean {

    /**
     * id : 1
     * title_id : 1
     * name : 事业编
     * exam_id : 1
     * exam_type : 1
     * province_id : 10000
     * if_default : 1
     */
    @Id
    public long main_title_id;

    /**
     * Gson fills userAreaId from the JSON id key, which is separate from the database key; the
     * cursor's put writes the id it gets back from the store into main_title_id.
     */
    @SerializedName("id")
    public String userAreaId;
    @SerializedName("title_id")
    public String titleId;
    @SerializedName("name")
    public String examName;
    @SerializedName("exam_id")
    public String examId;
    @SerializedName("exam_type")
    public String exam_Type;
    @SerializedName("province_id")
    public String province_ID;
    /**
     * Without SerializedName, Gson uses the field name itself as the JSON key.
     */
    public int if_default;


    @Override
    public boolean equals(Object obj) {
        // Two beans are equal when their examId values match, both null counting as a match,
        // whatever their database ids or other fields; a null argument fails instanceof and yields
        // false.
        if (!(obj instanceof MainTitleBean)) return false;
        if (examId == null ? ((MainTitleBean) obj).getExamId() == null : examId.equals(((MainTitleBean) obj).getExamId()))
            return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Null examId hashes to 0, keeping hashCode consistent with equals.
        return examId == null ? 0 : examId.hashCode();
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExam_Type() {
        return exam_Type;
    }

    public void setExam_Type(String exam_Type) {
        this.exam_Type = exam_Type;
    }

    public String getProvince_ID() {
        return province_ID;
    }

    public void setProvince_ID(String province_ID) {
        this.province_ID = province_ID;
    }

    public int getIf_default() {
        return if_default;
    }

    public void setIf_default(int if_default) {
        this.if_default = if_default;
    }

    public String getUserAreaId() {
        return userAreaId;
    }

    public void setUserAreaId(String userAreaId) {
        this.userAreaId = userAreaId;
    }
}
