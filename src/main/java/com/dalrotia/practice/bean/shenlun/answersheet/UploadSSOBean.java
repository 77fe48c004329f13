/*
 * Pairs a local file path with an upload object string. Both are plain public fields with matching
 * getters and setters, and both are null until set.
 */
package com.dalrotia.practice.bean.shenlun.answersheet;

public class UploadSSOBean {
    public String localPath;
    public String uploadObject;

    public String getLocalPath() {
        return localPath;
    }

    public String getUploadObject() {
        return uploadObject;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setUploadObject(String uploadObject) {
        this.uploadObject = uploadObject;
    }
}
