package com.pelvavex.live.imcskit.maning.updatelibrary.http;

/**
 * Events of one file download, all on the main thread. onProgress gets the bytes written since
 * the last call and the total length of the answer (-1 when unknown); done is true on the last.
 */
public abstract class AbsFileProgressCallback {
    public void onStart(String url) {
    }

    public void onProgress(String url, long currentBytes, long totalBytes, boolean done) {
    }

    public void onSuccess(String url, String filePath) {
    }

    public void onFailed(String url) {
    }

    public void onCancel(String url) {
    }
}
