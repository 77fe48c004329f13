/*
 * Downloads lessons in response to DownloadEventListener callbacks. download registers a cancel
 * flag per lesson, then one worker thread runs fetch, which writes into a .tmp file with resume
 * support and renames it once complete. finish then records a FileEntity and the study event,
 * removes the task and moves the queue on, while fail marks the task and also moves the queue on.
 * Listener calls reach the main thread through post. The running map is the state shared between
 * the calling threads and the worker.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dalrotia.onlinesdk.util.AppUtil;
import com.pelvavex.download.download.FileEntity;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Downloads lessons that have a plain file URL (no extend data): one file per lesson, kept under
 * the user directory as md5(url) plus the URL's extension, and registered as a FileEntity keyed by
 * the URL so LessonFileUtils finds it.
 */
public class OnlineDownloadManager implements DownloadEventListener {

    public static final String TAG = "OnlineDownloadManager";

    /**
     * volatile so the double-checked getInstance sees a fully built instance from any thread.
     */
    public static volatile OnlineDownloadManager instance;

    public LessonDownloadManager.DownloadListener2 listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread: downloads run one after another, and a queued one waits until the current
     * fetch ends.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Cancel flags of the running downloads, by lesson id. */
    public final Map<String, AtomicBoolean> running = new ConcurrentHashMap<>();

    public static OnlineDownloadManager getInstance() {
        if (instance == null) {
            synchronized (OnlineDownloadManager.class) {
                if (instance == null) {
                    instance = new OnlineDownloadManager();
                }
            }
        }
        return instance;
    }

    public void setListener(LessonDownloadManager.DownloadListener2 listener) {
        this.listener = listener;
    }

    /** Stops every running download. */
    public void release() {
        // Flags are set before the map is cleared, so each fetch stops at its next read, and its
        // later remove in finally finds nothing left.
        for (AtomicBoolean cancel : running.values()) {
            cancel.set(true);
        }
        running.clear();
    }

    @Override
    public void onStartTask(String lessonId) {
        DownloadBean task = LessonDownloadManager.getInstance().getTask(lessonId);
        if (task != null) {
            download(task);
        }
    }

    @Override
    public void onStopTask(String lessonId) {
        // Removing the flag first lets a later download of the same lesson start at once; the old
        // worker still sees its own flag and stops.
        AtomicBoolean cancel = running.remove(lessonId);
        if (cancel != null) {
            cancel.set(true);
        }
    }

    /** A new task: its URL becomes the task id, then the download starts. */
    @Override
    public void onDoingTask(DownloadBean task) {
        String key = fileKey(task);
        if (TextUtils.isEmpty(key)) {
            fail(task.getLessonId());
            return;
        }
        // The key becomes the task id and the task path before downloading, so later callbacks and
        // finish work with the same URL.
        task.setTaskId(key);
        LessonDownloadManager.getInstance().setTaskPath(task.getLessonId(), key);
        download(task);
    }

    @Override
    public void onDestoryTask(String lessonId) {
        onStopTask(lessonId);
        DownloadBean task = LessonDownloadManager.getInstance().getTask(lessonId);
        if (task != null && !TextUtils.isEmpty(fileKey(task))) {
            // Only the partial .tmp file is deleted here; a completed file under its final name
            // stays.
            new File(LessonFileUtils.getUserDir() + fileName(fileKey(task)) + ".tmp").delete();
        }
    }

    private static String fileKey(DownloadBean task) {
        // Prefers url and falls back to urlOnline only when url is null or empty.
        return TextUtils.isEmpty(task.getUrl()) ? task.getUrlOnline() : task.getUrl();
    }

    private static String fileName(String key) {
        String path = key;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        // A key ending in /v/a.mp4?t=1 keeps ".mp4" from the path but hashes the whole key, query
        // included; when the last segment has no dot, no extension is added.
        return AppUtil.md5(key) + (dot >= 0 ? last.substring(dot) : "");
    }

