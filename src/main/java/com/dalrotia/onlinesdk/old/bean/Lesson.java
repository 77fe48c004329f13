/*
 * Describes one lesson entry as a set of public fields with getters and setters, used both as a
 * row for the multi-item list adapter and as the record that order, collection, replies and
 * download checks read. The logic sits in a few derived methods. getLessonOrderInfo picks one of
 * three ways to build order info from business_type, a stored lessonOrderInfo and course_type,
 * while isIIPOldLesson, isNwnLesson and isOutLesson read only the stored lessonOrderInfo.
 * isNwnCanDownload switches on lesson_type and reads extension, url_download and downloadEnable,
 * so for type "6" lessons its result depends on whether either setExtension method ran first. The
 * class is Serializable, so the types of its non-transient fields must stay serializable too.
 */
package com.dalrotia.onlinesdk.old.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.learningpackage.beans.LogsBean;
import com.dalrotia.onlinesdk.util.AppUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.GsonUtils;
import unnamed.ModuleRouter;

/**
 * 定义课程的基本信息。用于列表展示，和播放所需要的信息
 */

public class Lesson implements MultiItemEntity, Serializable {
    /**
     * Fixes the version of the serialized form; changing it makes earlier serialized Lesson
     * objects fail to deserialize with an InvalidClassException.
     */
    public static final long serialVersionUID = -855140760214602999L;
    ////课程类外部传入的唯一标识,可理解为父级Cid
    public String cid;
    ///直播间状态
    public AppUtil.LivingState livingState;
    //-------------------   直播状态的lesson属性
    public String course_id;//	课程号,唯一
    /**
     * Compared as a string in getLessonOrderInfo: "5" selects the IIP order-info branch when
     * business_type is not 2 and no order info was stored.
     */
    public String course_type;
    public String lesson_id;//章节号,唯一
    public String parent_id;//该课程的父节点章节id, 0是顶层节点
    //讲师评课 0一个不评，1所有课都评，2根据课程来评
    public int lesson_evaluation_flag;
    //  直播课子课件列表
    public ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean.LiveFile> live_sub;

    public String room_id;//直播间房间号
    //课程附带信息的存放位置，比如笔记所属的章节信息会一起存在这里，在业务中有各模块自己定义解析
    public String extension;
    //  新讲义章节课件列表
    public IIPLessonBean.IIPListBean.IIPChildrenBean.PdfInfoBean iipPdfInfo;
    //对应的系统订单，如果是系统传递的数据，将使用system_order，不做任何处理
    public String system_order;
    //本地订单信息生成的业务版本号
    public String version;
    //    -1 未查询  0 未收藏  其他 已收藏
    public int collectId = -1;
    /**
     * When non-null, getLessonOrderInfo returns it unchanged for lessons whose business_type is
     * not 2 and ignores it when business_type is 2. It is the only source that isIIPOldLesson,
     * isNwnLesson and isOutLesson read.
     */
    public LessonOrderInfo lessonOrderInfo;
    public boolean isServerLesson;
    //-------------------   业务系统的lesson属性
    public String lesson_name;//章节名称
    /**
     * Read as an exact string by getItemType, isZGLive, isNewVideo and isNwnCanDownload, so a
     * value such as "09" or " 9" matches none of their cases.
     */
    public String lesson_type;//章节类型
    public String url_online;
    public String url_download;
    public String url_liveshow;
    public String url_link;
    public String video_length;
    public String sequence;
    public String password_s;
    /**
     * start_time and end_time are kept as unparsed strings and copied as they are into the living
     * begin and end times of the order info built for IIP lessons.
     */
    public String start_time;
    public String end_time;
    public String offline_code;
    public String password_w;
    /**
     * Copied into XiaoyuExt of every order info that getLessonOrderInfo builds, in all three
     * branches.
     */
    public String extend_xiaoyu;
    // IIP主观题，分为已批改和已反馈，老v是correct_state，新v是property
    public String property;
    /**
     * Kept alongside property, but isHasReply reads only property, so setting this field alone
     * does not change that check.
     */
    public int correct_state;
    /**
     * Raw value; getVid returns "" instead when it holds "0".
     */
    public String vid;
    public String videoKey;
    /**
     * Child lessons of the same type; toString prints them by calling each child's own toString in
     * turn.
     */
    public List<Lesson> sub_files;
    // 业务标识(1:普通课程  2 : 直播课程)
    public int business_type = 1;
    //  直播课程流水号
    public String bc_id = "";
    //在播放界面的个人课程学习多屏幕同步使用的本地唯一标识，不需要服务器下发字段
    public long sortIndex = 0;
    // 直播课程的直播间回放类型
    public String playback_mode = "";
    public String record_id;//直播间录制id
    //****作业部分****
    public String workId;//非空说明有作业
    public int answer_enable;
    //*****pdf******
    public String pdfPackageID;//子包id(顶级包不会有)
    public String pdfPackageName;//子包名
    /**
     * Only the value 1 adds module type "21" to the Other part of the live order info; any other
     * value leaves that field unset there.
     */
    public int is_service_pkg_live;//是否是服务包直播课（1是 ，0否）
    /**
     * Turned into the package id string of the live order info, e.g. 37 becomes "37"; the default
     * 0 gives "0".
     */
    public int service_id;

