// Stand-in for OkServer 2 (com.lzy.okserver), not served by any registry: only the members this app calls, on OkHttp 4.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OkDownload {

    private static final OkDownload instance = new OkDownload();
    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();
    private final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private String folder = new File(Environment.getExternalStorageDirectory(), "download").getAbsolutePath();

    public static OkDownload getInstance() {
        return instance;
    }

    public static DownloadTask request(String tag, GetRequest<?> request) {
        synchronized (instance) {
            DownloadTask task = instance.taskMap.get(tag);
            if (task == null) {
                Progress progress = new Progress();
                progress.tag = tag;
                progress.url = request.getUrl();
                progress.folder = instance.folder;
                task = new DownloadTask(progress);
                instance.taskMap.put(tag, task);
            }
            return task;
        }
    }

    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> tasks = new ArrayList<>();
        synchronized (instance) {
            for (Progress progress : progressList) {
                DownloadTask task = instance.taskMap.get(progress.tag);
                if (task == null) {
                    task = new DownloadTask(progress);
                    instance.taskMap.put(progress.tag, task);
                }
                tasks.add(task);
            }
        }
        return tasks;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public String getFolder() {
        return folder;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public synchronized DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    public synchronized void removeTask(String tag) {
        taskMap.remove(tag);
    }
}
