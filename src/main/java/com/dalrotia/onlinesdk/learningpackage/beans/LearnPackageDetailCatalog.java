/*
 * Describes one node of a package catalog tree as shown in an expandable list: a lesson entry
 * whose module_type marks it as a PDF, video, paper, practice, live class, handout or mock,
 * carrying its download, live-time, appointment and task fields. As an AbstractExpandableItem of
 * its own type, a node can hold child nodes. getItemType and getLevel tell the list adapter which
 * layout and depth to use. Derived queries such as isShoWMenu, getDownload_url and getMediaId
 * combine several fields, and the last two prefer the nested VideoDownloadInfo when it is present.
 * The class is Serializable, as are its nested VideoDownloadInfo and LiveFile and the LogsBean it
 * holds.
 */
package com.dalrotia.onlinesdk.learningpackage.beans;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.learningpackage.beans.jiangyi.PDFInfo;
import com.dalrotia.onlinesdk.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ListUtils4;

public class LearnPackageDetailCatalog extends AbstractExpandableItem<LearnPackageDetailCatalog> implements Serializable,MultiItemEntity {
    /**
     * Paper progress codes 0 to 3, from not begun through report available and not finished to
     * being marked.
     */
    public static final int PAPER_STATUS_HAVE_NOT_BEGIN = 0;
    public static final int PAPER_STATUS_SEE_REPORT = 1;
    public static final int PAPER_STATUS_HAVE_NOT_DONE = 2;
    public static final int PAPER_STATUS_CORRECTING = 3;

    /**
     * Codes compared against module_type. isShoWMenu branches on TYPE_PDF, TYPE_VIDEO, TYPE_PAPER,
     * TYPE_LIVING, TYPE_JIANGYI and TYPE_SMALL_ZG_LIVE. The values are not contiguous
     * (TYPE_LIVING2 is 66 and TYPE_MOCK is 20), so they cannot serve as array indexes.
     */
    public static final int TYPE_PDF = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_PAPER = 4;
    public static final int TYPE_LIANXI = 5;
    public static final int TYPE_LIVING = 6;
    public static final int TYPE_LIVING2 = 66;
    public static final int TYPE_JIANGYI = 7;
    public static final int TYPE_MOCK = 20;
    public static final int TYPE_SMALL_ZG_LIVE = 9;//小语种直播
    public long actual_end_time;
    public int answer_enable;
    public String cover;
    public int download_enable;

    /**
     * When non-null, its url and id take priority over download_url and mediaId in getDownload_url
     * and getMediaId.
     */
    public VideoDownloadInfo download_info;
    /**
     * Raw fallback address. getDownload_url returns it only when download_info is null, while
     * isShoWMenu reads this field directly for video entries.
     */
    public String download_url;
    public String file_size;
    public String id;
    public String menu_id;
    public int is_correct;
    public String name;
    public String url;
    /**
     * Content kind, matched against the TYPE_ constants above.
     */
    public int module_type;
    public String practice_id;
    public String exam_id;
    public int show_status;
    public long submit_time;
    public int app_show;
    public int paper_pattern;
    /**
     * A value of 2 makes isShoWMenu return true before any other field is looked at.
     */
    public int evaluation_flag;
    public String nwn_exam_id;
    public int answer_time;
    public LogsBean logs;
    public String video_time;
    public long livingBeginTime;
    public long livingEndTime;
    public long currentTime;
    public String livingEnterBeforeTime;
    public String livingEnterEndTime;
    public String extendXiaoYu;
    public String default_appointment_package_id;
    public int isPlayBack;

    /**
     * Files attached to a live entry. A non-empty list turns the menu on once the live has ended,
     * whether or not a replay exists.
     */
    public ArrayList<LiveFile> live_sub;

    public ArrayList<PDFInfo> getPdfInfos() {
        return pdfInfos;
    }

    public void setPdfInfos(ArrayList<PDFInfo> pdfInfos) {
        this.pdfInfos = pdfInfos;
    }

    /**
     * Handout files. A non-empty list enables the menu for TYPE_JIANGYI entries and, together with
     * download_enable 1, enables the package download.
     */
    public ArrayList <PDFInfo>pdfInfos;
    public String getExtendXiaoYu() {
        return extendXiaoYu;
    }

    public void setExtendXiaoYu(String extendXiaoYu) {
        this.extendXiaoYu = extendXiaoYu;
    }

    /**
     * Combined with appoint_option 2, a value of 1 makes isAddLessonState true.
     */
    public int appoint_status;
    public String playback_url;
    /**
     * For live entries a value of 2 hides the menu in any live state, unless an earlier check in
     * isShoWMenu has already returned true.
     */
    public int operator;

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String live_url;

