/*
 * Runs on the fragment's mMainHandler after a successful data-file download. It writes the
 * response body to the task's serverFile. Only when the write succeeds and forceInsert is set does
 * it load that file into the whiteboard view at the task's index with its handle, then record the
 * URL through wbDownloadFileCache.
 */
package com.pelvavex.live.biz.live.ui;

import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FileDownloadResultRunnable implements Runnable {
    private final FileDownloadCallback callback;
    private final Response response;

    public FileDownloadResultRunnable(FileDownloadCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // A false result from the write means nothing is inserted or cached; only a log line is
        // left.
        boolean writtenToDisk = ZGLUtils.writeResponseBodyToDisk(callback.task.serverFile, (ResponseBody) response.body());
        if (writtenToDisk) {
            ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbDownloadFile " + callback.task.fileUrl + " 保存成功 " + callback.task.serverFile.getAbsolutePath());
            if (callback.task.forceInsert) {
                ZGLLogUtils.e(ZGLPlayerPortraitFragment.TAG, "insertWhiteboardDataFromFile " + callback.task.serverFile.getAbsolutePath() + "," + callback.task.index);
                callback.task.fragment.mWbView.insertWhiteboardDataFromFileWithHandle(callback.task.serverFile.getAbsolutePath(), callback.task.index, callback.task.handle);
                callback.task.fragment.wbDownloadFileCache(callback.task.fileUrl);
            }
        } else {
            ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbDownloadFile " + callback.task.fileUrl + " 保存失败");
        }
    }
}
