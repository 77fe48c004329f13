/*
 * Serves as a download event sink whose four methods all do nothing, so callers override only the
 * events they need.
 */
package com.pelvavex.downloadvideo.util;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class DownloadListener2 {
    public void onStart() {
    }

    public void onProgress(long totalBytes, long downloadedBytes, long speedLength) {
    }

    public void onFailure(Call call, Exception e) {
    }

    public void onSuccess(Call call, Response response, File file) {

    }

}
