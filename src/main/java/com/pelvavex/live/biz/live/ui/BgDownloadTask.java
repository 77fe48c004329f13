/*
 * Describes one whiteboard background download and starts it when run. run builds a
 * getPlaybackInfoFile call for bgUrl and enqueues it with a BgDownloadCallback, which keeps this
 * task so later steps can read its fields.
 */
package com.pelvavex.live.biz.live.ui;

import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class BgDownloadTask implements Runnable {
    final ZGLPlayerPortraitFragment fragment;
    final String bgUrl;
    final File serverFile;
    final boolean forceInsert;
    /**
     * Passed unchanged to mWbView.insertImage together with the saved file path.
     */
    final long handle;

    public BgDownloadTask(ZGLPlayerPortraitFragment fragment, String bgUrl, File serverFile, boolean forceInsert, long handle) {
        this.fragment = fragment;
        this.bgUrl = bgUrl;
        this.serverFile = serverFile;
        this.forceInsert = forceInsert;
        this.handle = handle;
    }

    @Override
    public void run() {
        Call<ResponseBody> call = ZGLRetrofitManager.getInstance(fragment.getActivity()).getPlaybackInfoFile(bgUrl);
        call.enqueue(new BgDownloadCallback(this, call));
    }
}
