/*
 * Describes one row of a course catalog list for a BaseRecyclerViewAdapterHelper sectioned
 * adapter, shown either as a section header or as a lesson item. It can be passed between Android
 * components through Java serialization. It holds lesson identity, playback, download and
 * live-session data and attached documents in public fields with matching accessors. Several
 * getters return defaults instead of raw values: an empty list for allList, an empty string for
 * name, size and download URL, and at least 1 for download priority. getDownloadUrl also depends
 * on lType and dataPath, so setting those changes what it reports.
 */
package com.dalrotia.tikulib.beans.youke;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseListBean extends SectionEntity implements Serializable {
    /**
     * Keeping this constant fixed lets objects serialized with an earlier form of the class still
     * be read back, as long as field changes stay compatible. Changing it makes older serialized
     * data fail to deserialize.
     */
    public static final long serialVersionUID = -7167237417328565785L;

    /**
     * All fields are public, so code that reads them directly skips the fallbacks applied by
     * getName, getSize, getDownloadPriority, getDownloadUrl and getAllList.
     */
    public String id;
    public String name;
    public String courseType;
    public String courseId;
    public String videoUrl;
    public String catalogId;
    public String password;
    public String mediaId;
    public String cid;
    public String date;
    public String dataPath;
    public String downloadUrl;
    public String size;
    /**
     * downloadStatus, downloadSelected and downloadPriority start as 0, false and 0 until set.
     * getDownloadPriority reports that raw 0 priority as 1.
     */
    public int downloadStatus;
    public boolean downloadSelected;
    public int downloadPriority;
    public String progress;
    public String duration;
    /**
     * In getDownloadUrl, lType decides whether dataPath is preferred over downloadUrl; only the
     * value 4 selects dataPath.
     */
    public int lType;
    public String offlinePath;
    public DocumentBean documentBean;
    public ArrayList<DocumentBean> allList;
    public String courseName;
    public String type;
    public ArrayList<LevelsBean> levels;
    public String currentPosition;
    public int isComplete;
    public Object live_info;
    public int live_status;
    public int live_type;
    public String live_url;
    public String startTime;
    public String endTime;
    public int hasPlayback;
    public String play_back_url;
    public String course_structure_id;
    public String course_structure_name;
    public String roomRecordId;

    /**
     * isHeader is passed to SectionEntity to mark the row as a section header, with header as its
     * title. There is no no-argument constructor, so every instance must state whether it is a
     * header.
     */
    public CourseListBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * A null allList yields a fresh empty list that is not stored, so items added to it are lost
     * unless setAllList is called. A non-null list is returned as is, so changes to it show in the
     * bean.
     */
    public ArrayList<DocumentBean> getAllList() {
        if (allList != null) {
            return allList;
        } else {
            return new ArrayList<>();
        }
    }

    public String getCatalogId() {
        return catalogId;
    }

    public String getCid() {
        return cid;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCourse_structure_id() {
        return course_structure_id;
    }

    public String getCourse_structure_name() {
        return course_structure_name;
    }

    public String getCurrentPosition() {
        return currentPosition;
    }

    public String getDataPath() {
        return dataPath;
    }

    public String getDate() {
        return date;
    }

    public DocumentBean getDocumentBean() {
        return documentBean;
    }

    public int getDownloadPriority() {
        // Any value of 0 or below reads as 1, so callers always see a positive priority. For
        // example, 0 or -3 becomes 1, while 5 stays 5.
        return downloadPriority <= 0 ? 1 : downloadPriority;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    /**
     * Checks run in order. With lType 4 and a non-empty dataPath, that path wins; otherwise a
     * non-empty downloadUrl is returned; otherwise an empty string, never null. For example, lType
     * 4 with an empty dataPath and downloadUrl "u" returns "u", and lType 2 with both set returns
     * downloadUrl.
     */
    public String getDownloadUrl() {
        if (lType == 4 && !TextUtils.isEmpty(dataPath)) {
            return dataPath;
        } else if (!TextUtils.isEmpty(downloadUrl)) {
            return downloadUrl;
        } else {
            return "";
        }
    }

    public String getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getHasPlayback() {
        return hasPlayback;
    }

    public String getId() {
        return id;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public ArrayList<LevelsBean> getLevels() {
        return levels;
    }

    public Object getLiveInfo() {
        return live_info;
    }

    public int getLive_status() {
        return live_status;
    }

    public int getLive_type() {
        return live_type;
    }

    public String getLive_url() {
        return live_url;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getName() {
        // Null and empty both become an empty string, so callers can display or compare the result
        // without a null check.
        if (!TextUtils.isEmpty(name)) {
            return name;
        } else {
            return "";
        }
    }

    public String getOfflinePath() {
        return offlinePath;
    }

    public String getPassword() {
        return password;
    }

    public String getPlay_back_url() {
        return play_back_url;
    }

    public String getProgress() {
        return progress;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public String getSize() {
        // Null, empty and exactly "0" all read as an empty string. The match on "0" is exact, so
        // "0.0" or " 0" are returned unchanged.
        if (TextUtils.isEmpty(size)) {
            return "";
        } else if (size.equals("0")) {
            return "";
        } else {
            return size;
        }
    }

    public String getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getlType() {
        return lType;
    }

    public boolean isDownloadSelected() {
        return downloadSelected;
    }

    public void setAllList(ArrayList<DocumentBean> allList) {
        this.allList = allList;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setCourse_structure_id(String course_structure_id) {
        this.course_structure_id = course_structure_id;
    }

    public void setCourse_structure_name(String course_structure_name) {
        this.course_structure_name = course_structure_name;
    }

    public void setCurrentPosition(String currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDocumentBean(DocumentBean documentBean) {
        this.documentBean = documentBean;
    }

    /**
     * Stores the raw value, including 0 or negatives; only getDownloadPriority maps them up to 1.
     */
    public void setDownloadPriority(int downloadPriority) {
        this.downloadPriority = downloadPriority;
    }

    public void setDownloadSelected(boolean downloadSelected) {
        this.downloadSelected = downloadSelected;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHasPlayback(int hasPlayback) {
        this.hasPlayback = hasPlayback;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public void setLevels(ArrayList<LevelsBean> levels) {
        this.levels = levels;
    }

    public void setLiveInfo(Object live_info) {
        this.live_info = live_info;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfflinePath(String offlinePath) {
        this.offlinePath = offlinePath;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlay_back_url(String play_back_url) {
        this.play_back_url = play_back_url;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    /**
     * Stores the raw text; "0" is hidden only by getSize.
     */
    public void setSize(String size) {
        this.size = size;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Changing lType can switch getDownloadUrl between dataPath and downloadUrl without touching
     * either field.
     */
    public void setlType(int lType) {
        this.lType = lType;
    }
}
