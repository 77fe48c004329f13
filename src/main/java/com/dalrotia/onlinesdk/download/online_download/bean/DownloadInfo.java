/*
 * Describes one downloadable entry for a multi-type list: a course name, the downloaded
 * FileEntity, an id, an optional Lesson, an int type and a course folder URL. A package-style
 * entry can hold nested DownloadInfo children in childDownloadInfo. The two index getters derive
 * their values from the file entity and the lesson and fall back to 0 when either is null. The
 * class is Serializable, so it can be passed inside Bundles or Intents.
 */
package com.dalrotia.onlinesdk.download.online_download.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.old.bean.Lesson;
import com.pelvavex.download.download.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class DownloadInfo implements Serializable, MultiItemEntity {
    /**
     * A fixed serialVersionUID keeps the serialized form readable after the class is recompiled,
     * as long as the fields stay compatible.
     */
    public static final long serialVersionUID = 1100615230007391246L;
    //课程名
    public String courseName;
    //下载文件
    public FileEntity fileEntity;
    //讲id
    public String id;

    //部分下载内容
    public Lesson lesson;

    //下载类型
    public int type;

    //课程文件夹Url
    public String courseUrl ;


    public ArrayList<DownloadInfo> getChildDownloadInfo() {
        return childDownloadInfo;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    /**
     * Returns the FileEntity id, or 0 when no file entity is attached. This means 0 also stands
     * for "not downloaded yet".
     */
    public long getDownloadIndex() {
        return fileEntity==null?0:fileEntity.getId();
    }

    public FileEntity getFileEntity() {
        return fileEntity;
    }

    public String getId() {
        return id;
    }

    public Lesson getLesson() {
        return lesson;
    }

    /**
     * Returns the lesson's sort index, or 0 when there is no lesson, so entries without a lesson
     * sort as if their index were 0.
     */
    public long getSortIndex() {
        return lesson==null?0:lesson.getSortIndex();
    }

    public int getType() {
        return type;
    }

    public void setChildDownloadInfo(ArrayList<DownloadInfo> childDownloadInfo) {
        this.childDownloadInfo = childDownloadInfo;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    public void setFileEntity(FileEntity fileEntity) {
        this.fileEntity = fileEntity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLesson(Lesson lesson) {
        this.lesson = lesson;
    }

    public void setType(int type) {
        this.type = type;
    }

    //资料包子内容
    public ArrayList<DownloadInfo> childDownloadInfo;

    /**
     * Includes childDownloadInfo, so printing a package entry also prints every nested child
     * through its own toString.
     */
    @Override
    public String toString() {
        return "DownloadInfo{" +
                "courseName='" + courseName + '\'' +
                ", fileEntity=" + fileEntity +
                ", id='" + id + '\'' +
                ", lesson=" + lesson +
                ", type=" + type +
                ", courseUrl='" + courseUrl + '\'' +
                ", childDownloadInfo=" + childDownloadInfo +
                '}';
    }

    /**
     * Item type 1 selects the download-entry layout. It differs from the header (3) and the
     * package (2).
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