    /**
     * Depth reported to the expandable adapter through getLevel. Only setLevel changes it, so it
     * stays 0 otherwise.
     */
    public int level;

      public String getLeaf_coding() {
        return leaf_coding;
    }

    public void setLeaf_coding(String leaf_coding) {
        this.leaf_coding = leaf_coding;
    }

    /**
     * The exact string "1" marks the node as a child task (see isTask); any other value, including
     * null, means it is not.
     */
    public String is_task;

    /**
     * task: 是否是子任务，0否1是。
     * has_children_task：是否有子任务，0否1是
     */
    public String has_children_task;

    public String getIs_task() {
        return is_task;
    }

    public void setIs_task(String is_task) {
        this.is_task = is_task;
    }

    public String getHas_children_task() {
        return has_children_task;
    }

    public void setHas_children_task(String has_children_task) {
        this.has_children_task = has_children_task;
    }

    /**
     * 套餐ID
     */
    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String packageId;
    /**
     * 课程类别
     * 4:直播任务
     */
    public String iipCourseType;

    public String getIipCourseType() {
        return iipCourseType;
    }

    public void setIipCourseType(String iipCourseType) {
        this.iipCourseType = iipCourseType;
    }

    public String getTaskId() {
        return task_id;
    }

    public void setTaskId(String task_id) {
        this.task_id = task_id;
    }

    /**
     * Backs getTaskId and setTaskId, whose names differ from the field name.
     */
    public String task_id;
    public String leaf_coding;

    @Override
    public String toString() {
        // Covers most fields for logging but omits actual_end_time, download_info, logs and
        // mediaId. The two lists print through ArrayList's own toString, which calls each
        // element's toString.
        return "LearnPackageDetailCatalog{" +
                "menu_id='" + menu_id + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", module_type=" + module_type +
                ", practice_id='" + practice_id + '\'' +
                ", exam_id='" + exam_id + '\'' +
                ", answer_enable=" + answer_enable +
                ", cover='" + cover + '\'' +
                ", download_enable=" + download_enable +
                ", show_status=" + show_status +
                ", app_show=" + app_show +
                ", answer_time=" + answer_time +
                ", file_size='" + file_size + '\'' +
                ", paper_pattern=" + paper_pattern +
                ", nwn_exam_id='" + nwn_exam_id + '\'' +
                ", submit_time=" + submit_time +
                ", is_correct=" + is_correct +
                ", download_url='" + download_url + '\'' +
                ", video_time='" + video_time + '\'' +
                ", livingBeginTime=" + livingBeginTime +
                ", livingEndTime=" + livingEndTime +
                ", currentTime=" + currentTime +
                ", livingEnterBeforeTime='" + livingEnterBeforeTime + '\'' +
                ", livingEnterEndTime='" + livingEnterEndTime + '\'' +
                ", isPlayBack=" + isPlayBack +
                ", extendXiaoYu='" + extendXiaoYu + '\'' +
                ", pdfInfos=" + pdfInfos +
                ", appoint_status=" + appoint_status +
                ", playback_url='" + playback_url + '\'' +
                ", live_url='" + live_url + '\'' +
                ", operator=" + operator +
                ", level=" + level +
                ", is_task='" + is_task + '\'' +
                ", has_children_task='" + has_children_task + '\'' +
                ", packageId='" + packageId + '\'' +
                ", iipCourseType='" + iipCourseType + '\'' +
                ", task_id='" + task_id + '\'' +
                ", leaf_coding='" + leaf_coding + '\'' +
                ", default_appointment_package_id='" + default_appointment_package_id + '\'' +
                ", live_sub=" + live_sub +
                ", evaluation_flag=" + evaluation_flag +
                ", appoint_option=" + appoint_option +
                ", room_id='" + room_id + '\'' +
                '}';
    }
    /*是否预约，2有预约器*/
    public int appoint_option;
    public String room_id;
    public int getAppoint_option() {
        return appoint_option;
    }

    public void setAppoint_option(int appoint_option) {
        this.appoint_option = appoint_option;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }


