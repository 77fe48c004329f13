/*
 * Describes the job a registration targets: where it is (province, city, district), its code and
 * title, the registering unit, and the candidate's identity numbers, admission ticket, employment
 * letter number, party and service-experience answers, and year. It is the job_info part of
 * ExamInfoDetailBean and SubmitExamInfoBean.
 */
package com.dalrotia.onlinesdk.mine.exam_manager.bean;

/**
 * description : 岗位信息
 */
public class JobInfoBean {
    public String admission;           //是否允许落户
    public String city;                //市
    public String code;                //岗位代码
    public String district;            //区
    public String employ_number;       //录用函编号
    /**
     * The identity, ticket and letter numbers are held as Strings, so leading zeros and letters
     * are kept.
     */
    public String exam_id_card;        //准考证号码
    public String examination;         //报考单位
    public String id_number;           //身份证号
    /**
     * The only numeric field. An unset value reads as 0, and by its own comment only 1 counts as
     * confirmed, so 0 and any other value both mean not confirmed.
     */
    public int is_confirm_address;    //是否确认职位或者报到地点  1 是 没有 不是
    public String is_party_member;     //是否党员
    public String position;            //岗位名称
    public String province;            //省份
    public String work_experience;     //基层服务项目工作经历
    /**
     * Also present in ExamListBean and SubmitExamInfoBean. Nothing here keeps the three year
     * values in step.
     */
    public String year;                //年份

    public String getAdmission() {
        return admission;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getDistrict() {
        return district;
    }

    public String getEmploy_number() {
        return employ_number;
    }

    public String getExam_id_card() {
        return exam_id_card;
    }

    public String getExamination() {
        return examination;
    }

    public String getId_number() {
        return id_number;
    }

    /**
     * Returns the raw int, so a caller tests it against 1 rather than treating it as a boolean.
     */
    public int getIs_confirm_address() {
        return is_confirm_address;
    }

    public String getIs_party_member() {
        return is_party_member;
    }

    public String getPosition() {
        return position;
    }

    public String getProvince() {
        return province;
    }

    public String getWork_experience() {
        return work_experience;
    }

    public String getYear() {
        return year;
    }

    public void setAdmission(String admission) {
        this.admission = admission;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEmploy_number(String employ_number) {
        this.employ_number = employ_number;
    }

    public void setExam_id_card(String exam_id_card) {
        this.exam_id_card = exam_id_card;
    }

    public void setExamination(String examination) {
        this.examination = examination;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public void setIs_confirm_address(int is_confirm_address) {
        this.is_confirm_address = is_confirm_address;
    }

    public void setIs_party_member(String is_party_member) {
        this.is_party_member = is_party_member;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setWork_experience(String work_experience) {
        this.work_experience = work_experience;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
