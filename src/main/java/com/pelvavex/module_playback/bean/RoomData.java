/*
 * Shared state for one playback room. It holds the lesson title, media paths, the current PPT id
 * and page, the timeline lists and maps, and drawn points grouped under string keys. Four flags
 * record which loading steps have succeeded, and isCanPlay reports ready only when all four are
 * true. The ppt string packs an id and a page as "id:page", and getPptId and getPage split it on
 * each call. Only pointMap and ppt have starting values; every other reference field stays null
 * until its setter or a direct field write fills it.
 */
package com.pelvavex.module_playback.bean;

import com.pelvavex.router.bean.ReplayBackTransmitBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomData {


    public String lessonTitle;


    public String m3u8Path;

    public String sdPath;

    public String last_time;

    /**
     * Starting at an empty string lets getPptId return "" before any setPpt, but getPage needs a
     * colon and throws ArrayIndexOutOfBoundsException until one is present.
     */
    public String ppt = "";
    public String qr_code;


    public List<Integer>  dicitionaryKeyList;
    public List<Integer> dictionaryTime;
    public boolean isSeeking;

    public Map<String, List<Integer>> dictionaryList;

    public List<TimeOrderBean> orderBeanList;

    public List<TimeOrderBean> cmdList;//文件中cmd的所有数据

    /**
     * Unlike the other maps this one starts empty, so points can be added before setPointMap is
     * ever called.
     */
    public Map<String, List<LinePointBean>> pointMap = new HashMap<>();

    public Map<String, List<List<Integer>>> pageList;


    public String pptHost;

    /**
     * These four flags start false and are set one by one by the loaders; isCanPlay combines them.
     */
    public boolean isDownLoadM3u8Success = false;
    public boolean isDownLoadImDataSuccess = false;
    public boolean isDownLoadCmdDataSuccess = false;
    public boolean isRequestPPt = false;

    /**
     * Starts at -10000, not 0; any setTime call replaces it.
     */
    public int time=-10000;

    public ReplayBackTransmitBean replayBackTransmitBean;


    public PPtDataBean pPtDataBean;//ppt对应的数据

    public AllOrderBean allOrderBean;

    public AllOrderBean getAllOrderBean() {
        return allOrderBean;
    }

    public void setAllOrderBean(AllOrderBean allOrderBean) {
        this.allOrderBean = allOrderBean;
    }


    public List<Integer> getDicitionaryKeyList() {
        return dicitionaryKeyList;
    }

    public void setDicitionaryKeyList(List<Integer> dicitionaryKeyList) {
        this.dicitionaryKeyList = dicitionaryKeyList;
    }

    public List<Integer> getDictionaryTime() {
        return dictionaryTime;
    }

    public void setDictionaryTime(List<Integer> dictionaryTime) {
        this.dictionaryTime = dictionaryTime;
    }

    public boolean isSeeking() {
        return isSeeking;
    }

    public void setSeeking(boolean seeking) {
        isSeeking = seeking;
    }

    public String getSdPath() {
        return sdPath;
    }

    public void setSdPath(String sdPath) {
        this.sdPath = sdPath;
    }


    public PPtDataBean getpPtDataBean() {
        return pPtDataBean;
    }

    public void setpPtDataBean(PPtDataBean pPtDataBean) {
        this.pPtDataBean = pPtDataBean;
    }

    public ReplayBackTransmitBean getReplayBackTransmitBean() {
        return replayBackTransmitBean;
    }

    public void setReplayBackTransmitBean(ReplayBackTransmitBean replayBackTransmitBean) {
        this.replayBackTransmitBean = replayBackTransmitBean;
    }


    public Map<String, List<List<Integer>>> getPageList() {
        return pageList;
    }

    public void setPageList(Map<String, List<List<Integer>>> pageList) {
        this.pageList = pageList;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public Map<String, List<Integer>> getDictionaryList() {
        return dictionaryList;
    }

    public void setDictionaryList(Map<String, List<Integer>> dictionaryList) {
        this.dictionaryList = dictionaryList;
    }

    /**
     * Every flag must be true; for example, with the m3u8, IM and cmd downloads done but the PPT
     * not yet requested, this returns false.
     */
    public boolean isCanPlay() {
        return isDownLoadCmdDataSuccess && isDownLoadImDataSuccess && isDownLoadM3u8Success && isRequestPPt;
    }

    public void setDownLoadM3u8Success(boolean downLoadM3u8Success) {
        isDownLoadM3u8Success = downLoadM3u8Success;
    }

    public void setDownLoadImDataSuccess(boolean downLoadImDataSuccess) {
        isDownLoadImDataSuccess = downLoadImDataSuccess;
    }

    public void setDownLoadCmdDataSuccess(boolean downLoadCmdDataSuccess) {
        isDownLoadCmdDataSuccess = downLoadCmdDataSuccess;
    }

    public boolean isRequestPPt() {
        return isRequestPPt;
    }

    public void setRequestPPt(boolean requestPPt) {
        isRequestPPt = requestPPt;
    }

    /**
     * This field stays separate from the four loading flags and does not affect isCanPlay.
     */
    public boolean isRoomOpen = false;

    public Map<String, List<LinePointBean>> getPointMap() {
        return pointMap;
    }

    public void setPointMap(Map<String, List<LinePointBean>> pointMap) {
        this.pointMap = pointMap;
    }

    public boolean isRoomOpen() {
        return isRoomOpen;
    }

    public void setRoomOpen(boolean roomOpen) {
        isRoomOpen = roomOpen;
    }

    public List<TimeOrderBean> getOrderBeanList() {
        return orderBeanList;
    }

    public void setOrderBeanList(List<TimeOrderBean> orderBeanList) {
        this.orderBeanList = orderBeanList;
    }

    public List<TimeOrderBean> getCmdList() {
        return cmdList;
    }

    public void setCmdList(List<TimeOrderBean> cmdList) {
        this.cmdList = cmdList;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public String getPptHost() {
        return pptHost;
    }

    public void setPptHost(String pptHost) {
        this.pptHost = pptHost;
    }


    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public String getM3u8Path() {
        return m3u8Path;
    }

    public void setM3u8Path(String m3u8Path) {
        this.m3u8Path = m3u8Path;
    }

    // ppt holds "pptId:page"
    public String getPptId() {
        // split works on every ":", so "12:3" gives "12", and a value with no colon comes back
        // whole.
        return ppt.split(":")[0];
    }

    public String getPage() {
        // "12:3" gives "3"; with "a:b:c" only the second piece, "b", comes back.
        return ppt.split(":")[1];
    }

    public String getPpt() {

        return ppt;
    }

    /**
     * Callers must pass the "id:page" form so getPage can find a second piece; no format check is
     * done here.
     */
    public void setPpt(String ppt) {
        this.ppt = ppt;
    }


}
