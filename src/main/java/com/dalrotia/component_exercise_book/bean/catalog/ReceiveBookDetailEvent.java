/*
 * Carries the result of loading exercise book details: a success flag, an error code, the detail
 * bean and a tips string. The base detail fragment subscribes to it through EventBus.
 */
package com.dalrotia.component_exercise_book.bean.catalog;

public class ReceiveBookDetailEvent {
    /**
     * The constructor always overwrites this default and the default of isSuccess.
     * displayParentNode is not set there, so it stays false until its setter runs.
     */
    public int errorCode = -1;
    public ExerciseDetailBean detailBean;
    public boolean isSuccess = true;
    public String weakPointTips;
    public boolean displayParentNode;

    public ReceiveBookDetailEvent(int errorCode, ExerciseDetailBean detailBean,boolean isSuccess,String weakPointTips) {
        this.errorCode = errorCode;
        this.detailBean = detailBean;
        this.isSuccess = isSuccess;
        this.weakPointTips = weakPointTips;
    }

    public ExerciseDetailBean getDetailBean() {
        return detailBean;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getWeakPointTips() {
        return weakPointTips;
    }

    public boolean isDisplayParentNode() {
        return displayParentNode;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setDisplayParentNode(boolean displayParentNode) {
        this.displayParentNode = displayParentNode;
    }

    public void setWeakPointTips(String weakPointTips) {
        this.weakPointTips = weakPointTips;
    }
}
