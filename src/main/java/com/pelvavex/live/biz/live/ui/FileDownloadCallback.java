/*
 * Handles the whiteboard data-file request started by FileDownloadTask: failures are only logged,
 * while a success is posted as a FileDownloadResultRunnable to the fragment's mMainHandler.
 */
package com.pelvavex.live.biz.live.ui;

import com.pelvavex.live.util.ZGLCallbackWithRetry;
import com.pelvavex.live.util.ZGLLogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FileDownloadCallback extends ZGLCallbackWithRetry<ResponseBody> {
    /**
     * Read by the posted runnable for the URL, target file, index and handle.
     */
    final FileDownloadTask task;

    public FileDownloadCallback(FileDownloadTask task, Call call) {
        super(call);
        this.task = task;
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        ZGLLogUtils.eas(ZGLPlayerPortraitFragment.TAG, "wbDownloadFile " + task.fileUrl + " 接口失败");
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        task.fragment.mMainHandler.post(new FileDownloadResultRunnable(this, response));
    }
}
