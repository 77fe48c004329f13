/*
 * Bridges a lesson download queue and a playback downloader, held as a single shared instance.
 * Task commands (onStartTask, onStopTask, onDestoryTask, onDoingTask) become start, pause and
 * delete calls on the downloader, which is created in init. The downloader's callbacks carry a
 * code that is looked up as a lesson id: progress and failure update that lesson's stored record
 * and notify the one progress listener, while success writes a FileEntity, records a lesson event
 * and deletes the stored record. Failure, non-empty success and completed deletion each then call
 * LessonDownloadManager.processTaskQueue.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelvavex.download.download.FileEntity;
import com.pelvavex.live.util.ZGLDownLoaderManager;

import java.io.File;

public class VideoDownloadManager implements DownloadEventListener, PlaybackDownloadManager.DownloadCallback {


    public static final String TAG = "VideoDownloadManager";
    public LessonDownloadManager.DownloadListener2 progressListener;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile VideoDownloadManager instance = null;


    /**
     * Null until init runs; onDestoryTask and onDoingTask call init on demand, while onStartTask
     * and onStopTask return without acting.
     */
    public PlaybackDownloadManager downloader;

    public static VideoDownloadManager getInstance() {
        if (instance == null) {
            synchronized (VideoDownloadManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new VideoDownloadManager();


                }
            }
        }
        return instance;
    }

    /**
     * Does nothing for an empty id or when no record exists, so it tolerates a record that is
     * already gone.
     */
    private void deleteDownloadRecord(String lessonId) {
        if (TextUtils.isEmpty(lessonId)) {
            return;
        }
        DownloadBean downloadClassBean = StudyRecordManager2.getInstance().findDownload(lessonId);
        if (downloadClassBean == null) {
            return;
        }
        Log.d(TAG, "delete zg downloadDownloadClassBean:+" + lessonId);
        StudyRecordManager2.getInstance().deleteDownload(downloadClassBean);

    }

    /**
     * Looks up the lesson's task in LessonDownloadManager and passes it to
     * StudyRecordHelper.recordLessonEvent; a missing task is skipped.
     */
    private void removeLessonTask(String lessonId) {
        DownloadBean task = LessonDownloadManager.getInstance().getTask(lessonId);
        if (task == null) {
            return;
        }
        StudyRecordHelper.recordLessonEvent(task);


    }

    @Override
    public void onStartTask(String lessonId) {
        // The stored record supplies the URL; without it nothing is started.
        DownloadBean downloadBean = StudyRecordManager2.getInstance().findDownload(lessonId);
        if (downloadBean == null) {
            Log.e(TAG, "onStartTask: downloadClassBean is null" + lessonId);
            return;
        }

        if (downloader == null) {
            return;
        }
        downloader.startDownload(downloadBean.getUrl(), lessonId);
        Log.d(TAG, "onStartTask:" + lessonId);
        Log.d(TAG, "onStartTask getDownloadUrl :" + downloadBean.getUrl());
    }


    @Override
    public void onDestoryTask(String lessonId) {
        if (downloader == null) {
            // Initialises with the SDK context so deletion can proceed even if no download has run
            // yet.
            init(OnlineClassSDK.INSTANCE.getContext());
        }
        if (StudyRecordManager2.getInstance().findDownload(lessonId) == null) {
            Log.e(TAG, "onStopTask: downloadClassBean is null" + lessonId);
            return;
        }

        // processTaskQueue runs only from this callback, after the downloader reports back,
        // whether or not anything was deleted.
        downloader.deleteByCode(lessonId, new PlaybackDownloadManager.OnDeleteListener() {
            @Override
            public void onDelete(String code, boolean hasDelete) {
                Log.d(TAG, " zg  onDelete: code" + code + " hasDelete:" + hasDelete);
                LessonDownloadManager.getInstance().processTaskQueue();
            }
        });
        Log.d(TAG, "onDestoryTask:" + lessonId);
    }

    @Override
    public void onFailed(String code, String message) {
        Log.d(TAG, "zg   onFailed: code:" + code + "message:" + message);
        // Stores status 9 with total size 100; a null return means the code was empty or matched
        // no record.
        DownloadBean downloadClassBean = updateStatus(code, 9);
        if (downloadClassBean == null) {
            Log.d(TAG, "zg   onFailed: code: it is null ");
            // processTaskQueue runs on this path as well as below, so an unknown code still
            // reaches it.
            LessonDownloadManager.getInstance().processTaskQueue();

            return;
        }

        if (progressListener != null) {
            progressListener.onStatusChanged(downloadClassBean.getLessonId(), 9);
        }
        LessonDownloadManager.getInstance().processTaskQueue();
    }

    @Override
    public void onPaused(String code) {
        Log.d(TAG, "zg   onPaused: code:" + code);
    }

    @Override
    public void onPrepared(String code) {
        Log.d(TAG, "zg   onPrepared: code:" + code);
    }

    @Override
    public void onProgress(String code, String percent) {
        // The string is parsed as a double and truncated, so "45.8" becomes 45; a non-numeric
        // string throws NumberFormatException.
        long curPercent = (int) Double.valueOf(percent).doubleValue();

        // Stores status 3 and the percent as completed size against a fixed total of 100.
        DownloadBean downloadClassBean = updateProgress(code, 3, curPercent);
        if (downloadClassBean == null) {
            return;
        }
        //按百分比展示下载 总共100
        if (progressListener != null) {
            progressListener.onProgress(downloadClassBean.getLessonId(), curPercent, 100L);
        }
        Log.d(TAG, "zg  onProgress: code" + code + " percent:" + percent);

    }

    @Override
    public void onStart(String code) {
        Log.d(TAG, "zg   onStart: code:" + code);

    }

    @Override
    public void onSuccess(String code) {
        Log.d(TAG, "zg   onSuccess: code:" + code);
        // An empty code returns before processTaskQueue, unlike onFailed, which still calls it.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        DownloadBean downloadClassBean = StudyRecordManager2.getInstance().findDownload(code);
        if (downloadClassBean != null) {

            // The FileEntity is built from this in-memory record before deleteDownloadRecord
            // removes the stored copy.
            saveFileEntity(downloadClassBean,downloadClassBean.getLessonId());

            removeLessonTask(downloadClassBean.getLessonId());
            deleteDownloadRecord(downloadClassBean.getLessonId());

            if (progressListener != null) {
                progressListener.onComplete(code);
            }
        }

        // Runs for any non-empty code, even one with no matching record.
        LessonDownloadManager.getInstance().processTaskQueue();


    }

    /**
     * onDestoryTask and onDoingTask call this lazily with the SDK context; every call repeats all
     * steps, including pausing downloads already running.
     */
    public void init(Context context) {
        downloader = PlaybackDownloadManager.getInstance(context);
        downloader.setListener(this);
        downloader.pauseAllDownloading();
        downloader.setDirPath(LessonFileUtils.getUserDir());
        // 允许移动网络环境下进行下载
        ZGLDownLoaderManager.setMobileEnabled(true);
    }

    /**
     * Only one listener is held; a later call replaces it, and null turns notifications off
     * through the null checks at each use.
     */
    public void setProgressListener(LessonDownloadManager.DownloadListener2 listener) {
        this.progressListener = listener;

    }


    @Override
    public void onStopTask(String lessonId) {
        DownloadBean downloadBean = StudyRecordManager2.getInstance().findDownload(lessonId);
        if (downloadBean == null) {
            Log.e(TAG, "onStopTask: downloadClassBean is null" + lessonId);
            return;
        }

        if (downloader == null) {
            return;
        }
        // Pauses by lesson id; the stored record only serves to confirm the lesson is known.
        downloader.pause(lessonId);
        Log.d(TAG, "onStopTask:" + lessonId);
    }

    /**
     * 启动下载任务
     *
     * @param task 课程信息
     */
    @Override
    public void onDoingTask(DownloadBean task) {
        if (downloader == null) {
            init(OnlineClassSDK.INSTANCE.getContext());
        }

        // No record lookup here: the task passed in supplies URL and lesson id directly, and the
        // lesson id is also set as the task's path.
        downloader.startDownload(task.getUrl(), task.getLessonId());
        LessonDownloadManager.getInstance().setTaskPath(task.getLessonId(), task.getLessonId());
    }


    /**
     * Persists the new status with a total size of 100 and returns the updated record, or null for
     * an empty id or unknown lesson.
     */
    private DownloadBean updateStatus(String lessonId, int status) {
        if (TextUtils.isEmpty(lessonId)) {
            return null;
        }
        DownloadBean downloadClassBean = StudyRecordManager2.getInstance().findDownload(lessonId);
        if (downloadClassBean != null) {
            downloadClassBean.setTaskStatus(status);
            //更新下载进度
            downloadClassBean.setTotalSize(100L);

            // 更新下载状态
            StudyRecordManager2.getInstance().updateDownload(downloadClassBean);
            Log.d(TAG, "upDateDownload:DownloadClassBean:" + downloadClassBean.toString());
        }

        return downloadClassBean;
    }

    /**
     * Like updateStatus but also stores curPercent as the completed size, so completed over total
     * reads as a percentage, e.g. 45 of 100.
     */
    private DownloadBean updateProgress(String lessonId, int status, long curPercent) {

        if (TextUtils.isEmpty(lessonId)) {
            return null;
        }
        DownloadBean downloadClassBean = StudyRecordManager2.getInstance().findDownload(lessonId);
        if (downloadClassBean != null) {
            downloadClassBean.setTaskStatus(status);
            //更新下载进度
            downloadClassBean.setCompletedSize(curPercent);
            downloadClassBean.setTotalSize(100L);
            // 更新下载状态
            downloadClassBean.setTaskStatus(status);
            StudyRecordManager2.getInstance().updateDownload(downloadClassBean);
            Log.d(TAG, "upDateDownload:DownloadClassBean:" + downloadClassBean.toString());
        }

        return downloadClassBean;
    }

    /**
     * Inserts a FileEntity only when none exists for this lesson and the current user; an existing
     * entry is left unchanged.
     */
    private void saveFileEntity(DownloadBean downloadClassBean, String lessonId) {
        if (downloadClassBean == null) {
            return;
        }
        FileEntity fileEntity = DownloadDbManager.getInstance().queryFile(lessonId, UserSession.getUserName());
        if (fileEntity == null) {
            Log.d(TAG, "saveVodTaskToFile  lessonId" + lessonId);
            fileEntity =new FileEntity();
            fileEntity.setTaskId(lessonId);
            // E.g. lesson L1 gives L1/local.m3u8 on a '/' separator system, relative to the user
            // directory set as the file path.
            fileEntity.setFileName(lessonId + File.separator + "local.m3u8");
            fileEntity.setFilePath(LessonFileUtils.getUserDir());
            fileEntity.setUrl("");
            //总的文件大小
            fileEntity.setTotalSize(LessonFileUtils.calculateFolderSize(LessonFileUtils.getUserDir() + lessonId));
            //用户id
            fileEntity.setUserId(UserSession.getUserName());

            fileEntity.setLessonId(downloadClassBean.getLessonId());
            //课程名
            fileEntity.setLessonName(downloadClassBean.getLessonName());
            //时长
            fileEntity.setLength("");

            fileEntity.setFileType(downloadClassBean.getLessonType());
            fileEntity.setLessonOrderInfo(downloadClassBean.getLessonOrderInfoExt());

            DownloadDbManager.getInstance().saveFile(fileEntity);
            Log.d(TAG, "insert fileEntity:" + fileEntity.getFileName());

        } else {
            Log.d(TAG, "has VodTaskToFile lessonId" + lessonId);
        }
    }


}