    /**
     * TextUtils.equals gives false for a null has_children_task instead of throwing, and only the
     * exact string "1" counts.
     */
    public boolean isHasTask() {
        return TextUtils.equals(has_children_task, "1");
    }
    public boolean isTask() {
        return TextUtils.equals(is_task, "1");
    }
    /**
     * True only when the node declares children and at least one sub-item has already been
     * attached through AbstractExpandableItem. A node with has_children_task "1" but no attached
     * children reports false until they are added.
     */
    public boolean hasLoadTask() {
        return isHasTask() ? hasSubItem() : false;
    }
    /**
     * Course type "4" marks a live entry that carries tasks; null or any other string gives false.
     */
    public boolean isLiveWithTask() {
        return TextUtils.equals(iipCourseType, "4");
    }
    /**
     * Returns view type 3 for live-with-tasks nodes and 2 for every other node. For example,
     * iipCourseType "4" gives 3, while null or "1" gives 2.
     */
    @Override
    public int getItemType() {
        return isLiveWithTask() ? 3 : 2;
    }
    public String getDefault_appointment_package_id() {
        return default_appointment_package_id;
    }

    public void setDefault_appointment_package_id(String default_appointment_package_id) {
        this.default_appointment_package_id = default_appointment_package_id;
    }

    public long getActual_end_time() {
        return actual_end_time;
    }

    public void setActual_end_time(long actual_end_time) {
        this.actual_end_time = actual_end_time;
    }

    public int getAppoint_status() {
        return appoint_status;
    }

    public void setAppoint_status(int appoint_status) {
        this.appoint_status = appoint_status;
    }

    public String getPlayback_url() {
        return playback_url;
    }

