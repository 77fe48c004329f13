/*
 * Describes one file to fetch for a room: its URL, a whiteboard image index, a local path, a
 * status code and an extension id. getName derives a name from the URL. Equality combines room
 * code, URL and whiteboard index, while the hash uses only code and URL.
 */
package com.pelvavex.live.bean;

import java.util.Objects;

public class ZGLDownLoaderFileBean {

    //主键
    public Long id;
    //房间编号
    public String code;
    //下载路径
    public String downloadUrl;
    //白板图片索引
    public int wb_index;
    public String downloadPath;
    //下载状态 0:未下载 1：已下载 2：下载中 3：已暂停
    public int status;

    public String extensionId;


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExtensionId() {
        return this.extensionId;
    }

    public void setExtensionId(String extensionId) {
        this.extensionId = extensionId;
    }

    public int getWb_index() {
        return this.wb_index;
    }

    public void setWb_index(int wb_index) {
        this.wb_index = wb_index;
    }

    public String getDownloadPath() {
        return this.downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getName() {
        if (wb_index > 0) {
            return this.downloadUrl.replaceAll("http://", "").replaceAll("https://", "");
        } else {
            return this.downloadUrl.substring(this.downloadUrl.lastIndexOf("/"), this.downloadUrl.length());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Comparing getClass rejects null and subclasses as well as unrelated types.
        if (obj == null || ZGLDownLoaderFileBean.class != obj.getClass()) {
            return false;
        }
        ZGLDownLoaderFileBean that = (ZGLDownLoaderFileBean) obj;
        // code and downloadUrl must be non-null on this side for the comparison to run.
        return this.code.equals(that.code)
                && this.downloadUrl.equals(that.downloadUrl)
                && this.wb_index == that.wb_index;
    }

    @Override
    public int hashCode() {
        // wb_index is left out of the hash. Entries that differ only by index share a hash but
        // stay unequal, which still matches the equals contract.
        return Objects.hash(code, downloadUrl);
    }

    public ZGLDownLoaderFileBean() {
    }

    public ZGLDownLoaderFileBean(Long id, String code, String downloadUrl, int status, String extensionId, int wb_index, String downloadPath) {
        this.id = id;
        this.code = code;
        this.downloadUrl = downloadUrl;
        this.status = status;
        this.extensionId = extensionId;
        this.wb_index = wb_index;
        this.downloadPath = downloadPath;
    }
}
