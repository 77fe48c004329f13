/*
 * Abstract callback that a download reports to at its start, on each progress update with a done
 * flag, with the saved path on completion, or with an ApiException on failure.
 */
package unnamed;

import lib_smart_http.exception.ApiException;

/**
 * 文件下载的回调：开始、进度、完成（保存路径）、失败。
 */
public abstract class DownloadCallback4<T> {

    public abstract void onStart();

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