    public void setPlayback_url(String playback_url) {
        this.playback_url = playback_url;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getApp_show() {
        return app_show;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setApp_show(int app_show) {
        this.app_show = app_show;
    }

    public int getIs_correct() {
        return is_correct;
    }

    public void setIs_correct(int is_correct) {
        this.is_correct = is_correct;
    }

    public void setShow_status(int show_status) {
        this.show_status = show_status;
    }

    public int getShow_status() {
        return show_status;
    }

    public long getSubmit_time() {
        return submit_time;
    }

    public void setSubmit_time(long submit_time) {
        this.submit_time = submit_time;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    public int getModule_type() {
        return module_type;
    }

    public void setModule_type(int module_type) {
        this.module_type = module_type;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getLivingBeginTime() {
        return livingBeginTime;
    }

    public void setLivingBeginTime(long livingBeginTime) {
        this.livingBeginTime = livingBeginTime;
    }

    public long getLivingEndTime() {
        return livingEndTime;
    }

    public void setLivingEndTime(long livingEndTime) {
        this.livingEndTime = livingEndTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getLivingEnterBeforeTime() {
        return livingEnterBeforeTime;
    }

    public void setLivingEnterBeforeTime(String livingEnterBeforeTime) {
        this.livingEnterBeforeTime = livingEnterBeforeTime;
    }

    public String getLivingEnterEndTime() {
        return livingEnterEndTime;
    }

    public void setLivingEnterEndTime(String livingEnterEndTime) {
        this.livingEnterEndTime = livingEnterEndTime;
    }

    public int getIsPlayBack() {
        return isPlayBack;
    }

    public void setIsPlayBack(int isPlayBack) {
        this.isPlayBack = isPlayBack;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public void setAnswer_time(int answer_time) {
        this.answer_time = answer_time;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public int getPaper_pattern() {
        return paper_pattern;
    }

    public void setPaper_pattern(int paper_pattern) {
        this.paper_pattern = paper_pattern;
    }

    public int getEvaluation_flag() {
        return evaluation_flag;
    }

    public void setEvaluation_flag(int evaluation_flag) {
        this.evaluation_flag = evaluation_flag;
    }

    public String getNwn_exam_id() {
        return nwn_exam_id;
    }

    public void setNwn_exam_id(String nwn_exam_id) {
        this.nwn_exam_id = nwn_exam_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getAnswer_enable() {
        return answer_enable;
    }

    public void setAnswer_enable(int answer_enable) {
        this.answer_enable = answer_enable;
    }

    public int getDownload_enable() {
        return download_enable;
    }

    public void setDownload_enable(int download_enable) {
        this.download_enable = download_enable;
    }

    public VideoDownloadInfo getDownload_info() {
        return download_info;
    }

    public void setDownload_info(VideoDownloadInfo download_info) {
        this.download_info = download_info;
    }

    /**
     * Prefers download_info.url whenever download_info exists, even if that url is null.
     * download_url is returned only when download_info itself is null.
     */
    public String getDownload_url() {
        return download_info != null ? download_info.url : download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String mediaId;

    /**
     * Has a side effect: when download_info exists, its id overwrites the stored mediaId. Later
     * calls keep returning that id even if download_info is cleared afterwards.
     */
    public String getMediaId() {
        if (download_info != null) {
            mediaId = download_info.id;
        }
        return mediaId;
    }

    /**
     * Checks run in fixed order and the first match wins. evaluation_flag 2 shows the menu; a
     * non-empty live_sub shows it once the live has ended; live types need operator other than 2
     * and END_HAVE_REPLAY; handouts need pdfInfos; videos need download_url; PDFs and papers need
     * download_enable 1 and a url; every other type gets false. Example: a TYPE_LIVING entry with
     * operator 2, a non-empty live_sub and state END_NOT_HAVE_REPLAY returns true at the live_sub
     * check, before the operator test could hide it.
     */
    public boolean isShoWMenu(AppUtil.LivingState livingState) {
        int evaluation_flag = getEvaluation_flag();
        if (evaluation_flag == 2) {
            return true;
        }
        // Placed before the live-type block so that ended lives with attached files show the menu
        // even when operator is 2 or there is no replay.
        if (!ListUtils4.isEmpty(getLive_sub())) {
            if (livingState == AppUtil.LivingState.END_HAVE_REPLAY || livingState == AppUtil.LivingState.END_NOT_HAVE_REPLAY) {
                return true;
            }
        }

        // Every path in this block returns, so live entries never reach the download checks below.
        if (module_type == LearnPackageDetailCatalog.TYPE_SMALL_ZG_LIVE || module_type == TYPE_LIVING) {
            if (getOperator() == 2) {
                return false;
            } else {
                // Only END_HAVE_REPLAY passes here; END_NOT_HAVE_REPLAY and every other state hide
                // the menu.
                if (livingState != AppUtil.LivingState.END_HAVE_REPLAY) {
                    return false;
                }
                return true;
            }
        }
        if (module_type == LearnPackageDetailCatalog.TYPE_JIANGYI) {
            return !ListUtils4.isEmpty(getPdfInfos());
        }

        if (module_type == LearnPackageDetailCatalog.TYPE_VIDEO) {
            // An empty string is treated the same as null, so the menu stays hidden.
            return !TextUtils.isEmpty(download_url);
        }

        if (module_type == LearnPackageDetailCatalog.TYPE_PDF || module_type == LearnPackageDetailCatalog.TYPE_PAPER) {
            // download_enable must be exactly 1. It is checked before the url, so a
            // non-downloadable PDF or paper stays hidden even when a url is present.
            if (getDownload_enable() != 1) {
                return false;
            }
            return !TextUtils.isEmpty(getUrl());
        }
        return false;
    }

    /**
     * Overrides the expandable item's level with the stored field, which is 0 until setLevel is
     * called.
     */
    @Override
    public int getLevel() {
        return level;
    }

    /**
     * Needs both download_enable equal to 1 and a non-empty pdfInfos list; either one alone gives
     * false.
     */
    public boolean isCanDownloadPDFPackage() {
        return download_enable == 1 && !ListUtils4.isEmpty(getPdfInfos());
    }


    /**
     * True only when appoint_option is 2 and appoint_status is 1. For example, option 2 with
     * status 0 gives false.
     */
    public boolean isAddLessonState() {
        return appoint_option == 2 && appoint_status == 1;
    }

    /**
     * Download descriptor nested in an entry. Its url and id override the outer download_url and
     * mediaId whenever the outer download_info points to it.
     */
    public static class VideoDownloadInfo implements Serializable {
        public String id;
        public String key;
        public String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public LogsBean getLogs() {
        return logs;
    }

    public void setLogs(LogsBean logs) {
        this.logs = logs;
    }
    public ArrayList<LiveFile> getLive_sub() {
        return live_sub;
    }
    public void setLive_sub(ArrayList<LiveFile> live_sub) {
        this.live_sub = live_sub;
    }
    /**
     * One file attached to a live entry. The outer class only tests whether the list of these is
     * empty and never reads the individual fields.
     */
    public static class LiveFile implements Serializable {
        public int sub_id;
        public String teach_url;
        public String teach_name;
        public int url_type;

        public int getSub_id() {
            return sub_id;
        }

        public void setSub_id(int sub_id) {
            this.sub_id = sub_id;
        }

        public String getTeach_url() {
            return teach_url;
        }

        public void setTeach_url(String teach_url) {
            this.teach_url = teach_url;
        }

        public int getUrl_type() {
            return url_type;
        }

        public void setUrl_type(int url_type) {
            this.url_type = url_type;
        }

        public String getTeach_name() {
            return teach_name;
        }

        public void setTeach_name(String teach_name) {
            this.teach_name = teach_name;
        }
    }

}
