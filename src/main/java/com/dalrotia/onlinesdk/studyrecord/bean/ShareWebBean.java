/*
 * Holds the title, QR code address, body text and note for sharing the report page. Each is a
 * public string field with a plain getter.
 */
package com.dalrotia.onlinesdk.studyrecord.bean;

/**
 * 学习报告 H5 的分享内容：标题、二维码地址、正文、备注
 */
public class ShareWebBean {
    public String share_title;
    public String share_qr;
    public String share_content;
    public String share_note;

    public String getShare_title() {
        return share_title;
    }

    public String getShare_qr() {
        return share_qr;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_note() {
        return share_note;
    }
}
