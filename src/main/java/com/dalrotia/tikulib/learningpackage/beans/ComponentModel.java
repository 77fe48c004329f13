/*
 * Represents one entry of a sectioned list, either a header with text or a data row, and carries
 * the fields of a catalog item plus local state such as selection, download status and progress
 * text. Most members are plain public fields with getters and setters. The ones that compute
 * something are getDownloadTag, getDownloadType, getFile_size, getVideoTime, getPackageId,
 * downloadAble and isZGLive. getDownloadTag and getDownloadType both branch on module_type and
 * read download_info, and getDownloadTag also reads url, download_url, operator, packageId and
 * menu_id, so those should be set before it is called. cloneItem gives a shallow copy that shares
 * all referenced objects with the source.
 */
package com.dalrotia.tikulib.learningpackage.beans;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.dalrotia.tikulib.beans.youke.DocumentBean;
import com.dalrotia.tikulib.beans.youke.LessonOrderInfo;

import java.util.List;

import unnamed.TimeFormatUtils2;

/**
 * Extends SectionEntity so one type serves as both header and data row; implements Cloneable,
 * which Object's clone requires, so cloneItem can copy it.
 */
public class ComponentModel extends SectionEntity implements Cloneable {
    /**
     * getPackageId turns a null or empty value into "", so download tags built from it never start
     * with the text null.
     */
    public String packageId;  // 学习包id
    public String packageName;  // 学习包名称
    public String id;
    public String name;
    /**
     * Appended after the package id to form the download tag for module type 2 when download_info
     * is set, and for types 6 and 9 when operator is 1.
     */
    public String menu_id;
    public String recently_watch;
    public String instructions;
    public int subject_id;
    public String room_id;
    public int is_correct;
    public int room_type;
    public String record_id;
    public int class_type;

    public String video_name;//视频名称
    public String video_url;//视频地址
    public String file_size;
    public String extend_xiaoyu;
    public long current_time;
    public int app_show;//是否展示
    public int paper_pattern;
    public int answer_enable;//是否可以在此点答题
    public String doc_name;//文档名称
    public String doc_url;
    public String handouts_name;//讲义名称
    public float enter_before_time;
    public float enter_after_time;
    public float answer_time;//答题时间
    public String video_id;
    /**
     * Drives getDownloadTag and getDownloadType; 0, 3, 5 and any unlisted value give an empty tag
     * and type 0.
     */
    public int module_type;//模块类型
    public String playback_url;
    public String exercise_name;
    public long start_time;
    public long end_time;
    /**
     * isZGLive is true only when this is 1, and getDownloadTag returns "" for module types 6 and 9
     * otherwise.
     */
    public int operator; //运营商标识
    public int show_status;

    public String qrcode_url;
    public int nwn_exam_id;
    public int practice_id;
    public String download_url;
    public int download_enable;
    public String url;
    public String exam_id;
    public int share_enable;

    /**
     * Local state, read by isSelected and changed by setSelected, that starts false.
     */
    public boolean isSelected;
    public String currentPosition;
    public int downloadStatus;
    public String percentage;
    public String documentId;
    /**
     * When non-null, this switches module type 2 from the URL-based tag and type 3 to the
     * package-and-menu tag and type 6.
     */
    public VideoDownloadInfo download_info;
    public LessonOrderInfo lessonOrderInfo;
    public long submit_time;
    public int is_playback;

    public String live_name;
    public String live_url;
    public List<DocumentBean> pdf_info;
    /**
     * Must be empty, "0" or a whole number for getVideoTime, which parses it as an int.
     */
    public String video_time;


    /**
     * Builds a data row that carries the given object through SectionEntity, not a header.
     */
    public ComponentModel(Object data) {
        super(data);
    }

