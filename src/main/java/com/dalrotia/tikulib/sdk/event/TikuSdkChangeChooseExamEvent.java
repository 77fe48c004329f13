/*
 * Carries an exam item id and a main-fragment flag, both fixed by the constructor; the constructor
 * takes the flag first and the id second, the reverse of the field order.
 */
package com.dalrotia.tikulib.sdk.event;

/**
 * Function : 题库sdk 改变选中考试的事件
 */

public class TikuSdkChangeChooseExamEvent {
    public String examItemId;
    public boolean changeMainFragment;

    public TikuSdkChangeChooseExamEvent(boolean changeMainFragment,String examItemId) {
        this.examItemId = examItemId;
        this.changeMainFragment = changeMainFragment;
    }

    public String getExamItemId() {
        return examItemId;
    }

    public boolean isChangeMainFragment() {
        return changeMainFragment;
    }
}