    private void download(final DownloadBean task) {
        final String lessonId = task.getLessonId();
        final String key = fileKey(task);
        // A lesson that already has a flag, whether queued or running, is not started twice.
        if (TextUtils.isEmpty(key) || running.containsKey(lessonId)) {
            return;
        }
        final AtomicBoolean cancel = new AtomicBoolean(false);
        running.put(lessonId, cancel);
        // State 3 is set before the worker runs; it is the same value fetch writes with each
        // progress report.
        LessonDownloadManager.getInstance().updateTaskState(lessonId, 3);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(lessonId);
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (fetch(task, key, cancel)) {
                        finish(task, key);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "download failed: " + lessonId, e);
                    // Errors after a stop are only logged, so a cancelled task is not marked as
                    // failed.
                    if (!cancel.get()) {
                        fail(lessonId);
                    }
                } finally {
                    // Removes the entry only if the map still holds this flag, so a newer download
                    // of the same lesson keeps its entry.
                    running.remove(lessonId, cancel);
                }
            }
        });
    }

    /** Downloads into name.tmp, resuming from its length; true when the whole file is there. */
    private boolean fetch(DownloadBean task, String key, AtomicBoolean cancel) throws Exception {
        final String lessonId = task.getLessonId();
        File dir = new File(LessonFileUtils.getUserDir());
        dir.mkdirs();
        File tmp = new File(dir, fileName(key) + ".tmp");
        long done = tmp.length();
        HttpURLConnection conn = (HttpURLConnection) new URL(key).openConnection();
        if (done > 0) {
            conn.setRequestProperty("Range", "bytes=" + done + "-");
        }
        int code = conn.getResponseCode();
        if (code >= 400) {
            conn.disconnect();
            throw new java.io.IOException("HTTP " + code);
        }
        // Without a 206 reply the server sent the whole file, so writing restarts at 0 and
        // setLength(0) below drops the old partial data.
        if (code != HttpURLConnection.HTTP_PARTIAL) {
            done = 0;
        }
        // Bytes kept plus bytes still to come: with 1,000,000 bytes on disk and a 206 reply of
        // 500,000, total is 1,500,000.
        final long total = done + conn.getContentLengthLong();
        try (InputStream in = conn.getInputStream(); RandomAccessFile out = new RandomAccessFile(tmp, "rw")) {
            out.setLength(done);
            out.seek(done);
            byte[] buffer = new byte[8192];
            long lastReport = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (cancel.get()) {
                    return false;
                }
                out.write(buffer, 0, n);
                done += n;
                // Reports about every 256 KiB (262,144 bytes) and on the final byte, which keeps
                // database writes and main-thread posts bounded.
                if (done - lastReport >= 256 * 1024 || done == total) {
                    lastReport = done;
                    task.setCompletedSize(done);
                    task.setTotalSize(total);
                    task.setTaskStatus(3);
                    StudyRecordManager2.getInstance().updateTask(task);
                    final long completed = done;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(lessonId, completed, total);
                        }
                    });
                }
            }
        } finally {
            conn.disconnect();
        }
        // A stop after the last read still returns false; otherwise the .tmp file is renamed to
        // its final name.
        return !cancel.get() && tmp.renameTo(new File(dir, fileName(key)));
    }

    /** Registers the file, records the lesson, drops the task and starts the next one. */
    private void finish(DownloadBean task, String key) {
        final String lessonId = task.getLessonId();
        String userId = UserSession.getUserName();
        // Registration is skipped when this user already has a record for the URL, so a repeat
        // download adds no duplicate row.
        if (DownloadDbManager.getInstance().queryFile(key, userId) == null) {
            FileEntity fileEntity = new FileEntity();
            fileEntity.setTaskId(key);
            fileEntity.setLessonId(key);
            fileEntity.setUrl(key);
            fileEntity.setFileName(fileName(key));
            fileEntity.setFilePath(LessonFileUtils.getUserDir());
            fileEntity.setTotalSize(new File(LessonFileUtils.getUserDir() + fileName(key)).length());
            fileEntity.setUserId(userId);
            fileEntity.setLessonName(task.getLessonName());
            fileEntity.setLength(task.getLength());
            fileEntity.setFileType(task.getLessonType());
            fileEntity.setLessonParentId(task.getLessonParentId());
            fileEntity.setLessonOrderInfo(task.getLessonOrderInfoExt());
            DownloadDbManager.getInstance().saveFile(fileEntity);
        }
        StudyRecordHelper.recordLessonEvent(task);
        LessonDownloadManager.getInstance().deleteTask(lessonId);
        LessonDownloadManager.getInstance().processTaskQueue();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(lessonId);
            }
        });
    }

    private void fail(final String lessonId) {
        // Marks the task with state 9, the value also sent to the listener, and moves the queue on
        // so one failure does not stall the others.
        LessonDownloadManager.getInstance().updateTaskState(lessonId, 9);
        LessonDownloadManager.getInstance().processTaskQueue();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStatusChanged(lessonId, 9);
            }
        });
    }

    /** Runs r on the main thread when a listener is set at that time. */
    private void post(final Runnable r) {
        // The listener is checked when the runnable runs, not when it is posted, so a listener
        // cleared in between receives nothing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    r.run();
                }
            }
        });
    }
}
