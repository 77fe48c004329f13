/*
 * Bundles the ids of a mock attempt, all as Strings: mock, subject and unit ids, orgin and origin
 * id, paper id, record id and record sub-id, each with a plain getter and setter.
 */
package com.dalrotia.practice.bean;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of an instance needs no other Serializable types.
 */
public class ShenLunMockPhotoArgument implements Serializable{

    /**
     * A String here, whereas QuestionAnalysisArgument declares mock_id as an int.
     */
    public String mock_id;
    public String mock_subject_id;
    public String mock_unit_id;
    /**
     * orgin is a String here, while ResponseItem and SaveRecordBean declare orgin as an int, so
     * moving a value between them needs parsing or formatting.
     */
    public String orgin;
    public String origin_id;
    public String paper_id;
    public String record_id;
    public String record_sub_id;

    public String getMock_id() {
        return mock_id;
    }

    public String getMock_subject_id() {
        return mock_subject_id;
    }

    public String getMock_unit_id() {
        return mock_unit_id;
    }

    public String getOrgin() {
        return orgin;
    }

    public String getOrigin_id() {
        return origin_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRecord_sub_id() {
        return record_sub_id;
    }

    public void setMock_id(String mock_id) {
        this.mock_id = mock_id;
    }

    public void setMock_subject_id(String mock_subject_id) {
        this.mock_subject_id = mock_subject_id;
    }

    public void setMock_unit_id(String mock_unit_id) {
        this.mock_unit_id = mock_unit_id;
    }

    public void setOrgin(String orgin) {
        this.orgin = orgin;
    }

    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRecord_sub_id(String record_sub_id) {
        this.record_sub_id = record_sub_id;
    }
}
