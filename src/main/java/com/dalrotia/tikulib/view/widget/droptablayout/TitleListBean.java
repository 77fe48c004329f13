/*
 * Tab entry for a mock exam subject: a title plus a subject id and a type. isShowSecond and
 * isHasMore always return false, so these tabs never show the arrow mark, and tapping the current
 * one never reports a drop.
 */
package com.dalrotia.tikulib.view.widget.droptablayout;

/**
 * 模考科目Tab
 */
public class TitleListBean extends TitleListBeanEntity {

    public String title;
    public String mock_subject_id;
    public int type;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isShowSecond() {
        return false;
    }

    @Override
    public boolean isHasMore() {
        return false;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMock_subject_id() {
        return mock_subject_id;
    }

    public void setMock_subject_id(String mock_subject_id) {
        this.mock_subject_id = mock_subject_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