    /**
     * Builds a header row with the given text when isHeader is true.
     */
    public ComponentModel(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Object's clone copies every field by value, so lists, download_info and lessonOrderInfo are
     * shared between the copy and the source; changing one of them inside the copy changes it in
     * the original too.
     */
    public ComponentModel cloneItem() {
        ComponentModel o = null;
        try {
            o = (ComponentModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // On failure the stack trace is printed and null is returned, so a caller must handle
            // null rather than an exception.
            e.printStackTrace();
        }
        return o;
    }


    /**
     * True only for exactly 1; 0, 2 or any other value gives false.
     */
    public boolean downloadAble() {
        if (download_enable == 1) {
            return true;
        } else {
            return false;
        }
    }

    public int getAnswer_enable() {
        return answer_enable;
    }

    public float getAnswer_time() {
        return answer_time;
    }

    public int getApp_show() {
        return app_show;
    }

    public int getClass_type() {
        return class_type;
    }

    public String getCurrentPosition() {
        return currentPosition;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public String getDoc_url() {
        return doc_url;
    }

    public String getDocumentId() {
        return documentId;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    /**
     * Builds the key for this item's download from module_type. Type 1 gives url as stored, even
     * null. Type 2 gives packageId plus menu_id when download_info is set, and download_url or ""
     * otherwise. Types 4 and 7 give download_url or "". Types 6 and 9 give packageId plus menu_id
     * only when operator is 1. Every other type gives "". For example, packageId "12" and menu_id
     * "34" with module_type 6 and operator 1 yields "1234".
     */
    public String getDownloadTag() {
        String downloadTag = "";
        switch (module_type) {
            case 0:
                break;
            case 1:
                downloadTag = url;
                break;
            case 2:
                // This is the same presence test that getDownloadType uses to choose 6 over 3, so
                // tag and type stay consistent.
                if (download_info != null) {
                    downloadTag =  getPackageId()+ getMenu_id();
                } else {
                    if (!TextUtils.isEmpty(download_url)) {
                        downloadTag = download_url;
                    } else {
                        downloadTag = "";
                    }
                }
                break;
            case 3:
                break;
            case 4:
            case 7:
                // These types return directly instead of falling to the final return, with the
                // same result as setting downloadTag.
                if (TextUtils.isEmpty(download_url)) {
                    return "";
                } else {
                    return download_url;
                }
            case 9:
            case 6:
                // With an operator other than 1 the tag is empty, even though getDownloadType
                // still gives 2.
                if(!isZGLive())
                    return "";
                // A null menu_id is appended as the text null, since only packageId is
                // null-guarded.
                String id =  getPackageId()+ getMenu_id();
                return id;
            case 5:
                break;
            default:
                break;
        }
        return downloadTag;
    }

    /**
     * 下载类型
     */
    public int getDownloadType() {
        // Maps module_type to a download type code: 1 gives 4, 2 gives 6 with download_info or 3
        // without, 4 gives 1, 7 gives 5, 6 and 9 give 2, and anything else keeps the starting 0.
        int downloadType = 0;
        switch (module_type) {
            case 0:
                break;
            case 1:
                downloadType = 4;
                break;
            case 2:
                if (download_info != null) {
                    downloadType = 6;
                } else {
                    downloadType = 3;
                }
                break;
            case 3:
                break;
            case 4:
                downloadType = 1;
                break;
            case 7:
                downloadType = 5;
                break;
            case 9:
            case 6:
                downloadType = 2;
                break;
            case 5:
                break;
            default:
                break;
        }
        return downloadType;
    }

    public int getDownload_enable() {
        return download_enable;
    }

    public VideoDownloadInfo getDownload_info() {
        return download_info;
    }

    public String getDownload_url() {
        return download_url;
    }

    public long getEnd_time() {
        return end_time;
    }

    public float getEnter_after_time() {
        return enter_after_time;
    }

    public float getEnter_before_time() {
        return enter_before_time;
    }

    public String getExam_id() {
        return exam_id;
    }

    public String getExercise_name() {
        return exercise_name;
    }

    public String getExtend_xiaoyu() {
        return extend_xiaoyu;
    }

    /**
     * Hides empty or zero sizes: "0", "0.0" and "0.00" return "", while "0.000" or "1.5" come back
     * unchanged.
     */
    public String getFile_size() {
        if (TextUtils.isEmpty(file_size) || file_size.equals("0") || file_size.equals("0.0") || file_size.equals("0.00")) {
            return "";
        } else {
            return file_size;
        }
    }

    public String getHandouts_name() {
        return handouts_name;
    }

    public String getId() {
        return id;
    }

    public String getInstructions() {
        return instructions;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public int getIs_playback() {
        return is_playback;
    }

    public LessonOrderInfo getLessonOrderInfo() {
        return lessonOrderInfo;
    }
    public String getLive_name() {
        return live_name;
    }

    public String getLive_url() {
        return live_url;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public int getModule_type() {
        return module_type;
    }

    public String getName() {
        return name;
    }

    public int getNwn_exam_id() {
        return nwn_exam_id;
    }

    public int getOperator() {
        return operator;
    }

    public String getPackageId() {
        // Null or empty becomes "", so callers can concatenate without a null check.
        return TextUtils.isEmpty(packageId) ? "" : packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPaper_pattern() {
        return paper_pattern;
    }

    public List<DocumentBean> getPdf_info() {
        return pdf_info;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getPlayback_url() {
        return playback_url;
    }

    public int getPractice_id() {
        return practice_id;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public String getRecently_watch() {
        return recently_watch;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public int getRoom_type() {
        return room_type;
    }

    public int getShare_enable() {
        return share_enable;
    }

    public int getShow_status() {
        return show_status;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public long getSubmit_time() {
        return submit_time;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns text meant to be appended: a separator of two spaces, a bar and two spaces, then the
     * formatted value, or "" when video_time is empty or "0". For "125" it parses 125 and passes
     * it to TimeFormatUtils2.formatTime. A value such as "1.5" or "abc" makes Integer.parseInt
     * throw NumberFormatException.
     */
    public String getVideoTime() {
        if (!TextUtils.isEmpty(video_time) && !video_time.equals("0")) {
            return "  |  " + TimeFormatUtils2.formatTime(Integer.parseInt(video_time));
        } else {
            return "";
        }
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_time() {
        return video_time;
    }

    public String getVideo_url() {
        return video_url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * True only when operator is 1; getDownloadTag uses it to allow tags for module types 6 and 9.
     */
    public boolean isZGLive() {
        return operator == 1;
    }

    public void setAnswer_enable(int answer_enable) {
        this.answer_enable = answer_enable;
    }

    public void setAnswer_time(float answer_time) {
        this.answer_time = answer_time;
    }

    public void setApp_show(int app_show) {
        this.app_show = app_show;
    }

    public void setClass_type(int class_type) {
        this.class_type = class_type;
    }

    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public void setDoc_url(String doc_url) {
        this.doc_url = doc_url;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDownload_enable(int download_enable) {
        this.download_enable = download_enable;
    }

    public void setDownload_info(VideoDownloadInfo download_info) {
        this.download_info = download_info;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setEnter_after_time(float enter_after_time) {
        this.enter_after_time = enter_after_time;
    }

    public void setEnter_before_time(float enter_before_time) {
        this.enter_before_time = enter_before_time;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setExercise_name(String exercise_name) {
        this.exercise_name = exercise_name;
    }

    public void setExtend_xiaoyu(String extend_xiaoyu) {
        this.extend_xiaoyu = extend_xiaoyu;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setHandouts_name(String handouts_name) {
        this.handouts_name = handouts_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }

    public void setIs_playback(int is_playback) {
        this.is_playback = is_playback;
    }

    public void setLessonOrderInfo(LessonOrderInfo lessonOrderInfo) {
        this.lessonOrderInfo = lessonOrderInfo;
    }

    public void setLive_name(String live_name) {
        this.live_name = live_name;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public void setModule_type(int module_type) {
        this.module_type = module_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNwn_exam_id(int nwn_exam_id) {
        this.nwn_exam_id = nwn_exam_id;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPaper_pattern(int paper_pattern) {
        this.paper_pattern = paper_pattern;
    }

    public void setPdf_info(List<DocumentBean> pdf_info) {
        this.pdf_info = pdf_info;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setPlayback_url(String playback_url) {
        this.playback_url = playback_url;
    }

    public void setPractice_id(int practice_id) {
        this.practice_id = practice_id;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public void setRecently_watch(String recently_watch) {
        this.recently_watch = recently_watch;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    /**
     * Setter for isSelected, named to pair with the isSelected getter.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShare_enable(int share_enable) {
        this.share_enable = share_enable;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubmit_time(long submit_time) {
        this.submit_time = submit_time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    /**
     * Stored unchecked; getVideoTime parses it later, so it should be empty, "0" or a whole
     * number.
     */
    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
