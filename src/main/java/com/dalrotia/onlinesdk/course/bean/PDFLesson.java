/*
 * Bundles a PDF's url, name, type and download permission with the LessonOrderInfo it belongs to.
 * Because it is Serializable, it carries that lesson object along when serialized.
 */
package com.dalrotia.onlinesdk.course.bean;

import java.io.Serializable;

public class PDFLesson implements Serializable {
    public LessonOrderInfo lessonOrderInfo;
    public String pdfUrl;
    public String pdfName;
    /**
     * Stored as an int and not interpreted here; callers decide which values allow downloading.
     */
    public int canDownload;//是否可以下载
    public String pdfType;//类型

    public int getCanDownload() {
        return canDownload;
    }

    public void setCanDownload(int canDownload) {
        this.canDownload = canDownload;
    }

    public LessonOrderInfo getLessonOrderInfo() {
        return lessonOrderInfo;
    }

    public void setLessonOrderInfo(LessonOrderInfo lessonOrderInfo) {
        this.lessonOrderInfo = lessonOrderInfo;
    }

    public String getPdfType() {
        return pdfType;
    }

    public void setPdfType(String pdfType) {
        this.pdfType = pdfType;
    }

    /**
     * This no-argument constructor leaves every field at its default: null references and
     * canDownload 0.
     */
    public PDFLesson() {
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getPdfName() {
        return pdfName;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }
}
