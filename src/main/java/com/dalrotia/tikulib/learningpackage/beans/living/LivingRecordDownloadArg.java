/*
 * Mutable holder for a download id and name, a package name, cover and int id, plus an
 * extend_xiaoyu string. Every field is public and has a getter and setter that neither validate
 * nor transform the value.
 */
package com.dalrotia.tikulib.learningpackage.beans.living;

public class LivingRecordDownloadArg {
    public String downloadId;
    public String downloadName;
    public String packageName;
    public String packageCover;
    /**
     * Only numeric field; it reads as 0 when never set.
     */
    public int packageId;
    /**
     * Kept as one raw String; the shown code does not split it into the separate ids of
     * ExtendXiaoYu.
     */
    public String extend_xiaoyu;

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


    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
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

    public String getExtend_xiaoyu() {
        return extend_xiaoyu;
    }

    public void setExtend_xiaoyu(String extend_xiaoyu) {
        this.extend_xiaoyu = extend_xiaoyu;
    }


}
