/*
 * Mutable argument object that groups a download id and name, a package name, cover and int id, a
 * JiangYi dir id and name, and a list of DocumentBean entries. Every value is a public field with
 * getter and setter; nothing is validated, and the list is stored by reference.
 */
package com.dalrotia.tikulib.learningpackage.beans.jiangyi;

import com.dalrotia.tikulib.beans.youke.DocumentBean;

import java.util.ArrayList;

public class ExpandJiangYiDirArg {
    public String downloadId;
    public String downloadName;
    public String packageName;


    public String packageCover;
    /**
     * The only int identifier here; the others are Strings, so an unset packageId reads as 0 while
     * the rest read as null.
     */
    public int packageId;
    public String jiangYiDirId;
    public String jiangYiDirName;

    public ArrayList<DocumentBean> getPdfInfos() {
        return pdfInfos;
    }

    /**
     * Holds the exact list passed to setPdfInfos, so later changes to that list show through this
     * object, and changes made through getPdfInfos reach the caller's list.
     */
    public ArrayList<DocumentBean> pdfInfos;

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

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Whatever is passed, including null, becomes pdfInfos directly, whatever the parameter is
     * called.
     */
    public void setPdfInfos(ArrayList<DocumentBean> mDownloadListInDir) {
        this.pdfInfos = mDownloadListInDir;
    }
}
