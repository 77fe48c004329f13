/*
 * Holds the details of one file to download: where it comes from and where it goes (url,
 * urlOnline, filePath, fileName), the lesson and package it belongs to, and its size, owner and
 * priority. All fields are public and are also exposed through getters and setters, and the class
 * is Serializable so instances can be passed in serialized form. compareTo orders instances by
 * descending priority, so sorting them or taking them from a priority queue yields the highest
 * priority first. Compared with the download_status columns, it adds id, packageName, packageId,
 * packageUrl and fileSourceType and lacks completedSize, taskStatus and retryCount.
 */
package com.pelvavex.download.download;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * 文件实体类
 */
public class FileEntity implements Comparable<FileEntity>, Serializable {
    /**
     * Kept fixed so that objects serialized before a compatible field change still deserialize;
     * changing it makes earlier serialized instances fail with InvalidClassException.
     */
    public static final long serialVersionUID = -5809782578272943999L;
    /**
     * A boxed Long, so it can be null when no id has been assigned; the other numeric fields are
     * primitives that default to 0.
     */
    public Long id;
    public String lessonId;
    public long totalSize;
    public String url;
    public String filePath;
    public String fileName;
    public String lessonName;
    public String taskId;
    public String packageName;
    public String packageId;
    public String packageUrl;
    public String fileSourceType;
    /**
     * Ordering key for compareTo, where larger values sort first.
     */
    public int priority;
    public String userId;
    public String length;
    //课件类型
    public String fileType;
    //线上url
    public String urlOnline;
    //pdf课件包ID
    public String pdfPackageID;
    //pdf课件包名
    public String pdfPackageName;
    //课件的顺序信息
    public String lessonOrderInfo;
    //课件父ID
    public String lessonParentId;
    //其他
    public String other;

    /**
     * Leaves every reference field null and totalSize and priority at 0; fields are then filled
     * through setters or direct assignment.
     */
    public FileEntity() {
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileSourceType() {
        return fileSourceType;
    }

    public String getFileType() {
        return fileType;
    }

    public Long getId() {
        return id;
    }

    public String getLength() {
        return length;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getLessonOrderInfo() {
        return lessonOrderInfo;
    }

    public String getLessonParentId() {
        return lessonParentId;
    }

    public String getOther() {
        return other;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    /**
     * The accessor pair keeps the capital ID spelling of the field, unlike pdfPackageId in the
     * download_status mapping, so code copying between the two must use the right names.
     */
    public String getPdfPackageID() {
        return pdfPackageID;
    }

    public String getPdfPackageName() {
        return pdfPackageName;
    }

    public int getPriority() {
        return priority;
    }

    public String getTaskId() {
        return taskId;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlOnline() {
        return urlOnline;
    }

    public String getUserId() {
        return userId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSourceType(String fileSourceType) {
        this.fileSourceType = fileSourceType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setLessonOrderInfo(String lessonOrderInfo) {
        this.lessonOrderInfo = lessonOrderInfo;
    }

    public void setLessonParentId(String lessonParentId) {
        this.lessonParentId = lessonParentId;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public void setPdfPackageID(String pdfPackageID) {
        this.pdfPackageID = pdfPackageID;
    }

    public void setPdfPackageName(String pdfPackageName) {
        this.pdfPackageName = pdfPackageName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlOnline(String urlOnline) {
        this.urlOnline = urlOnline;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order with strings in single quotes; a null string
        // field therefore appears as 'null' and cannot be told apart from the text null.
        return "FileEntity{" +
                "id=" + id +
                ", lessonId='" + lessonId + '\'' +
                ", totalSize=" + totalSize +
                ", url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", lessonName='" + lessonName + '\'' +
                ", taskId='" + taskId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", packageId='" + packageId + '\'' +
                ", packageUrl='" + packageUrl + '\'' +
                ", fileSourceType='" + fileSourceType + '\'' +
                ", priority=" + priority +
                ", userId='" + userId + '\'' +
                ", length='" + length + '\'' +
                ", fileType='" + fileType + '\'' +
                ", urlOnline='" + urlOnline + '\'' +
                ", pdfPackageID='" + pdfPackageID + '\'' +
                ", pdfPackageName='" + pdfPackageName + '\'' +
                ", lessonOrderInfo='" + lessonOrderInfo + '\'' +
                ", lessonParentId='" + lessonParentId + '\'' +
                ", other='" + other + '\'' +
                '}';
    }

    /**
     * Parameters follow field declaration order; most are adjacent Strings, so two swapped
     * arguments still compile and must be checked against the field list.
     */
    public FileEntity(Long id, String lessonId, long totalSize, String url, String filePath, String fileName, String lessonName, String taskId, String packageName, String packageId, String packageUrl, String fileSourceType, int priority, String userId, String length, String fileType, String urlOnline, String pdfPackageID, String pdfPackageName, String lessonOrderInfo, String lessonParentId, String other) {
        this.id = id;
        this.lessonId = lessonId;
        this.totalSize = totalSize;
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
        this.lessonName = lessonName;
        this.taskId = taskId;
        this.packageName = packageName;
        this.packageId = packageId;
        this.packageUrl = packageUrl;
        this.fileSourceType = fileSourceType;
        this.priority = priority;
        this.userId = userId;
        this.length = length;
        this.fileType = fileType;
        this.urlOnline = urlOnline;
        this.pdfPackageID = pdfPackageID;
        this.pdfPackageName = pdfPackageName;
        this.lessonOrderInfo = lessonOrderInfo;
        this.lessonParentId = lessonParentId;
        this.other = other;
    }

    /**
     * 下载优先级比较规则
     */
    @Override
    public int compareTo(@NonNull FileEntity o) {
        // The arguments are reversed to sort in descending order: with this.priority 1 and
        // o.priority 5, Integer.compare(5, 1) returns 1, which places this after o.
        // Integer.compare avoids the overflow that subtracting priorities could hit near
        // Integer.MIN_VALUE, and equal priorities give 0, leaving their relative order to the
        // sorting structure.
        return Integer.compare(o.getPriority(), getPriority());
    }
}
