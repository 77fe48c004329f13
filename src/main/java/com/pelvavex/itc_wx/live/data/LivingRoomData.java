/*
 * Holds the state of one live room session in a single mutable object: teacher and student profile
 * values and counters, chat and IM addresses, slide data, per-key text and drawing maps, mic
 * settings and the view type. Code reaches it through getInstance, which hands every caller the
 * same object, so a value written by one part of the program is what every later reader sees.
 * Fields are public and many also have getters and setters, and both routes touch the same
 * storage. reset puts most fields back to the values a new object starts with, and toString writes
 * a subset of them into one string.
 */
package com.pelvavex.itc_wx.live.data;

import com.pelvavex.itc_wx.live.bean.LinePointBean;
import com.pelvavex.itc_wx.live.bean.LivingText;
import com.pelvavex.itc_wx.live.bean.PptInfoBean;
import com.pelvavex.itc_wx.live.bean.RobMicroBean;
import com.pelvavex.itc_wx.live.bean.RoomTypeEnum;
import com.pelvavex.itc_wx.live.bean.TeacherListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field is public, so code can bypass the accessors; a setter call and a direct assignment
 * have the same effect. Counters such as the flower and coin totals, pptNums, page and signCount
 * are kept as strings, so they must be parsed before doing arithmetic on them.
 */
public class LivingRoomData implements Serializable {

    /**
     * Public and mutable: if this is set to null, the next getInstance call builds a fresh object
     * with the field defaults below, not the values reset would leave behind.
     */
    public static LivingRoomData instance;

    /**
     * Creates the object on the first call and then returns that same object on every later call,
     * until instance is replaced.
     */
    public static LivingRoomData getInstance(){
        if(instance==null){
            instance = new LivingRoomData();
        }
        return instance;
    }

    //直播间Id
    public String livingRoomId = "";
    //老师头像
    public String teacherImg = "";
    //老师接收花朵数
    public String teacherFlowerNums = "0";
    //老师接收学币数
    public String teacherIconNums = "0";
    //老师名称
    public String teacherName = "示例讲师";
    //老师云信Id
    public String teacherAccid = "";

    //老师列表
    public List<TeacherListBean> teacherListBeans = new ArrayList<>();

    //是否允许学生上麦
    public boolean micEnabled;
    //学生接收花朵数
    public String studentFlowerNums = "0";
    //学生接收学币数
    public String studentIconNums = "0";
    //文档连接
    public String pptUrl = "";
    //直播间聊天室Id
    public String chartRoomId = "";
    //IM服务地址
    public ArrayList<String> imAddrs = new ArrayList<>();
    /**
     * reset does not assign user, so it keeps its value from one session into the next.
     */
    public String user = "";
    //课程id
    public String cid = "";
    //直播间云信Id
    public String mapKey = "";
    //直播开始时间 "8:00"
    public String zhiboStartTime = "";
    //直播结束时间 "10:00"
    public String zhiboEndTime = "";
    //讲稿标题
    public String lessonTitle = "";
    //讲稿列表
    public List<String> cp = new ArrayList<>();
    //token
    public String token = "";
    //直播间云信Id
    public String accid = "";
    //播放流
    public String stream = "";
    //直播间公告
    public String gongGao = "";
    //直播间广告二维码
    public String qrcode = "";
    //uc
    public String uc = "";
    //直播间SID
    public String livingRoomSid = "";
    //直播间pptNums
    public String pptNums = "0";
    //直播间pptIds
    public String pptId = "";
    //日志连接
    public String lurl = "";
    //直播间pptImg集合
    public List<PptInfoBean> pptInfoBeans = new ArrayList<>();

    //讲稿的列表
    public List<String> fileList;
    /**
     * fileList and fileUrl have no initializer, so they start as null rather than empty. reset
     * does not assign either of them, so callers must handle null both before the first set and
     * after a reset.
     */
    public String fileUrl;


    /**
     * reset puts this back to the empty string.
     */
    public String uid = "";

    //文字的Map
    public Map<String, List<LivingText>> textMap = new HashMap<>();

    //页码
    public String page = "-1";

    //画笔线条
    public Map<String, List<LinePointBean>> pointMap = new HashMap<>();

    //角色
    public String role = "";

    //音视频 1，直播
    public String mode = "0";

    /**
     * Starts at 0 as an int and is kept apart from the string field page. reset does not change
     * it.
     */
    public int pageIndex;

