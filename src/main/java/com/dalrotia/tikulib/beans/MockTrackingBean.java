/*
 * One mock-exam tracking record: ids, main and sub titles, rank, average score, total score, user
 * count, and begin and end values. subjects holds one MockTrackingCourseBean per entry. Instances
 * sit in MockTrackingDataBean.list, and each course in turn holds MockTrackingBlocksBean entries,
 * so data flows list → record → subjects → blocks. All fields are public and the accessors only
 * read or assign them.
 */
package com.dalrotia.tikulib.beans;

import java.util.List;

public class MockTrackingBean {

    public String mock_id;
    /**
     * mock_begin and mock_end are the only numeric fields here. They default to 0 when never set.
     */
    public long mock_end;
    /**
     * rank, the scores and total_user are strings. Any comparison or arithmetic needs parsing, and
     * an empty or non-numeric value would fail to parse.
     */
    public String rank;
    public String mock_sub_id;
    public String track_no;
    public String avg_score;
    public String mock_title;
    public String mock_sub_title;
    public long mock_begin;
    public String total_score;
    public String total_user;
    /**
     * Stays null until set. getSubjects returns this same list reference, so changes through it
     * affect this record.
     */
    public List<MockTrackingCourseBean> subjects;

    public String getAvg_score() {
        return avg_score;
    }

    public long getMock_begin() {
        return mock_begin;
    }

    public long getMock_end() {
        return mock_end;
    }

    public String getMock_id() {
        return mock_id;
    }

    public String getMock_sub_id() {
        return mock_sub_id;
    }

    public String getMock_sub_title() {
        return mock_sub_title;
    }

    public String getMock_title() {
        return mock_title;
    }

    public String getRank() {
        return rank;
    }

    public List<MockTrackingCourseBean> getSubjects() {
        return subjects;
    }

    public String getTotal_score() {
        return total_score;
    }

    public String getTotal_user() {
        return total_user;
    }

    public String getTrack_no() {
        return track_no;
    }

    public void setAvg_score(String avg_score) {
        this.avg_score = avg_score;
    }

    public void setMock_begin(long mock_begin) {
        this.mock_begin = mock_begin;
    }

    public void setMock_end(long mock_end) {
        this.mock_end = mock_end;
    }

    public void setMock_id(String mock_id) {
        this.mock_id = mock_id;
    }

    public void setMock_sub_id(String mock_sub_id) {
        this.mock_sub_id = mock_sub_id;
    }

    public void setMock_sub_title(String mock_sub_title) {
        this.mock_sub_title = mock_sub_title;
    }

    public void setMock_title(String mock_title) {
        this.mock_title = mock_title;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSubjects(List<MockTrackingCourseBean> subjects) {
        this.subjects = subjects;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public void setTotal_user(String total_user) {
        this.total_user = total_user;
    }

    public void setTrack_no(String track_no) {
        this.track_no = track_no;
    }

}
