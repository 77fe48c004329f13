/*
 * Bundles a lookup result: the board, the matching page within it, and that page's index in the
 * board's page list, as built by ZGLWbBean's lookups.
 */
package com.pelvavex.live.bean;

public class ZGLWbCurListData {
    public ZGLWbListBean listBean;

    public ZGLWbListDetailBean detailBean;

    /**
     * Index into listBean's page list, not a position across all boards.
     */
    public int curPos;

    public ZGLWbCurListData(ZGLWbListBean listBean, ZGLWbListDetailBean detailBean, int curPos) {
        this.listBean = listBean;
        this.detailBean = detailBean;
        this.curPos = curPos;
    }

    /**
     * Leaves both beans null and curPos 0.
     */
    public ZGLWbCurListData() {
    }

    public int getCurPos() {
        return curPos;
    }

    public ZGLWbListDetailBean getDetailBean() {
        return detailBean;
    }

    public String getFile_url(){
        // A null detailBean gives "" instead of throwing; otherwise it returns the page's file
        // url, which may itself be null.
        return detailBean == null ? "" : detailBean.getFile_url();
    }

    public ZGLWbListBean getListBean() {
        return listBean;
    }

    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }

    public void setDetailBean(ZGLWbListDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public void setListBean(ZGLWbListBean listBean) {
        this.listBean = listBean;
    }
}
