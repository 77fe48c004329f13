package com.pelvavex.live.imcs.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.Objects;

@Entity
public class OIMFileDownloadBean {
    @Id
    public Long id;
    public String fileName;
    public String fileUrl;
    public String filePath;
    public long totalLength;
    public long downloadedLength;
    public String ext1;/*其他备用字段*/
    public String ext2;/*其他备用字段*/
    public String ext3;/*其他备用字段*/

    public OIMFileDownloadBean(String fileName, String fileUrl, String filePath, long totalLength) {
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.totalLength = totalLength;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && OIMFileDownloadBean.class == o.getClass()) {
            OIMFileDownloadBean info = (OIMFileDownloadBean) o;
            if (this.fileUrl.equals(info.fileUrl)) {
                return true;
            }
        }
        return false;
    }

    public long getDownloadedLength() {
        return this.downloadedLength;
    }

    public String getExt1() {
        return this.ext1;
    }

    public String getExt2() {
        return this.ext2;
    }

    public String getExt3() {
        return this.ext3;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public Long getId() {
        return this.id;
    }

    public long getTotalLength() {
        return this.totalLength;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.fileUrl);
    }

    public boolean isDownloaded() {
        return this.downloadedLength >= this.totalLength;
    }

    public void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = downloadedLength;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    @Override
    public String toString() {
        return "OIMFileDownloadBean{" +
                "id=" + id +
                ", fileName='" + fileName + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", filePath='" + filePath + '\'' +
                ", totalLength=" + totalLength +
                ", downloadedLength=" + downloadedLength +
                ", ext1='" + ext1 + '\'' +
                ", ext2='" + ext2 + '\'' +
                ", ext3='" + ext3 + '\'' +
                '}';
    }

    @Generated(hash = 1064209592)
    public OIMFileDownloadBean(Long id, String fileName, String fileUrl, String filePath, long totalLength, long downloadedLength,
            String ext1, String ext2, String ext3) {
        this.id = id;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.totalLength = totalLength;
        this.downloadedLength = downloadedLength;
        this.ext1 = ext1;
        this.ext2 = ext2;
        this.ext3 = ext3;
    }

    @Generated(hash = 1174658495)
    public OIMFileDownloadBean() {
    }

}
