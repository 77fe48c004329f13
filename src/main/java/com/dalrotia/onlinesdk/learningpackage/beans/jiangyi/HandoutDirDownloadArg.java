/*
 * Carries what is needed to download one handout directory: its id and name, a download id and
 * name, the PDF entries to fetch, and the owning course package's id, name and cover. Every field
 * is public and also has a plain getter and setter, so callers may use either. Nothing is checked,
 * defaulted or copied on the way in or out.
 */
package com.dalrotia.onlinesdk.learningpackage.beans.jiangyi;

import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;

import java.util.ArrayList;

public class HandoutDirDownloadArg {

    /**
     * 讲义目录id
     */
    public String jiangYiDirId;
    /**
     * 讲义目录
     */
    public String jiangYiDirName;
    /**
     * 下载id
     */
    public String downloadId;
    /**
     * 下载名称
     */
    public String downloadName;
    /**
     * pdf信息
     */
    public ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean.PdfInfoBean> pdfInfos;

    /**
     * 课程包名称
     */
    public String packageName;
    /**
     * 课程包cover
     */
    public String packageCover;

    public String getDownloadId() {
        return downloadId;
    }

    public String getDownloadName() {
        return downloadName;
    }

    public String getJiangYiDirId() {
        return jiangYiDirId;
    }

    public String getJiangYiDirName() {
        return jiangYiDirName;
    }

    public String getPackageCover() {
        return packageCover;
    }

    /**
     * packageId is declared at the bottom of the class. Being an int, it reads 0 until
     * setPackageId is called.
     */
    public int getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean.PdfInfoBean> getPdfInfos() {
        return pdfInfos;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public void setDownloadName(String downloadName) {
        this.downloadName = downloadName;
    }

    public void setJiangYiDirId(String jiangYiDirId) {
        this.jiangYiDirId = jiangYiDirId;
    }

    public void setJiangYiDirName(String jiangYiDirName) {
        this.jiangYiDirName = jiangYiDirName;
    }

    public void setPackageCover(String packageCover) {
        this.packageCover = packageCover;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getPdfInfos and
     * the public field.
     */
    public void setPdfInfos(ArrayList<IIPLessonBean.IIPListBean.IIPChildrenBean.PdfInfoBean> pdfInfos) {
        this.pdfInfos = pdfInfos;
    }

    /**
     * 课程包id
     */
    public int packageId;
}
