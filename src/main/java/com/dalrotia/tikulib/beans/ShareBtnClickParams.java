/*
 * Plain holder of the link, title and description to share when the share button is clicked.
 * Unlike most beans here, it is not Serializable.
 */
package com.dalrotia.tikulib.beans;

/**
 * 分享按钮点击时传给宿主的分享内容
 */
public class ShareBtnClickParams {
    public String shareUrl;
    public String shareTitle;
    public String shareDesc;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }
}
