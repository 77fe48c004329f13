// Stand-in for OkServer 2 (com.lzy.okserver), not served by any registry: only the members this app calls, on OkHttp 4.
// Fetches progress.url over HTTP into a file of OkDownload's folder on OkDownload's thread pool,
// resuming a paused file with a Range request; listeners are told on the main thread.
package com.lzy.okserver.download;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask implements Runnable {

    public Progress progress;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private volatile boolean stopped;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public synchronized DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public synchronized void unRegister(String tag) {
        listeners.remove(tag);
    }

    public synchronized void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        stopped = false;
        progress.status = Progress.WAITING;
        progress.exception = null;
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    public synchronized void pause() {
        stopped = true;
        if (progress.status == Progress.WAITING) {
            OkDownload.getInstance().getThreadPool().remove(this);
            progress.status = Progress.PAUSE;
            post(STATE);
        }
    }

    public void remove() {
        remove(false);
    }

    public DownloadTask remove(boolean deleteFile) {
        pause();
        if (deleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        OkDownload.getInstance().removeTask(progress.tag);
        DownloadManager.getInstance().delete(progress.tag);
        post(REMOVE);
        return this;
    }

    @Override
    public void run() {
        if (stopped) {
            return;
        }
        progress.status = Progress.LOADING;
        post(START);
        File file = null;
        try {
            if (TextUtils.isEmpty(progress.fileName)) {
                String name = Uri.parse(progress.url).getLastPathSegment();
                progress.fileName = TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name;
            }
            if (progress.folder == null) {
                progress.folder = OkDownload.getInstance().getFolder();
            }
            new File(progress.folder).mkdirs();
            file = new File(progress.folder, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            long start = file.exists() && progress.currentSize > 0 && progress.currentSize <= file.length() ? progress.currentSize : 0;
            Request.Builder request = new Request.Builder().url(progress.url);
            if (start > 0) {
                request.header("Range", "bytes=" + start + "-");
            }
            try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request.build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code() + " for " + progress.url);
                }
                if (response.code() != 206) {
                    start = 0;
                }
                long length = response.body().contentLength();
                progress.totalSize = length < 0 ? -1 : start + length;
                progress.currentSize = start;
                try (InputStream in = response.body().byteStream();
                     RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(start);
                    out.seek(start);
                    byte[] buffer = new byte[8192];
                    long lastTime = SystemClock.elapsedRealtime();
                    long lastSize = start;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (stopped) {
                            progress.status = Progress.PAUSE;
                            post(STATE);
                            return;
                        }
                        out.write(buffer, 0, read);
                        progress.currentSize += read;
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastTime >= 300) {
                            progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastTime);
                            progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0;
                            lastTime = now;
                            lastSize = progress.currentSize;
                            post(STATE);
                        }
                    }
                }
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1;
            progress.speed = 0;
            progress.status = Progress.FINISH;
            post(FINISH);
        } catch (Exception e) {
            progress.exception = e;
            progress.status = Progress.ERROR;
            post(ERROR);
        }
    }

    private static final int START = 0, STATE = 1, ERROR = 2, FINISH = 3, REMOVE = 4;

    private void post(final int what) {
        final List<DownloadListener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners.values());
        }
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : targets) {
                    switch (what) {
                        case START:
                            listener.onStart(progress);
                            break;
                        case STATE:
                            listener.onProgress(progress);
                            break;
                        case ERROR:
                            listener.onError(progress);
                            break;
                        case FINISH:
                            listener.onFinish(new File(progress.filePath), progress);
                            break;
                        default:
                            listener.onRemove(progress);
                            break;
                    }
                }
            }
        });
    }
}
