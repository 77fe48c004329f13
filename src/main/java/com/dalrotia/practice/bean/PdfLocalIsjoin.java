/*
 * Describes one paper entry: mock, record, sub-record, subject and paper ids as Strings, a type
 * and a subType code, a url and an origin code. Each field is public with a plain getter and
 * setter, and the int codes are stored without checking them against the values listed in the
 * comments.
 */
package com.dalrotia.practice.bean;

public class PdfLocalIsjoin {
    /**
     * record_sub_id :分卷
     * <p>
     * origin：1—>内部下载；2->外部下载
     */

    public String mock_id;
    public String record_sub_id;
    public String record_id;
    public String mock_subject_id;
    public String paper_id;
    /**
     * type and subType are independent ints; both default to 0, so an unset instance reads as type
     * 0 and subType 0.
     */
    public int type;//0:行测，1.申论，2：真题
    public int subType;//0:行测标准试卷，1:pdf
    public String url;
    /**
     * origin defaults to 0, which is neither of the two values in the class comment, so an unset
     * origin can be told apart from both.
     */
    public int origin;

    public String getMock_id() {
        return mock_id;
    }

    public void setMock_id(String mock_id) {
        this.mock_id = mock_id;
    }

    public String getRecord_sub_id() {
        return record_sub_id;
    }

    public void setRecord_sub_id(String record_sub_id) {
        this.record_sub_id = record_sub_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getMock_subject_id() {
        return mock_subject_id;
    }

    public void setMock_subject_id(String mock_subject_id) {
        this.mock_subject_id = mock_subject_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }
}
