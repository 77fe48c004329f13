/*
 * Holds a question number, a question id and an int status, along with five named status constants
 * for the upload and recognition stages of a paper image.
 */
package com.dalrotia.practice.bean.shenlun.answersheet;

public class SubjectiveSheetStatus {

    public String num;
    public String question_id;
    public int status;
    /**
     * The constants are final instance fields, not static ones, so reading them needs an instance.
     * Status is a plain int that nothing here ties to these five values.
     */
    public final int PAPER_IMAGE_WAIT_UPLOAD = 0; //未上传状态
    public final int PAPER_IMAGE_DISCERN = 1; //识别中
    public final int PAPER_IMAGE_WAIT_SUBMIT = 2; //识别完成未提交
    public final int PAPER_IMAGE_DONE = 3; //识别完成提交
    public final int PAPER_IMAGE_FAIL = 4; //识别失败

    public String getNum() {
        return num;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public int getStatus() {
        return status;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
