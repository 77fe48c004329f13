/*
 * Logs a download task's start, error, finish and removal under one tag, with the task's tag or
 * the saved file's absolute path; progress updates are ignored.
 */
package unnamed;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * 下载任务启动时注册的日志监听，记录任务的开始、出错、完成与删除
 */
public class DownloadCallback3 extends DownloadListener {

    public static final String TAG = "DownloadCallback";

    public DownloadCallback3() {
        // The same constant serves as the listener tag for every instance.
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        Log.d(TAG, "onStart: " + progress.tag);
    }

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void onError(Progress progress) {
        Log.d(TAG, "onError: " + progress.tag);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        // A null file is logged as "null" rather than dereferenced.
        Log.d(TAG, "onFinish: " + (file == null ? null : file.getAbsolutePath()));
    }

    @Override
    public void onRemove(Progress progress) {
        Log.d(TAG, "onRemove: " + progress.tag);
    }
}
