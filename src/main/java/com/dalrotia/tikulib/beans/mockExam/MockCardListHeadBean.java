/*
 * Holds the header title, counts, time used and notice text for an answer card list.
 */
package com.dalrotia.tikulib.beans.mockExam;

/**
 * 答题卡 head bean
 */
public class MockCardListHeadBean {

    public String blockTitle;
    /**
     * Kept as a String while correctNum and doneCount are ints, so any ratio between them needs
     * totalNum parsed first, for example "20" to 20.
     */
    public String totalNum;
    public int correctNum;

    public int doneCount;

    /**
     * A long with no unit set here; callers decide how to format it.
     */
    public long timeConsume;

    public String notice;  // 导航提示


    public String getBlockTitle() {
        return blockTitle;
    }

    public void setBlockTitle(String blockTitle) {
        this.blockTitle = blockTitle;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(int doneCount) {
        this.doneCount = doneCount;
    }

    public long getTimeConsume() {
        return timeConsume;
    }

    public void setTimeConsume(long timeConsume) {
        this.timeConsume = timeConsume;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
