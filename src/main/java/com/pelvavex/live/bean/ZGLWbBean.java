/*
 * Holds a list of boards with the current page id and a sequence string, and finds one page across
 * all boards by one of four keys. Each lookup scans boards in list order and pages in index order,
 * returns the first match wrapped with its board and its index in that board's page list, and
 * returns null when the key is empty or nothing matches. getSequence parses sequence to an int,
 * with 0 as the fallback.
 */
package com.pelvavex.live.bean;

import android.text.TextUtils;

import java.util.List;

import unnamed.StringValidator;

public class ZGLWbBean {

    /**
     * The lookups iterate this list without a null check, so it must be set before any of them is
     * called.
     */
    public List<ZGLWbListBean> board_list;
    public String current_page;
    public String sequence;

    public List<ZGLWbListBean> getBoard_list() {
        return board_list;
    }

    /**
     * Looks up by current_page against page ids. For example, if current_page matches the second
     * page of the second board, the result is that board, that page and index 1. The index counts
     * within that board, not across all boards.
     */
    public ZGLWbCurListData getCurrentBoardData() {
        if (StringValidator.isEmpty((Object) current_page)) {
            return null;
        }
        for (ZGLWbListBean bean : board_list) {
            List<ZGLWbListDetailBean> page_list = bean.getPage_list();
            // A board whose page list is empty by StringValidator is skipped.
            if (!StringValidator.isEmpty(page_list)) {
                for (int i = 0; i < page_list.size(); i++) {
                    ZGLWbListDetailBean page = page_list.get(i);
                    // Calling equals on the key means a page with a null id simply fails to match.
                    if (current_page.equals(page.getPage_id())) {
                        return new ZGLWbCurListData(bean, page, i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getCurrentBoardData, matching bgUrl against each page's background url.
     */
    public ZGLWbCurListData getCurrentBoardDataByBgUrl(String bgUrl) {
        if (StringValidator.isEmpty((Object) bgUrl)) {
            return null;
        }
        for (ZGLWbListBean bean : board_list) {
            List<ZGLWbListDetailBean> page_list = bean.getPage_list();
            if (!StringValidator.isEmpty(page_list)) {
                for (int i = 0; i < page_list.size(); i++) {
                    ZGLWbListDetailBean page = page_list.get(i);
                    if (bgUrl.equals(page.getUrl_background())) {
                        return new ZGLWbCurListData(bean, page, i);
                    }
                }
            }
        }
        return null;
    }
    /**
     * Same as getCurrentBoardData, but the page id comes from the argument instead of
     * current_page.
     */
    public ZGLWbCurListData getCurrentBoardDataByPageId(String id) {
        if (StringValidator.isEmpty((Object) id)) {
            return null;
        }
        for (ZGLWbListBean bean : board_list) {
            List<ZGLWbListDetailBean> page_list = bean.getPage_list();
            if (!StringValidator.isEmpty(page_list)) {
                for (int i = 0; i < page_list.size(); i++) {
                    ZGLWbListDetailBean page = page_list.get(i);
                    if (id.equals(page.getPage_id())) {
                        return new ZGLWbCurListData(bean, page, i);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same scan, matching wbUrl against each page's file url.
     */
    public ZGLWbCurListData getCurrentBoardDataByWbUrl(String wbUrl) {
        if (StringValidator.isEmpty((Object) wbUrl)) {
            return null;
        }
        for (ZGLWbListBean bean : board_list) {
            List<ZGLWbListDetailBean> page_list = bean.getPage_list();
            if (!StringValidator.isEmpty(page_list)) {
                for (int i = 0; i < page_list.size(); i++) {
                    ZGLWbListDetailBean page = page_list.get(i);
                    if (wbUrl.equals(page.getFile_url())) {
                        return new ZGLWbCurListData(bean, page, i);
                    }
                }
            }
        }
        return null;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public int getSequence() {
        // Null or empty gives 0; "12" gives 12; "abc" or a value beyond int range makes parseInt
        // throw, and the catch below turns that into 0.
        if(TextUtils.isEmpty(sequence)){
            return 0;
        }
        try{
            return Integer.parseInt(sequence);
        }catch (Exception e){
            // not a number: treat as 0
        }
        return 0;
    }

    public void setBoard_list(List<ZGLWbListBean> board_list) {
        this.board_list = board_list;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    @Override
    public String toString() {
        // Prints the board count instead of the boards, 0 when the list is empty; sequence is left
        // out.
        return "ZGLWbBean{" +
                "board_list=" + (StringValidator.isEmpty(board_list) ? 0 : board_list.size()) +
                ", current_page='" + current_page + '\'' +
                '}';
    }

}
