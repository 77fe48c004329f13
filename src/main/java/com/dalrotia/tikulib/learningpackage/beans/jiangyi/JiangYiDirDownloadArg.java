/*
 * Mutable argument object with the same set of values as ExpandJiangYiDirArg: download id and
 * name, package name, cover and int id, a JiangYi dir id and name, and a DocumentBean list. The
 * two are separate types, so one cannot be passed where the other is expected. All values are
 * public fields with getters and setters that do no checking.
 */
package com.dalrotia.tikulib.learningpackage.beans.jiangyi;

import com.dalrotia.tikulib.beans.youke.DocumentBean;

import java.util.ArrayList;

public class JiangYiDirDownloadArg {

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getDownloadName() {

        return downloadName;
    }

    public void setDownloadName(String downloadName) {
        this.downloadName = downloadName;
    }

    public String getJiangYiDirId() {
        return jiangYiDirId;
    }

    public void setJiangYiDirId(String jiangYiDirId) {
        this.jiangYiDirId = jiangYiDirId;
    }

    public String getJiangYiDirName() {
        return jiangYiDirName;
    }

    public void setJiangYiDirName(String jiangYiDirName) {
        this.jiangYiDirName = jiangYiDirName;
    }

    /**
     * Fields are declared between the accessors; their position has no effect on behaviour.
     */
    public String downloadId;
    public String downloadName;
    public String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public String packageCover;


    public String getPackageCover() {
        return packageCover;
    }

    public void setPackageCover(String packageCover) {
        this.packageCover = packageCover;
    }
    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }
    /**
     * An unset packageId reads as 0, while the String fields read as null.
     */
    public int packageId;
    public String jiangYiDirId;
    public String jiangYiDirName;

    public ArrayList<DocumentBean> getPdfInfos() {
        return pdfInfos;
    }

    /**
     * The list reference is shared with whoever set it, so changes on either side are visible to
     * both.
     */
    public ArrayList<DocumentBean> pdfInfos;

    /**
     * Stores the given list, or null, without copying it.
     */
    public void setPdfInfos(ArrayList<DocumentBean> mDownloadListInDir) {
        this.pdfInfos = mDownloadListInDir;
    }
}
