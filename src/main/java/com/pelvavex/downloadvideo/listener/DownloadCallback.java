/*
 * Callback interface with four notifications, where only onFinish and onError carry data: a file
 * path and a message string.
 */
package com.pelvavex.downloadvideo.listener;

public interface DownloadCallback {

    /**
     * 开始
     */
    void onStart();

    /**
     * 完成
     */
    void onFinish(String filepath);

    /**
     * 暂停
     */
    void onPause();

    /**
     * 下载出错
     */
    void onError(String msg);

}
