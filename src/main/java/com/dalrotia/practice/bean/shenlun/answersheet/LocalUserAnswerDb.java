/*
 * Defines a locally persisted answer record for an ObjectBox store, keyed by a generated long id
 * and holding the question id, the answer text, a submit marker and an update time. A user/subject
 * string separates records that belong to different subjects. The companion cursor reads these
 * fields through the getters when it writes a record.
 */
package com.dalrotia.practice.bean.shenlun.answersheet;

import io.objectbox.annotation.Entity;

import unnamed.FieldAssignable;

@Entity
public class LocalUserAnswerDb {

    /**
     * When the cursor puts this record, it writes the id the store assigns back into this field.
     */
    @FieldAssignable
    public long id;

    //用于区别不同科目的数据
    public String userIdAndMockSubjectId;

    //问题id
    public String questionId;

    //本地答案
    public String userAnswer;

    //判断本地答案是否已经提交
    public int isSubmit;

    /**
     * Free-form string; no format is enforced here.
     */
    public String updateTime;

    public int getIsSubmit() {
        return isSubmit;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getUserIdAndMockSubjectId() {
        return userIdAndMockSubjectId;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setUserIdAndMockSubjectId(String userIdAndMockSubjectId) {
        this.userIdAndMockSubjectId = userIdAndMockSubjectId;
    }
}
