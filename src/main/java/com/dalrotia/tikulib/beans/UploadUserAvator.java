/*
 * Serializable result of an avatar upload, carrying only the URL of the uploaded image.
 */
package com.dalrotia.tikulib.beans;

import java.io.Serializable;

/**
 * 上传头像结果
 */
public class UploadUserAvator implements Serializable {

    public String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