    //子课件id
    public int id;
    //*************批量下载******************//
    //是否可以下载
    public int downloadEnable;
    public int enable_sign_in;
    public String course_name;// 课程名称
    public String package_name;
    //****************线下考勤*******************//
    //考勤状态 0考勤未开始 1考勤开始 2考勤结束
    public int enffect_attendance_status;
    //是否考勤 （0 不考勤 ,1 考勤）
    public int attendance_status;


    /**
     * isNewVideo needs this to be non-empty together with lesson type "0".
     */
    public String media_id;


    //批量下载完成后需要本地缓存的一些数据，用于列表的加载展示
    public String localPath;
    //-------------------   本地生成的lesson属性
    public String fileSize;
    public String lockTime; //锁时间  点击锁的时间
    public boolean isLockIng; // true 解锁ing  false 未开始倒计时
    public LogsBean logs;

    /**
     * The multi-item adapter uses this to choose a row layout: 1 for lesson type "1002" and 2 for
     * every other value. A null type also gives 2, since TextUtils.equals accepts null.
     */
    @Override
    public int getItemType() {
        if (TextUtils.equals(getLesson_type(), "1002")) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Lists only the fields named below, so values such as vid, media_id, property or workId do
     * not appear in log output. sub_files and live_sub print through their elements' own toString.
     */
    @Override
    public String toString() {
        return "Lesson{" +
                "cid='" + cid + '\'' +
                ", livingState=" + livingState +
                ", course_id='" + course_id + '\'' +
                ", course_type='" + course_type + '\'' +
                ", lesson_id='" + lesson_id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", lesson_evaluation_flag=" + lesson_evaluation_flag +
                ", live_sub=" + live_sub +
                ", room_id='" + room_id + '\'' +
                ", extension='" + extension + '\'' +
                ", iipPdfInfo=" + iipPdfInfo +
                ", system_order='" + system_order + '\'' +
                ", version='" + version + '\'' +
                ", collectId=" + collectId +
                ", lessonOrderInfo=" + lessonOrderInfo +
                ", lesson_name='" + lesson_name + '\'' +
                ", lesson_type='" + lesson_type + '\'' +
                ", url_online='" + url_online + '\'' +
                ", url_download='" + url_download + '\'' +
                ", url_liveshow='" + url_liveshow + '\'' +
                ", url_link='" + url_link + '\'' +
                ", video_length='" + video_length + '\'' +
                ", sequence='" + sequence + '\'' +
                ", password_s='" + password_s + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", offline_code='" + offline_code + '\'' +
                ", password_w='" + password_w + '\'' +
                ", extend_xiaoyu='" + extend_xiaoyu + '\'' +
                ", sub_files=" + sub_files +
                ", course_name='" + course_name + '\'' +
                ", localPath='" + localPath + '\'' +
                ", downloadEnable=" + downloadEnable +
                ", record_id='" + record_id + '\'' +
                ", pdfPackageID='" + pdfPackageID + '\'' +
                ", pdfPackageName='" + pdfPackageName + '\'' +
                ", fileSize='" + fileSize + '\'' +
                '}';
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public String getLesson_type() {
        return lesson_type;
    }

    public void setLesson_type(String lesson_type) {
        this.lesson_type = lesson_type;
    }

    public String getUrl_online() {
        return url_online;
    }

    public void setUrl_online(String url_online) {
        this.url_online = url_online;
    }

    public String getUrl_download() {
        return url_download;
    }

    public void setUrl_download(String url_download) {
        this.url_download = url_download;
    }

    public String getUrl_liveshow() {
        return url_liveshow;
    }

    public void setUrl_liveshow(String url_liveshow) {
        this.url_liveshow = url_liveshow;
    }

    public String getUrl_link() {
        return url_link;
    }

    public void setUrl_link(String url_link) {
        this.url_link = url_link;
    }

    public String getVideo_length() {
        return video_length;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getPassword_s() {
        return password_s;
    }

    public void setPassword_s(String password_s) {
        this.password_s = password_s;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getOffline_code() {
        return offline_code;
    }

    public void setOffline_code(String offline_code) {
        this.offline_code = offline_code;
    }

    public String getPassword_w() {
        return password_w;
    }

    public void setPassword_w(String password_w) {
        this.password_w = password_w;
    }

    public String getExtend_xiaoyu() {
        return extend_xiaoyu;
    }

    public void setExtend_xiaoyu(String extend_xiaoyu) {
        this.extend_xiaoyu = extend_xiaoyu;
    }

    public ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean.LiveFile> getLive_sub() {
        return live_sub;
    }

    public void setLive_sub(ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean.LiveFile> live_sub) {
        this.live_sub = live_sub;
    }

    public List<Lesson> getSub_files() {
        return sub_files;
    }

    public void setSub_files(List<Lesson> sub_files) {
        this.sub_files = sub_files;
    }


    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    /**
     * True for any non-empty workId; null and "" both give false.
     */
    public boolean isWorkLesson() {
        return !TextUtils.isEmpty(workId);
    }

    public int getAnswer_enable() {
        return answer_enable;
    }

    public void setAnswer_enable(int answer_enable) {
        this.answer_enable = answer_enable;
    }


    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getId() {
        return id;
    }

    public AppUtil.LivingState getLivingState() {
        return livingState;
    }

    public void setLivingState(AppUtil.LivingState livingState) {
        this.livingState = livingState;
    }

    public String getLockTime() {
        return lockTime;
    }

    public void setLockTime(String lockTime) {
        this.lockTime = lockTime;
    }

    public boolean isLockIng() {
        return isLockIng;
    }

    public void setLockIng(boolean lockIng) {
        isLockIng = lockIng;
    }

    /**
     * Builds order info in one of three ways, creating a fresh object on every call unless one was
     * stored, so edits made to a built result are lost on the next call. Live lessons
     * (business_type 2) always get a new object with version "4", even when lessonOrderInfo is
     * set. Otherwise a stored lessonOrderInfo is returned. Without one, course type "5" gives
     * version "0" with cid as coding, course_id as package and lesson_id as menu. Any other course
     * type gives version "1" carrying cid, course_id and lesson_id.
     */
    public LessonOrderInfo getLessonOrderInfo() {
        if (getBusiness_type() == 2) {
            //直播课的订单信息
            LessonOrderInfo info = new LessonOrderInfo();
            // E.g. bc_id "88", service_id 37 and id 5 give coding "cls88", package id "37" and
            // menu id "5"; the default bc_id "" gives just "cls".
            info.setCoding("cls" + getBc_id()); // 课程编号
            info.setCid("");
            info.setOrderId(getSystem_order());
            info.setCourseId("");
            info.setPackageId(getService_id() + "");//课件的包id
            info.setMenuId(getId() + "");//课件id
            info.setXiaoyuExt(getExtend_xiaoyu());
            info.setVersion("4");
            info.setModule_type("19");
            LessonOrderInfo.Other other = new LessonOrderInfo.Other();
            // The Other part gets the module type that ModuleRouter returns for this lesson, while
            // the fixed "19" set above stays on the outer object.
            other.setHw_module_type(ModuleRouter.getModuleType(this) + "");
            // Only service-package live lessons get "21" on the Other part; for all others this
            // method leaves that field unset.
            if (is_service_pkg_live == 1)
                other.setModule_type("21");
            info.setOther(other);
            return info;
        } else {
            if (lessonOrderInfo != null) {
                return lessonOrderInfo;
            } else {
                // TextUtils.equals accepts a null course_type, which then falls through to the
                // generic branch below.
                if (TextUtils.equals(getCourse_type(), "5")) {
                    //IIP结构的订单信息
                    LessonOrderInfo info = new LessonOrderInfo();
                    info.setCoding(getCid()); // 课程编号
                    info.setCid("");
                    info.setOrderId(getSystem_order());
                    info.setIipCourseType("1");
                    info.setCourseId("");
                    info.setPackageId(getCourse_id());
                    info.setMenuId(getLesson_id());
                    info.setXiaoyuExt(getExtend_xiaoyu());
                    LessonOrderInfo.Other other = new LessonOrderInfo.Other();
                    other.setLivingEndTime(end_time);
                    other.setLivingBeginTime(start_time);
                    info.setOther(other);
                    // Version "0" is what isNwnLesson looks for, but isNwnLesson reads only a
                    // stored lessonOrderInfo. This built object therefore counts only after it is
                    // passed to setLessonOrderInfo.
                    info.setVersion("0");
                    info.setModule_type(ModuleRouter.getModuleType(this) + "");
                    return info;
                } else {
                    // Generic branch: the package id is "", no menu id or Other part is set, and
                    // lesson_id goes into its own field.
                    LessonOrderInfo info = new LessonOrderInfo();
                    info.setCid(getCid()); // 课程编号
                    info.setIipCourseType("");
                    info.setCourseId(getCourse_id()); // 课程id
                    info.setPackageId(""); // 包id
                    info.setXiaoyuExt(getExtend_xiaoyu());
                    info.setLesson_id(getLesson_id());
                    info.setVersion("1");
                    info.setModule_type(ModuleRouter.getModuleType(this) + "");
                    return info;
                }
            }
        }
    }

    public void setLessonOrderInfo(LessonOrderInfo lessonOrderInfo) {
        this.lessonOrderInfo = lessonOrderInfo;
    }



    public int getLesson_evaluation_flag() {
        return lesson_evaluation_flag;
    }

    public void setLesson_evaluation_flag(int lesson_evaluation_flag) {
        this.lesson_evaluation_flag = lesson_evaluation_flag;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }


    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public String getSystem_order() {
        return system_order;
    }

    public void setSystem_order(String system_order) {
        this.system_order = system_order;
    }

    public String getBc_id() {
        return bc_id;
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public int getService_id() {
        return service_id;
    }

    public int getIs_service_pkg_live() {
        return is_service_pkg_live;
    }

    public int getDownloadEnable() {
        return downloadEnable;
    }

    public void setDownloadEnable(int downloadEnable) {
        this.downloadEnable = downloadEnable;
    }

    public String getPdfPackageID() {
        return pdfPackageID;
    }

    public String getPdfPackageName() {
        return pdfPackageName;
    }

    public void setPdfPackageID(String pdfPackageID) {
        this.pdfPackageID = pdfPackageID;
    }

    public void setPdfPackageName(String pdfPackageName) {
        this.pdfPackageName = pdfPackageName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    // 用当前章节的讲义信息生成 extension
    public void setExtension() {
        // Overwrites any earlier extension with the lesson's id, name and download URL serialized
        // by Gson. After this, isNwnCanDownload treats a type "6" lesson as having an extension
        // and checks only downloadEnable.
        extension = GsonUtils.toJson(new LessonPdf(lesson_id, lesson_name, url_download));
    }

    public String getExtension() {
        return extension;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public int getCorrect_state() {
        return correct_state;
    }

    public void setCorrect_state(int correct_state) {
        this.correct_state = correct_state;
    }

    public String getPlayback_mode() {
        return playback_mode;
    }

    public int getEnable_sign_in() {
        return enable_sign_in;
    }

    public void setEnable_sign_in(int enable_sign_in) {
        this.enable_sign_in = enable_sign_in;
    }

    public long getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(long sortIndex) {
        this.sortIndex = sortIndex;
    }


    /**
     * Exact match on "9" or "20", the same two lesson types that isNwnCanDownload handles as live
     * lessons.
     */
    public boolean isZGLive() {
        return "9".equals(lesson_type) || "20".equals(lesson_type);
    }

    /**
     * Reads only the stored lessonOrderInfo and checks for version "2", a value getLessonOrderInfo
     * never builds itself. It is therefore true only when order info with that version was set
     * from outside.
     */
    public boolean isIIPOldLesson(){
        if(lessonOrderInfo == null){
            return false;
        }
        return TextUtils.equals(lessonOrderInfo.getVersion(), "2");
    }

    ///只看已设置的订单信息，不调用上面的getLessonOrderInfo（）方法，没有订单信息时返回false
    public boolean isNwnLesson() {
        if(lessonOrderInfo == null){
            return false;
        }
        return TextUtils.equals(lessonOrderInfo.getVersion(), "0");
    }

    ///是否是外部传入的课程
    public boolean isOutLesson() {
        if(lessonOrderInfo == null){
            return false;
        }
        // Version "3" is also never built by getLessonOrderInfo; only a stored order info can make
        // this true.
        return TextUtils.equals(lessonOrderInfo.getVersion(), "3");
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    /**
     * True only while collectId still holds its initial -1. Once setCollectId is called with any
     * other value, including 0, the state counts as already queried.
     */
    public boolean needRequestCollectState() {
        return collectId == -1;
    }

    public boolean isCollectLesson() {
        // E.g. 12 gives true, while 0 and -1 give false; any other value, negative ones included,
        // counts as collected.
        return collectId != 0 && collectId != -1;
    }

    public IIPLessonBean.IIPListBean.IIPChildrenBean.PdfInfoBean getIipPdfInfo() {
        return iipPdfInfo;
    }

    public void setIipPdfInfo(IIPLessonBean.IIPListBean.IIPChildrenBean.PdfInfoBean iipPdfInfo) {
        this.iipPdfInfo = iipPdfInfo;
    }

    public int getCollectId() {
        return collectId;
    }

    public LogsBean getLogs() {
        return logs;
    }

    public void setLogs(LogsBean logs) {
        this.logs = logs;
    }

    public void setServerLesson(boolean serverLesson) {
        isServerLesson = serverLesson;
    }

    public boolean isServerLesson() {
        return isServerLesson;
    }

    /**
     * Returns "1" whatever the fields hold. The order info from getLessonOrderInfo differs: it
     * sets "1" only for course type "5", "" in the generic branch and nothing for live lessons.
     */
    public String getIipCourseType(){
        return "1";
    }

    /**
     * True for property "2", "3" or "4"; null and any other value give false, and correct_state is
     * not consulted.
     */
    public boolean isHasReply(){
        return TextUtils.equals(property, "3") || TextUtils.equals(property, "2") || TextUtils.equals(property, "4");
    }

    public boolean isNewVideo() {
        // Both conditions are needed: lesson type "0" without a media_id, or a media_id on another
        // type, gives false.
        return TextUtils.equals(lesson_type, "0") && !TextUtils.isEmpty(media_id);
    }

    // "0" 视为没有 vid
    public String getVid() {
        // Only the exact string "0" is mapped to ""; a null vid is returned as null.
        if (TextUtils.equals(vid, "0")) {
            return "";
        }
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public int getAttendance_status() {
        return attendance_status;
    }

    public void setAttendance_status(int attendance_status) {
        this.attendance_status = attendance_status;
    }

    public int getEnffect_attendance_status() {
        return enffect_attendance_status;
    }

    public void setEnffect_attendance_status(int enffect_attendance_status) {
        this.enffect_attendance_status = enffect_attendance_status;
    }

    public boolean isNwnCanDownload(){
        // A null or empty lesson_id rules out download before lesson_type is looked at, whatever
        // downloadEnable or the URLs hold.
        if (TextUtils.isEmpty(lesson_id)) {
            return false;
        } else {
            // A null lesson_type is switched on as "", which matches no case and gives false.
            switch (lesson_type == null ? "" : lesson_type) {
                case "6":
                    // Type "6": with an extension set, only downloadEnable == 1 matters. Without
                    // one, url_download must also be non-empty, e.g. downloadEnable 1 with no URL
                    // gives false.
                    if (!TextUtils.isEmpty(getExtension())) {
                        return downloadEnable == 1;
                    } else
                        return !TextUtils.isEmpty(url_download) && downloadEnable == 1;
                case "1002":
                    return false;
                case "9"://直播
                case "20"://直播
                    // Live types depend on the status text from AppUtil.getLessonStatusText; only
                    // the exact text "回放" allows download, and any other text gives false.
                    String  desc = AppUtil.getLessonStatusText(this);
                  return TextUtils.equals(desc, "回放");
                case "4":
                    return downloadEnable == 1;
                case "0":
                    return !TextUtils.isEmpty(url_download);
                case "7":
                    // Unlike types "6" and "4", any non-zero downloadEnable here, negative values
                    // included, allows download.
                    return downloadEnable != 0;
            }
            return false;
        }
    }

    /**
     * Gson writes the field names ID, name and url as the JSON keys of extension, so renaming
     * these fields changes what setExtension stores.
     */
    public static class LessonPdf {
        public String ID;
        public String name;
        public String url;

        public LessonPdf(String id, String name, String url) {
            ID = id;
            this.name = name;
            this.url = url;
        }
    }
}
