/*
 * Describes one whiteboard data-file download and starts it when run. run builds a
 * getPlaybackInfoFile call for fileUrl and enqueues it with a FileDownloadCallback that keeps this
 * task, so the result runnable can read its fields.
 */
package com.pelvavex.live.biz.live.ui;

import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class FileDownloadTask implements Runnable {
    final ZGLPlayerPortraitFragment fragment;
    final String fileUrl;
    final File serverFile;
    final boolean forceInsert;
    /**
     * Passed with handle to insertWhiteboardDataFromFileWithHandle, and used only when forceInsert
     * is true.
     */
    final int index;
    final long handle;

    public FileDownloadTask(ZGLPlayerPortraitFragment fragment, String fileUrl, File serverFile, boolean forceInsert, int index, long handle) {
        this.fragment = fragment;
        this.fileUrl = fileUrl;
        this.serverFile = serverFile;
        this.forceInsert = forceInsert;
        this.index = index;
        this.handle = handle;
    }

    @Override
    public void run() {
        Call<ResponseBody> call = ZGLRetrofitManager.getInstance(fragment.getActivity()).getPlaybackInfoFile(fileUrl);
        call.enqueue(new FileDownloadCallback(this, call));
    }
}
