/*
 * Runs on the fragment's mMainHandler after a successful background download. It writes the
 * response body to the task's serverFile. Only when that write succeeds and forceInsert is set
 * does it insert the saved image into the whiteboard view and record the URL through
 * wbDownloadBgCache.
 */
package com.pelvavex.live.biz.live.ui;

import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.util.ZGLUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class BgDownloadResultRunnable implements Runnable {
    private final BgDownloadCallback callback;
    private final Response response;

    public BgDownloadResultRunnable(BgDownloadCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // The write happens here, on the handler's thread, not in the network callback; a false
        // result skips all inserting and caching.
        boolean writtenToDisk = ZGLUtils.writeResponseBodyToDisk(callback.task.serverFile, (ResponseBody) response.body());
        if (writtenToDisk) {
            ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbDownloadBg " + callback.task.bgUrl + " 保存成功 " + callback.task.serverFile.getAbsolutePath());
            if (callback.task.forceInsert) {
                callback.task.fragment.mWbView.insertImage(callback.task.handle, callback.task.serverFile.getAbsolutePath());
                callback.task.fragment.wbDownloadBgCache(callback.task.bgUrl);
            }
        } else {
            ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbDownloadBg " + callback.task.bgUrl + " 保存失败");
        }
    }
}
