/*
 * Records one room download: a key, the room code, name and type, a numeric status, progress text,
 * a target directory and spare extension strings. The status codes 0 to 3 are read through
 * isDownloaded, isDownloading, isPaused and getStatusEnum. isLocalM3u8Exist checks that directory
 * on disk for a finished playlist. Equality and the hash both use only code, so two beans for the
 * same room match in hash-based collections whatever their other fields hold.
 */
package com.pelvavex.live.bean;

import java.io.File;

public class ZGLDownLoaderBean {

    //主键
    public Long id;
    //房间编号
    public String code;
    //房间名称
    public String roomName;
    //房间类型
    public String roomType;
    //下载状态 0:未下载 1：已下载 2：下载中 3：已暂停
    public int status;
    //下载进度
    public String progress;

    public String extensionId;
    //下载目录
    public String downloadPath;
    //拓展字段
    public String extensionStr1;
    public String extensionStr2;
    public String extensionStr3;


    /**
     * The parameter order differs from the field order: the path comes fourth, before status and
     * progress, and the room type comes eighth, after extensionId.
     */
    public ZGLDownLoaderBean(Long mId, String mCode, String mRoomName, String mDownloadPath, int mStatus, String mProgress, String mExtensionId, String mRoomType, String mExtensionStr1, String mExtensionStr2, String mExtensionStr3) {
        this.id = mId;
        this.code = mCode;
        this.roomName = mRoomName;
        this.downloadPath = mDownloadPath;
        this.status = mStatus;
        this.progress = mProgress;
        this.extensionId = mExtensionId;
        this.roomType = mRoomType;
        this.extensionStr1 = mExtensionStr1;
        this.extensionStr2 = mExtensionStr2;
        this.extensionStr3 = mExtensionStr3;
    }

    public String getExtensionStr1() {
        return this.extensionStr1;
    }

    public void setExtensionStr1(String extensionStr1) {
        this.extensionStr1 = extensionStr1;
    }

    public String getExtensionStr2() {
        return this.extensionStr2;
    }

    public void setExtensionStr2(String extensionStr2) {
        this.extensionStr2 = extensionStr2;
    }

    public String getExtensionStr3() {
        return this.extensionStr3;
    }

    public void setExtensionStr3(String extensionStr3) {
        this.extensionStr3 = extensionStr3;
    }

    public String getExtensionId() {
        return this.extensionId;
    }

    public void setExtensionId(String extensionId) {
        this.extensionId = extensionId;
    }

    public String getRoomType() {
        return this.roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getProgress() {
        return this.progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDownloadPath() {
        return this.downloadPath;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Only status 1 counts as downloaded; 0 and any unknown code return false.
     */
    public boolean isDownloaded() {
        return 1 == status;
    }

    public boolean isDownloading() {
        return 2 == status;
    }

    public boolean isPaused() {
        return 3 == status;
    }

    public boolean isLocalM3u8Exist() {
        // The two strings are joined with no separator, so downloadPath must already end with one;
        // "/data/room/" yields "/data/room/local.m3u8".
        String filePath = downloadPath + "local.m3u8";
        File file = new File(filePath);
        // isFile already implies that the file exists, so the result is true only for an existing
        // regular file and false for a directory.
        return file.isFile() && file.exists();
    }

    @Override
    public boolean equals(Object obj) {
        // Anything that is not a ZGLDownLoaderBean, including null, is unequal; otherwise only
        // code is compared.
        if (obj instanceof ZGLDownLoaderBean) {
            ZGLDownLoaderBean mBean = (ZGLDownLoaderBean) obj;
            return mBean.code.equals(this.code);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0, which keeps the hash in line with the code-only equality.
        return code == null ? 0 : code.hashCode();
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    /**
     * Starts from NOT, so a status outside 0 to 3, such as 5, maps to NOT; the case 0 branch gives
     * the same value explicitly.
     */
    public ZGLDownloadStatusEnum getStatusEnum() {
        ZGLDownloadStatusEnum statusEnum = ZGLDownloadStatusEnum.NOT;
        switch (status) {
            case 2:
                statusEnum = ZGLDownloadStatusEnum.DOWNLOADING;
                break;
            case 3:
                statusEnum = ZGLDownloadStatusEnum.PAUSED;
                break;
            case 1:
                statusEnum = ZGLDownloadStatusEnum.DOWNLOADED;
                break;
            case 0:
                statusEnum = ZGLDownloadStatusEnum.NOT;
                break;
        }

        return statusEnum;
    }


    /**
     * Leaves status at 0 (not downloaded) and every reference field null until the setters run.
     */
    public ZGLDownLoaderBean() {
    }
}
