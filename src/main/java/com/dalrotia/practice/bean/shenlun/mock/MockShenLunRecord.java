/*
 * Mutable bean that groups a user's record for one exam: user, exam and subject ids, a record id,
 * is_final, orgin and orgin_id values, a channel and an ArrayList of MockShenLunRecordQuestion
 * entries. Unlike the other beans here it does not implement Serializable, so it cannot pass
 * through Java serialization as is.
 */
package com.dalrotia.practice.bean.shenlun.mock;

import java.util.ArrayList;

public class MockShenLunRecord {

    public String user_id;
    public String mock_subject_id;
    public String exam_id;
    /**
     * is_final and orgin are ints that default to 0; this class gives their values no meaning.
     */
    public int is_final;
    public int orgin;
    public String record_id;
    public String orgin_id;
    /**
     * Stays null until set, and the getter returns the same list, not a copy.
     */
    public ArrayList<MockShenLunRecordQuestion> questions;
    /**
     * The initializer runs on construction, so every new record carries channel 1 unless
     * setChannel changes it.
     */
    public int channel = 1;

    public String getUser_id() {
        return user_id;
    }

    public String getMock_subject_id() {
        return mock_subject_id;
    }

    public String getExam_id() {
        return exam_id;
    }

    public int getIs_final() {
        return is_final;
    }

    public int getOrgin() {
        return orgin;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getOrgin_id() {
        return orgin_id;
    }

    public ArrayList<MockShenLunRecordQuestion> getQuestions() {
        return questions;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setMock_subject_id(String mock_subject_id) {
        this.mock_subject_id = mock_subject_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setIs_final(int is_final) {
        this.is_final = is_final;
    }

    public void setOrgin(int orgin) {
        this.orgin = orgin;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setOrgin_id(String orgin_id) {
        this.orgin_id = orgin_id;
    }

    public void setQuestions(ArrayList<MockShenLunRecordQuestion> questions) {
        this.questions = questions;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    
}