    /**
     * Starts false, and reset sets it back to false.
     */
    public boolean courseStatus;

    /**
     * auth, rate and systemRate start empty, and reset clears all three.
     */
    public String auth = "";

    public String rate = "";

    public String systemRate = "";

    /**
     * Starts false, and reset sets it back to false.
     */
    public boolean visible;

    //是否禁麦 0,1  -1为非连麦
    public String isJinMai = "-1";

    //抢麦列表
    public List<RobMicroBean> robMicroBeans = new ArrayList<>();
    //当前抢麦ID
    public String zid = "";

    //只为判断界面是图片形式还是视频形式
    public RoomTypeEnum roomType = RoomTypeEnum.ROOM_PORTRAIT_PPT;

    /**
     * Unlike the other booleans here it starts true, and reset restores true.
     */
    public boolean autoPlay = true;

    /**
     * reset does not assign this, so it carries over between sessions.
     */
    public String extraInfo = "";

    /**
     * The count is held as a string starting at "0", and reset puts it back to "0".
     */
    public String signCount = "0";

    /**
     * Starts false, and reset puts it back to false.
     */
    public boolean finished = false;

    /**
     * Returns the live map, so a caller's puts change the shared state. reset replaces the map
     * with a new one, so a reference taken before reset keeps the old entries and is no longer the
     * one stored here.
     */
    public Map<String, List<LivingText>> getTextMap() {
        return textMap;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getUid() {
        return uid;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    /**
     * Returns the stored list itself. reset swaps in a new list, so a reference taken earlier
     * keeps its old contents after a reset.
     */
    public List<PptInfoBean> getPptInfoBeans() {
        return pptInfoBeans;
    }

    public void setTeacherFlowerNums(String teacherFlowerNums) {
        this.teacherFlowerNums = teacherFlowerNums;
    }

    public String getStream() {
        return stream;
    }

    public void setTeacherIconNums(String teacherIconNums) {
        this.teacherIconNums = teacherIconNums;
    }

    public String getToken() {
        return token;
    }

    public void setStudentFlowerNums(String studentFlowerNums) {
        this.studentFlowerNums = studentFlowerNums;
    }

    public String getAccid() {
        return accid;
    }

    public void setStudentIconNums(String studentIconNums) {
        this.studentIconNums = studentIconNums;
    }

    /**
     * Returns the stored list, which reset empties in place. For example, if a caller holds this
     * list with 3 entries, its size is 0 after reset, because it is the same object.
     */
    public List<String> getCp() {
        return cp;
    }

    public void setPptUrl(String pptUrl) {
        this.pptUrl = pptUrl;
    }

    public String getZhiboStartTime() {
        return zhiboStartTime;
    }

    public void setChartRoomId(String chartRoomId) {
        this.chartRoomId = chartRoomId;
    }

    public String getZhiboEndTime() {
        return zhiboEndTime;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setTeacherAccid(String teacherAccid) {
        this.teacherAccid = teacherAccid;
    }

    public String getMapKey() {
        return mapKey;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getCid() {
        return cid;
    }

    public void setLivingRoomId(String livingRoomId) {
        this.livingRoomId = livingRoomId;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getTeacherFlowerNums() {
        return teacherFlowerNums;
    }

    public String getTeacherIconNums() {
        return teacherIconNums;
    }

    public String getStudentFlowerNums() {
        return studentFlowerNums;
    }

    public String getStudentIconNums() {
        return studentIconNums;
    }

    public String getPptUrl() {
        return pptUrl;
    }

    public String getChartRoomId() {
        return chartRoomId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public RoomTypeEnum getRoomType() {
        return roomType;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Restores the startup values field by field. Some collections are emptied in place (cp,
     * teacherListBeans) and others are replaced with new objects (pptInfoBeans, textMap, pointMap,
     * robMicroBeans), and each choice changes what outside references see afterwards. Seven fields
     * are left untouched: micEnabled, imAddrs, user, fileList, fileUrl, pageIndex and extraInfo.
     * The assignments do not depend on each other, so their order does not matter.
     */
    public void reset() {
        this.systemRate = "";
        this.rate = "";
        this.livingRoomId = "";
        this.teacherImg = "";
        this.teacherFlowerNums = "0";
        this.teacherIconNums = "0";
        this.teacherName = "示例讲师";
        this.teacherAccid = "";
        this.studentFlowerNums= "0";
        this.studentIconNums= "0";
        this.pptUrl = "";
        this.chartRoomId = "";

        this.cid = "";
        this.mapKey = "";
        this.zhiboStartTime = "";
        this.zhiboEndTime = "";
        this.lessonTitle = "";
        // clear works on the existing object, so every holder of this list sees it emptied. cp
        // must be non-null here, or this call throws NullPointerException.
        this.cp.clear();
        this.token = "";
        this.accid = "";
        this.stream = "";
        this.gongGao = "";
        this.uc = "";
        this.livingRoomSid = "";
        // A new list, not clear: a list passed earlier to setPptInfoBeans, or taken from the
        // getter, keeps its contents after reset.
        this.pptInfoBeans = new ArrayList<>();
        this.uid = "";
        // As with pptInfoBeans, any old map reference stays intact and is simply detached from
        // this object.
        this.textMap = new HashMap<>();
        this.page = "-1";
        // Replaced rather than cleared, so a map given to setPointMap earlier is not modified by
        // reset.
        this.pointMap = new HashMap<>();
        this.role = "";
        this.pptNums = "0";
        this.pptId = "";

        this.mode = "0";
        this.auth = "";
        // After reset this is ROOM_PORTRAIT_PPT, the same value a fresh instance starts with.
        this.roomType = RoomTypeEnum.ROOM_PORTRAIT_PPT;

        this.courseStatus = false;
        this.visible = false;
        this.qrcode = "";
        this.isJinMai = "-1";
        // Replaced with a new list, so a list passed to setRobMicroBeans keeps its entries after
        // reset.
        this.robMicroBeans = new ArrayList<>();
        this.zid = "";
        this.autoPlay = true;
        this.lurl = "";
        this.signCount = "0";

        // Cleared in place, so if setTeacherListBeans stored a caller's list, that caller's list
        // is emptied here too. It must be non-null when reset runs.
        this.teacherListBeans.clear();
        this.finished = false;
    }

    public String getTeacherAccid() {
        return teacherAccid;
    }


    /**
     * Returns the concrete ArrayList type, which matches the field and setImAddrs.
     */
    public ArrayList<String> getImAddrs() {
        return imAddrs;
    }

    public String getUser() {
        return user;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setRoomType(RoomTypeEnum roomType) {
        this.roomType = roomType;
    }


    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Stores the given reference as-is. reset never touches imAddrs, so the list set here stays
     * across resets.
     */
    public void setImAddrs(ArrayList<String> imAddrs) {
        this.imAddrs = imAddrs;
    }

    /**
     * fileList is not assigned by reset, so a list set here lasts until it is set again.
     */
    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    /**
     * Stores the caller's map itself; later writes through getPointMap go into that same map until
     * reset replaces it.
     */
    public void setPointMap(Map<String, List<LinePointBean>> pointMap) {
        this.pointMap = pointMap;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isCourseStatus() {
        return courseStatus;
    }

    public String getLivingRoomId() {
        return livingRoomId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public void setLurl(String lurl) {
        this.lurl = lurl;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and reset later calls clear on it.
     * Passing null makes a later reset throw.
     */
    public void setTeacherListBeans(List<TeacherListBean> teacherListBeans) {
        this.teacherListBeans = teacherListBeans;
    }

    /**
     * Stores the given map by reference; reset drops it for a fresh HashMap and leaves the passed
     * map's contents as they are.
     */
    public void setTextMap(Map<String, List<LivingText>> textMap) {
        this.textMap = textMap;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    /**
     * Stored by reference and then dropped by reset in favour of a new empty list.
     */
    public void setRobMicroBeans(List<RobMicroBean> robMicroBeans) {
        this.robMicroBeans = robMicroBeans;
    }

    public void setMicEnabled(boolean micEnabled) {
        this.micEnabled = micEnabled;
    }

    public String getLurl() {
        return lurl;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Stored by reference; reset replaces it with a new empty list instead of clearing this one.
     */
    public void setPptInfoBeans(List<PptInfoBean> pptInfoBeans) {
        this.pptInfoBeans = pptInfoBeans;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getSignCount() {
        return signCount;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    /**
     * reset later calls clear on the list given here, so that list is emptied, and a null value
     * makes reset throw.
     */
    public void setCp(List<String> cp) {
        this.cp = cp;
    }

    public void setCourseStatus(boolean courseStatus) {
        this.courseStatus = courseStatus;
    }

    public List<TeacherListBean> getTeacherListBeans() {
        return teacherListBeans;
    }

    public void setIsJinMai(String isJinMai) {
        this.isJinMai = isJinMai;
    }

    public void setSystemRate(String systemRate) {
        this.systemRate = systemRate;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getExtraInfo() {
        return extraInfo;
    }


    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getZid() {
        return zid;
    }

    public void setPptId(String pptId) {
        this.pptId = pptId;
    }

    public List<RobMicroBean> getRobMicroBeans() {
        return robMicroBeans;
    }

    public void setPptNums(String pptNums) {
        this.pptNums = pptNums;
    }

    public String getIsJinMai() {
        return isJinMai;
    }

    public void setLivingRoomSid(String livingRoomSid) {
        this.livingRoomSid = livingRoomSid;
    }

    public String getSystemRate() {
        return systemRate;
    }

    public void setUc(String uc) {
        this.uc = uc;
    }


    public String getRate() {
        return rate;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getAuth() {
        return auth;
    }

    public void setGongGao(String gongGao) {
        this.gongGao = gongGao;
    }

    public String getMode() {
        return mode;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPptId() {
        return pptId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPptNums() {
        return pptNums;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLivingRoomSid() {
        return livingRoomSid;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getUc() {
        return uc;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getGongGao() {
        return gongGao;
    }

    public void setZhiboStartTime(String zhiboStartTime) {
        this.zhiboStartTime = zhiboStartTime;
    }

    public String getRole() {
        return role;
    }

    public void setZhiboEndTime(String zhiboEndTime) {
        this.zhiboEndTime = zhiboEndTime;
    }

    public Map<String, List<LinePointBean>> getPointMap() {
        return pointMap;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public String getPage() {
        return page;
    }

    public void setMapKey(String mapKey) {
        this.mapKey = mapKey;
    }

    /**
     * Covers every field except micEnabled, fileList, fileUrl, pageIndex, visible, autoPlay,
     * extraInfo, signCount and finished. Some labels differ from the field names: imAddrs prints
     * as im_addr, mapKey as map, pptInfoBeans as infoBeanList, and the time and title fields in
     * snake case. Collections use their own toString, and a null field prints as the text null
     * through string concatenation.
     */
    @Override
    public String toString() {
        return "LivingRoomData{" +
            "livingRoomId='" + livingRoomId + '\'' +
            ", teacherImg='" + teacherImg + '\'' +
            ", teacherFlowerNums='" + teacherFlowerNums + '\'' +
            ", teacherIconNums='" + teacherIconNums + '\'' +
            ", teacherName='" + teacherName + '\'' +
            ", teacherAccid='" + teacherAccid + '\'' +
            ", studentFlowerNums='" + studentFlowerNums + '\'' +
            ", studentIconNums='" + studentIconNums + '\'' +
            ", pptUrl='" + pptUrl + '\'' +
            ", chartRoomId='" + chartRoomId + '\'' +

            ", im_addr=" + imAddrs +
            ", user='" + user + '\'' +
            ", cid='" + cid + '\'' +
            ", map='" + mapKey + '\'' +
            ", zhibo_start_time='" + zhiboStartTime + '\'' +
            ", zhibo_end_time='" + zhiboEndTime + '\'' +
            ", lesson_title='" + lessonTitle + '\'' +
            ", cp='" + cp + '\'' +
            ", token='" + token + '\'' +
            ", accid='" + accid + '\'' +
            ", stream='" + stream + '\'' +
            ", gongGao='" + gongGao + '\'' +
            ", qrcode='" + qrcode + '\'' +
            ", uc='" + uc + '\'' +
            ", livingRoomSid='" + livingRoomSid + '\'' +
            ", pptNums='" + pptNums + '\'' +
            ", pptId='" + pptId + '\'' +
            ", infoBeanList=" + pptInfoBeans +
            ", uid='" + uid + '\'' +
            ", textMap=" + textMap +
            ", page='" + page + '\'' +
            ", pointMap=" + pointMap +
            ", role='" + role + '\'' +
            ", mode='" + mode + '\'' +

            ", courseStatus=" + courseStatus +
            ", auth='" + auth + '\'' +
            ", rate='" + rate + '\'' +
            ", systemRate='" + systemRate + '\'' +
            ", isJinMai='" + isJinMai + '\'' +
            ", robMicroBeans=" + robMicroBeans +
            ", roomType=" + roomType +
            ", zid=" + zid +
            ", lurl=" + lurl +

            ", teacherListBeans=" + teacherListBeans +
            '}';
    }
}
