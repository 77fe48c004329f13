/*
 * Carries one catalog item as a flat set of public fields: ids, URLs, names, timestamps, integer
 * flags and a list of DocumentBean entries. Every getter returns its field and every setter
 * replaces it, with no checks, conversion or defaults, so nulls and zeros pass straight through.
 * Several fields share names with ComponentModel fields but have different types. nwn_exam_id and
 * practice_id are String here and int there, enter_before_time and enter_after_time are String
 * here and float there, and answer_time is int here and float there, so copying between the two
 * needs explicit conversion.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import com.dalrotia.tikulib.beans.youke.DocumentBean;

import java.util.ArrayList;

public class CatalogResponseLevelB {
    /**
     * Has the same name as ComponentModel.menu_id, which that class appends to the package id to
     * build download tags for some module types.
     */
    public String menu_id;
    public String id;

    public String url;
    public String extend_xiaoyu;

    /**
     * Integer code. ComponentModel branches on its own module_type in getDownloadTag and
     * getDownloadType, using 1, 2, 4, 6, 7 and 9 and treating other values as having no download.
     */
    public int module_type;
    /**
     * Kept as a String. ComponentModel.getVideoTime parses its same-named field with
     * Integer.parseInt, so a value carried over must be empty, "0" or a whole number.
     */
    public String video_time;
    public String nwn_exam_id;
    public String enter_before_time;
    public String enter_after_time;
    /**
     * Plain long values with no unit or conversion applied here; 0 is the default when unset.
     */
    public long start_time;

    public long end_time;
    public long submit_time;
    public long current_time;
    public String practice_id;
    public int answer_enable;

    public int paper_pattern;
    public int is_playback;
    public int app_show;
    /**
     * Only the value 1 counts as enabled in ComponentModel.downloadAble.
     */
    public int download_enable;
    public String download_url;

    public int is_correct;
    public int share_enable;
    public String cover;
    public String exam_id;
    public String name;
    public int answer_time;
    public int show_status;
    /**
     * Kept as text; ComponentModel.getFile_size hides "0", "0.0" and "0.00" but shows any other
     * text as given.
     */
    public String file_size;
    public ArrayList<DocumentBean> pdf_info;

    public String getMenu_id() {
        return menu_id;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getExtend_xiaoyu() {
        return extend_xiaoyu;
    }

    public int getModule_type() {
        return module_type;
    }

    public String getVideo_time() {
        return video_time;
    }

    public String getNwn_exam_id() {
        return nwn_exam_id;
    }

    public String getEnter_before_time() {
        return enter_before_time;
    }

    public String getEnter_after_time() {
        return enter_after_time;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public long getSubmit_time() {
        return submit_time;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public int getAnswer_enable() {
        return answer_enable;
    }

    public int getPaper_pattern() {
        return paper_pattern;
    }

    public int getIs_playback() {
        return is_playback;
    }

    public int getApp_show() {
        return app_show;
    }

    public int getDownload_enable() {
        return download_enable;
    }

    public String getDownload_url() {
        return download_url;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public int getShare_enable() {
        return share_enable;
    }

    public String getCover() {
        return cover;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getName() {
        return name;
    }

    public int getAnswer_time() {
        return answer_time;
    }

    public int getShow_status() {
        return show_status;
    }

    public String getFile_size() {
        return file_size;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object's list.
     */
    public ArrayList<DocumentBean> getPdf_info() {
        return pdf_info;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExtend_xiaoyu(String extend_xiaoyu) {
        this.extend_xiaoyu = extend_xiaoyu;
    }

    public void setModule_type(int module_type) {
        this.module_type = module_type;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public void setNwn_exam_id(String nwn_exam_id) {
        this.nwn_exam_id = nwn_exam_id;
    }

    public void setEnter_before_time(String enter_before_time) {
        this.enter_before_time = enter_before_time;
    }

    public void setEnter_after_time(String enter_after_time) {
        this.enter_after_time = enter_after_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setSubmit_time(long submit_time) {
        this.submit_time = submit_time;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public void setAnswer_enable(int answer_enable) {
        this.answer_enable = answer_enable;
    }

    public void setPaper_pattern(int paper_pattern) {
        this.paper_pattern = paper_pattern;
    }

    public void setIs_playback(int is_playback) {
        this.is_playback = is_playback;
    }

    public void setApp_show(int app_show) {
        this.app_show = app_show;
    }

    public void setDownload_enable(int download_enable) {
        this.download_enable = download_enable;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }

    public void setShare_enable(int share_enable) {
        this.share_enable = share_enable;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAnswer_time(int answer_time) {
        this.answer_time = answer_time;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    /**
     * Stores the given list reference, not a copy; null is accepted.
     */
    public void setPdf_info(ArrayList<DocumentBean> pdf_info) {
        this.pdf_info = pdf_info;
    }
}
