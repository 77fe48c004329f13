/*
 * A general media-store file entry that records its MIME type alongside BaseFile's fields.
 */
package com.dalrotia.facetoface.activity.pick.bean;

/**
 * 普通文件，带 MIME 类型
 */
public class NormalFile extends BaseFile {
    private String mimeType;

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
