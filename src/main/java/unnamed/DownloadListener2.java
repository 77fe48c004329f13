/*
 * Supplies empty callbacks for a download's start, progress, failure and success, so a subclass
 * overrides only the events it needs.
 */
package unnamed;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class DownloadListener2 {

    /**
     * 任务开始
     */
    public void onStart() {

    }


    /**
     * 下载进度
     */
    public void onProgress(long currentSize, long totalSize, long progress) {

    }

    /**
     * 任务失败
     */
    public void onFailure(Call call, Exception e) {

    }

    /**
     * 任务完成
     */
    public void onSuccess(Call call, Response response, File file) {

    }

}
