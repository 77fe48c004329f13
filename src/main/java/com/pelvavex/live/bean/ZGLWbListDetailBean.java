/*
 * Describes one page of a document list: its ids, file and background urls, position, and optional
 * live version data. Two pages are equal when both page_id and board_id match, with null counting
 * as equal to null. hashCode uses the same pair, so pages behave consistently as map keys and in
 * list lookups. getLiveVersion turns the nested version string into an int and falls back to 0.
 */
package com.pelvavex.live.bean;

import android.text.TextUtils;

import java.util.Objects;

public class ZGLWbListDetailBean {
    public String board_id;
    public String file_url;
    public LiveBean live;
    public String page_id;
    public String page_pos;
    public String url_background;

    /**
     * The only constructor. It sets page_id alone and leaves board_id and every other field null.
     */
    public ZGLWbListDetailBean(String page_id) {
        this.page_id = page_id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || ZGLWbListDetailBean.class != obj.getClass())
            return false;
        ZGLWbListDetailBean targetPage = (ZGLWbListDetailBean) obj;
        return Objects.equals(page_id, targetPage.page_id) && Objects.equals(board_id, targetPage.board_id);
    }

    public String getBoard_id() {
        return board_id;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getLiveVersion(){
        int liveVersion = 0;
        // TextUtils.isEmpty is true for both null and "", so a missing live object, a null version
        // and an empty version all return 0 without a parse.
        if(live != null && !TextUtils.isEmpty(live.getVersion())){
            try {
                // Integer.parseInt accepts only an optionally signed run of digits. "12" gives 12,
                // while "1.2" or " 12" throw and leave the result at 0.
                liveVersion = Integer.parseInt(live.getVersion());
            }catch (Exception ignored){
            }
        }
        return liveVersion;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getPage_pos() {
        return page_pos;
    }

    public String getUrl_background() {
        return url_background;
    }

    @Override
    public int hashCode() {
        return Objects.hash(page_id, board_id);
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setPage_pos(String page_pos) {
        this.page_pos = page_pos;
    }

    public void setUrl_background(String url_background) {
        this.url_background = url_background;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing ZGLWbListDetailBean instance.
     */
    public class LiveBean {
        public String create_time;
        public String sequence;
        public String version;

        public String getCreate_time() {
            return create_time;
        }

        public String getVersion() {
            return version;
        }
    }
}
