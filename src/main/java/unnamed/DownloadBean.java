/*
 * Holds one lesson download record as 20 public fields (ids, user and key strings, two URLs, text
 * attributes, sizes and int status codes) with plain getters and setters. Callers can fill it
 * field by field through the no-arg constructor and setters, or all at once through the
 * 20-argument constructor. The one derived value is hasExtend, which combines lessonType and
 * extend; nothing else checks or links fields.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 下载Bean
 */
public class DownloadBean {

    /**
     * All fields are public, so code may write them directly and skip the setters; no setter
     * validates or null-checks its input. length is kept as a String, not a number.
     */
    public String url, taskId, lessonId, userId, password, authKey, lessonParentId, urlOnline,
            lessonName,  lessonType, extend, length, pdfPackageName, pdfPackageId;
    /**
     * These ints default to 0 under the no-arg constructor; their codes are not defined here.
     */
    public int level, taskStatus, waitStatus;
    /**
     * completedSize and totalSize are set independently, and nothing keeps completedSize at or
     * below totalSize.
     */
    public long totalSize, completedSize;
    public String lessonOrderInfoExt;

    public void setCompletedSize(long completedSize) {
        this.completedSize = completedSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * getUrl and getUrlValue both return the same url field.
     */
    public String getUrl() {
        return url;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonParentId(String lessonParentId) {
        this.lessonParentId = lessonParentId;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public String getLessonType() {
        return lessonType;
    }

    public int getLevel() {
        return level;
    }

    public String getPassword() {
        return password;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getUrlValue() {
        return url;
    }

    /**
     * urlOnline is separate from url; setUrlOffline writes url, not this field.
     */
    public String getUrlOnline() {
        return urlOnline;
    }


    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Prints all 20 fields under the label "DownloadClassBean", with unset strings shown as
        // null.
        return "DownloadClassBean{" +
                "lessonId='" + lessonId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", lessonName='" + lessonName + '\'' +
                ", lessonType='" + lessonType + '\'' +
                ", totalSize=" + totalSize +
                ", completedSize=" + completedSize +
                ", taskStatus=" + taskStatus +
                ", waitStatus=" + waitStatus +
                ", userId='" + userId + '\'' +
                ", authKey='" + authKey + '\'' +
                ", password='" + password + '\'' +
                ", url='" + url + '\'' +
                ", length='" + length + '\'' +
                ", extend='" + extend + '\'' +
                ", level=" + level +
                ", urlOnline='" + urlOnline + '\'' +
                ", lessonParentId='" + lessonParentId + '\'' +
                ", pdfPackageName='" + pdfPackageName + '\'' +
                ", pdfPackageId='" + pdfPackageId + '\'' +
                ", lessonOrderInfoExt='" + lessonOrderInfoExt + '\'' +
                '}';
    }


    public int getWaitStatus() {
        return waitStatus;
    }

    public boolean hasExtend() {
        // True only when lessonType is exactly "0" and extend is non-null and non-empty. Example:
        // lessonType "0" with extend "" gives false; a null lessonType gives false, because
        // TextUtils.equals accepts null.
        return TextUtils.equals(lessonType, "0") && !TextUtils.isEmpty(extend);
    }

    public String getAuthKey() {
        return authKey;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getExtend() {
        return extend;
    }

    public String getLength() {
        return length;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setLessonOrderInfoExt(String lessonOrderInfoExt) {
        this.lessonOrderInfoExt = lessonOrderInfoExt;
    }

    public String getLessonOrderInfoExt() {
        return lessonOrderInfoExt;
    }

    public String getLessonParentId() {
        return lessonParentId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPdfPackageId(String pdfPackageId) {
        this.pdfPackageId = pdfPackageId;
    }

    public void setPdfPackageName(String pdfPackageName) {
        this.pdfPackageName = pdfPackageName;
    }

    public String getPdfPackageId() {
        return pdfPackageId;
    }

    public String getPdfPackageName() {
        return pdfPackageName;
    }

    public void setUrlOnline(String urlOnline) {
        this.urlOnline = urlOnline;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setWaitStatus(int waitStatus) {
        this.waitStatus = waitStatus;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Leaves every String null and every number 0 until setters or direct writes fill them.
     */
    public DownloadBean() {

    }

    /**
     * Parameter order follows toString, not the field declarations. Most parameters are Strings,
     * so swapped arguments still compile; match the order with care.
     */
    public DownloadBean(String lessonId, String taskId, String lessonName, String lessonType, long totalSize, long completedSize, int taskStatus, int waitStatus, String userId, String authKey, String password, String url, String length, String extend, int level, String urlOnline, String lessonParentId, String pdfPackageName, String pdfPackageId, String lessonOrderInfoExt) {
        this.lessonId = lessonId;
        this.taskId = taskId;
        this.lessonName = lessonName;
        this.lessonType = lessonType;
        this.totalSize = totalSize;
        this.completedSize = completedSize;
        this.taskStatus = taskStatus;
        this.waitStatus = waitStatus;
        this.userId = userId;
        this.authKey = authKey;
        this.password = password;
        this.url = url;
        this.length = length;
        this.extend = extend;
        this.level = level;
        this.urlOnline = urlOnline;
        this.lessonParentId = lessonParentId;
        this.pdfPackageName = pdfPackageName;
        this.pdfPackageId = pdfPackageId;
        this.lessonOrderInfoExt = lessonOrderInfoExt;
    }


    /**
     * Writes the same url field as setUrl, so getUrl and getUrlValue return what was set here.
     */
    public void setUrlOffline(String url) {
        this.url = url;
    }
}
