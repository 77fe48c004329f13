/*
 * Carries two booleans: needChangeFragment, filled by the one-argument constructor and left false
 * by the no-argument one, and needJumpToMockPage, false by default and changed through its setter
 * or the public field.
 */
package com.dalrotia.tikulib.sdk.event;

/**
 * Function : 题库sdk 改变选择考试
 */

public class TikuSdkChangeUserExamEvent {
    public boolean needChangeFragment;
    public boolean isNeedJumpToMockPage() {
        return needJumpToMockPage;
    }

    public void setNeedJumpToMockPage(boolean needJumpToMockPage) {
        this.needJumpToMockPage = needJumpToMockPage;
    }

    public boolean needJumpToMockPage = false;
    public TikuSdkChangeUserExamEvent(boolean needChangeFragment) {
        this.needChangeFragment = needChangeFragment;
    }

    public TikuSdkChangeUserExamEvent() {

    }

    public boolean isNeedChangeFragment() {
        return needChangeFragment;
    }
}
