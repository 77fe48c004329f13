/*
 * Describes one attached file by its type code, name, local path, network URL, media id and
 * duration text. Every field is public and is also reachable through a plain getter and setter
 * that store and return values unchanged. The no-argument constructor leaves the strings null and
 * file_type at 0. The six-argument constructor fills all six fields in one call.
 */
package com.dalrotia.practice.bean;

/**
 * 文件bean
 */

public class AccessoriesFileBean extends BaseBean {

    public int file_type;  //文件类型
    public String fileLocalPath; //本地链接
    public String file_name;  //文件名字
    public String file_url; //文件网络地址
    public String media_id;  //待转码文件id
    public String duration; //视频、音频时长

    /**
     * Leaves every field at its Java default, so getFile_type returns 0 and each string getter
     * returns null until a setter runs.
     */
    public AccessoriesFileBean() {
    }

    public String getDuration() {
        return duration;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getFile_type() {
        return file_type;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getMedia_id() {
        return media_id;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    /**
     * Argument order differs from field order: duration comes fifth and fileLocalPath last, so
     * swapping two string arguments compiles but stores them in the wrong fields.
     */
    public AccessoriesFileBean(int file_type, String file_name, String file_url, String media_id, String duration, String fileLocalPath) {
        this.file_type = file_type;
        this.file_name = file_name;
        this.file_url = file_url;
        this.media_id = media_id;
        this.duration = duration;
        this.fileLocalPath = fileLocalPath;
    }
}
