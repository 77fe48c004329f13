/*
 * Drives lesson downloads through the ZGL downloader, which keys each task by a per-lesson
 * password instead of the lesson id. Start, stop and delete requests come in by lesson id and are
 * mapped to that password via the StudyRecordManager2 record; a lesson lacking a stored password
 * or auth key first goes through onDoingTask, which asks the server and, on success, starts the
 * task and saves the password. Downloader callbacks arrive by password, update the same record,
 * and reach the single listener on the main thread. Success, failure, deletion and an erroring
 * password request all call processTaskQueue so the next queued lesson can start.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.course.live.bean.Xiaoyu;
import com.google.gson.Gson;
import com.pelvavex.download.download.FileEntity;
import com.pelvavex.live.util.ZGLDownLoaderManager;

import java.io.File;
import java.util.HashMap;

import lib_smart_http.exception.ApiException;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;

/**
 * ZG下载管理器，负责与ZGLDownLoaderManager交互，控制下载任务的开始、暂停、删除和入库
 */
public class ZgDownloadManager implements DownloadEventListener, ZGLDownLoaderManager.OnZGLProgressListener,
        ZGLDownLoaderManager.OnZGLDeleteListener {

    // 单例实例（懒汉式+双重检查锁，既线程安全又延迟加载）
    public static volatile ZgDownloadManager instance;
    // 日志Tag常量，方便统一过滤
    public static final String kTag = "ZGManager";
    // ZGL下载器，负责真正的下载
    public ZGLDownLoaderManager downloader;
    // 下载监听回调，下层状态变化后统一通过它传给上层
    public LessonDownloadManager.DownloadListener2 listener;
    // 主线程Handler，用来切换回UI主线程刷新界面
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 双重校验锁单例获取，保证多线程环境下只有一个实例
     */
    public static ZgDownloadManager getInstance() {
        // The first null check runs without the monitor, so calls after creation skip
        // synchronization; the second check inside the block stops two threads that both saw null
        // from each creating an instance.
        if (instance == null) {
            synchronized (ZgDownloadManager.class) {
                if (instance == null) {
                    instance = new ZgDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化下载器
     */
    public void init(Context context) {
        // 拿到ZGL下载器的单例并赋值给downloader
        downloader = ZGLDownLoaderManager.getInstance(context);
        // 注册下载回调监听器
        downloader.listener(this);
        // 把处于"正在下载"的任务改成"暂停"
        downloader.resetStatusOfDownloading2Paused();
        // 设置下载文件存放根目录
        downloader.downloadPath(LessonFileUtils.getUserDir());
        // 设置hook参数
        downloader.hook(ApiPaths.DOWNLOAD_AUTH_URL);
        // 允许使用移动网络下载
        ZGLDownLoaderManager.setMobileEnabled(true);
    }


    /**
     * 读取缓存里的密码，如果有就直接开始下载，如果没有就去服务器重新拿
     */
    @Override
    public void onStartTask(String lessonId) {
        // The record is looked up by lesson id here; everything handed to the downloader uses the
        // record's password instead.
        DownloadBean downloadBean = StudyRecordManager2.getInstance().findByLessonId(lessonId);
        if (downloadBean == null) {
            Log.e(kTag, "onStartTask: downloadClassBean is null" + lessonId);
            return;
        }
        String studyAuthKey = downloadBean.getAuthKey();
        String password = downloadBean.getPassword();
        // Both values are needed to build the download parameters; if either is missing the
        // request goes to the server first, and this path runs even when init has not yet set
        // downloader.
        if (TextUtils.isEmpty(studyAuthKey) || TextUtils.isEmpty(password)) {
            //没有密码，重新去服务器获取
            onDoingTask(downloadBean);
            return;
        }

        if (downloader == null) {
            return;
        }
        //用密码开始下载
        downloader.extensions(buildDownloadParams(studyAuthKey, password));
        downloader.start(downloadBean.getPassword());
        Log.d(kTag, "onStartTask:" + lessonId);
    }


    /**
     * 暂停一个下载任务
     */
    @Override
    public void onStopTask(String lessonId) {
        if (downloader == null) {
            return;
        }
        DownloadBean watchRecord = StudyRecordManager2.getInstance().findByLessonId(lessonId);
        // A record without a password has never been handed to the downloader, so there is no task
        // to pause and the call is only logged.
        if (watchRecord == null || TextUtils.isEmpty(watchRecord.getPassword())) {
            Log.e(kTag, "onStopTask: downloadClassBean  getPassword  is null" + lessonId);
            return;
        }
        downloader.pause(watchRecord.getPassword());
        Log.d(kTag, "onStopTask:" + watchRecord.getPassword());
    }

    /**
     * 删除一个下载任务
     */
    @Override
    public void onDestoryTask(String lessonId) {
        if (downloader == null) {
            return;
        }
        DownloadBean downloadBean = StudyRecordManager2.getInstance().findByLessonId(lessonId);
        if (downloadBean == null || TextUtils.isEmpty(downloadBean.getPassword())) {
            Log.e(kTag, "onDestoryTask: downloadClassBean  getPassword  is null" + lessonId);
            return;
        }
        // Passing this registers the deletion callback, so onDelete later advances the queue.
        downloader.delete(downloadBean.getPassword(), this);
        Log.d(kTag, "onDestoryTask:" + lessonId);

    }

    /**
     * 有了密码后，创建并启动下载任务
     */
    private void createTask(String lessonId, String student_password, String study_AuthKey) {
        // Any missing value ends the attempt silently: no status is written and the queue is not
        // advanced.
        if (TextUtils.isEmpty(lessonId) || TextUtils.isEmpty(student_password) || TextUtils.isEmpty(study_AuthKey)) {
            return;
        }
        Log.d(kTag, "onCreateTask ok:student_password received");
        Log.d(kTag, "onCreateTask ok:lessonId:" + lessonId);

        if (downloader == null) {
            return;
        }

        // 把密码和密钥传给ZGL下载器开始下载
        downloader.extensions(buildDownloadParams(study_AuthKey, student_password));
        downloader.start(student_password);
        // After starting, the lesson id is set as the task path and the password is stored on the
        // record, which is what lets later password-keyed callbacks find it through findByPassword
        // and lets onStartTask resume without another server request.
        LessonDownloadManager.getInstance().setTaskPath(lessonId, lessonId);
        //密码存入数据库与课程关联
        markDownloadPassed(lessonId, student_password);
    }


    /**
     * 保存下载完成的文件信息
     */
    private void saveVodTask(String lessonId, String fileName) {
        DownloadBean vodDownloadclass = LessonDownloadManager.getInstance().getTask(lessonId);
        if (vodDownloadclass == null) {
            return;
        }
        // An entry is inserted only when none exists for this lesson and the current user name, so
        // repeated success callbacks do not add duplicates.
        FileEntity file = DownloadDbManager.getInstance().queryFile(lessonId, UserSession.getUserName());
        if (file == null) {
            Log.d(kTag, "saveVodTaskToFile  lessonId" + lessonId);
            FileEntity fileEntity = new FileEntity();
            fileEntity.setTaskId(lessonId);
            // In the onSuccess path fileName is the downloader's password, so password abc gives
            // the name abc followed by the separator and local.m3u8.
            fileEntity.setFileName(fileName + File.separator + "local.m3u8");//设置文件名
            fileEntity.setFilePath(LessonFileUtils.getUserDir());//设置文件路径
            fileEntity.setUrl(fileName);//设置访问地址
            fileEntity.setTotalSize(LessonFileUtils.calculateFolderSize(LessonFileUtils.getUserDir() + fileName));//设置文件大小
            fileEntity.setUserId(UserSession.getUserName());//设置用户id
            fileEntity.setLessonId(lessonId);//设置课程id
            fileEntity.setLessonName(vodDownloadclass.getLessonName());//课程名称
            fileEntity.setLength("");//设置时长
            fileEntity.setFileType(vodDownloadclass.getLessonType());//设置课程类型
            fileEntity.setLessonOrderInfo(vodDownloadclass.getLessonOrderInfoExt());
            DownloadDbManager.getInstance().saveFile(fileEntity);
            Log.d(kTag, "insert fileEntity:" + fileEntity.getFileName());
        } else {
            Log.d(kTag, "has VodTaskToFile lessonId" + lessonId);
        }

    }

    /**
     * 把课程的下载任务交给StudyRecordHelper处理
     */
    private void removeVodTask(String lessonId) {
        DownloadBean vodDownloadclass = LessonDownloadManager.getInstance().getTask(lessonId);
        if (vodDownloadclass == null) {
            return;
        }
        // Lesson details come from LessonDownloadManager's task, not from the StudyRecordManager2
        // record that onSuccess deletes.
        StudyRecordHelper.recordLessonEvent(vodDownloadclass);

    }

    /**
     * 同步更新下载状态+进度到数据库
     */
    private DownloadBean updateProgress(String lessonId, int stauts, long process) {
        if (TextUtils.isEmpty(lessonId)) {
            return null;
        }
        // Despite the parameter name, the value is matched as a password; onProgress passes the
        // downloader's password here.
        DownloadBean downloadBean = StudyRecordManager2.getInstance().findByPassword(lessonId);
        if (downloadBean == null) {
            return null;
        }
        downloadBean.setCompletedSize(process);
        // Total is fixed at 100, so the stored pair is the reported progress out of 100.
        downloadBean.setTotalSize(100L);
        downloadBean.setTaskStatus(stauts);
        //更新任务状态到数据库
        StudyRecordManager2.getInstance().update(downloadBean);
        return downloadBean;
    }

    /**
     * 下载进度回调：更新数据库并通知UI刷新进度条
     */
    @Override
    public void onProgress(String password, String process) {
        // The callback text is parsed as a double and truncated, so "37.8" becomes 37, stored with
        // status 3 as 37 of 100 and sent to the listener as (lessonId, 37, 100); text that does
        // not parse throws NumberFormatException.
        int progress = (int) Double.parseDouble(process);
        DownloadBean downloadClassBean = updateProgress(password, 3, progress);
        if (downloadClassBean == null) {
            return;
        }
        // Listener calls are posted to the main looper; the listener field is read when the
        // runnable runs, so a listener set in between receives the event.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgress(downloadClassBean.getLessonId(), progress, 100L);
                }
            }
        });
        Log.d(kTag, "zg  onProgress: passWord" + password + " lessonID:" + downloadClassBean.getLessonId() + "position:" + process);
    }

    /**
     * 下载完成回调：保存文件信息、删除下载记录并通知UI
     */
    @Override
    public void onSuccess(String password) {
        DownloadBean downloadBean = StudyRecordManager2.getInstance().findByPassword(password);
        if (downloadBean == null) {
            return;
        }
        // The file entry and event record are written before the download record is deleted, and
        // the queue advances only after that deletion.
        saveVodTask(downloadBean.getLessonId(), password);
        removeVodTask(downloadBean.getLessonId());
        deleteDownloadTask(downloadBean.getLessonId());
        LessonDownloadManager.getInstance().processTaskQueue();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(downloadBean.getLessonId());
                }
            }
        });
        Log.d(kTag, "zg  onSuccess: pass" + password + " lessonId:" + downloadBean.getLessonId());
    }

    /**
     * 从数据库中删除一个下载记录
     */
    private void deleteDownloadTask(String lessonId) {
        if (TextUtils.isEmpty(lessonId)) {
            return;
        }
        DownloadBean downloadClassBean = StudyRecordManager2.getInstance().findByLessonId(lessonId);
        if (downloadClassBean == null) {
            return;
        }
        Log.d(kTag, "delete zg downloadDownloadClassBean:+" + lessonId);
        StudyRecordManager2.getInstance().delete(downloadClassBean);
    }

    /**
     * 下载失败回调：更新数据库失败状态并通知UI
     */
    @Override
    public void onFailed(String password, String error) {
        Log.d(kTag, "zg  onFailed: password" + password + " message:" + error);
        // Status 9 is the same value written when the password request fails; the queue advances
        // even when no record matches the password.
        DownloadBean downloadClassBean = updateStatusByPassword(password, 9);
        if (downloadClassBean != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onStatusChanged(downloadClassBean.getLessonId(), 9);
                    }
                }
            });
        }
        LessonDownloadManager.getInstance().processTaskQueue();
    }

    /**
     * 已暂停回调
     */
    @Override
    public void onPaused(String s) {
        // Pause, start and prepared events only log; no record or listener is updated for them.
        Log.d(kTag, "zg   onPaused: passWord:" + s);
    }

    /**
     * 删除回调
     */
    @Override
    public void onDelete(String s, boolean b) {
        Log.d(kTag, " zg  onDelete: s" + s + " b:" + b);
        // The queue advances whether or not b reports a successful delete.
        LessonDownloadManager.getInstance().processTaskQueue();

    }

    /**
     * 开始下载回调
     */
    @Override
    public void onStart(String s) {
        Log.d(kTag, "zg  onStart: passWord:" + s);

    }

    /**
     * 准备好回调
     */
    @Override
    public void onPrepared(String s) {
        Log.d(kTag, "zg  onPrepared: passWord:" + s);

    }

    /**
     * 根据课程ID更新下载状态到数据库
     */
    private DownloadBean updateStatusByLessonId(String lessonId, int downloadStatus) {
        // The two status helpers differ only in lookup key: lesson id for paths before a password
        // exists, password for downloader callbacks.
        if (TextUtils.isEmpty(lessonId)) {
            return null;
        }
        DownloadBean downloadClassBean = StudyRecordManager2.getInstance().findByLessonId(lessonId);
        if (downloadClassBean == null) {
            return null;
        }
        downloadClassBean.setTaskStatus(downloadStatus);
        Log.d(kTag, "upDateDownload:DownloadClassBean:" + downloadClassBean.toString());
        //更新任务状态到数据库
        StudyRecordManager2.getInstance().update(downloadClassBean);
        return downloadClassBean;
    }

    /**
     * 根据下载密码更新下载状态到数据库
     */
    private DownloadBean updateStatusByPassword(String password, int downloadStatus) {
        if (TextUtils.isEmpty(password)) {
            return null;
        }
        DownloadBean downloadbean = StudyRecordManager2.getInstance().findByPassword(password);
        if (downloadbean == null) {
            return null;
        }
        downloadbean.setTaskStatus(downloadStatus);
        Log.d(kTag, "upDateDownload:DownloadClassBean:" + downloadbean.toString());
        //更新任务状态到数据库
        StudyRecordManager2.getInstance().update(downloadbean);
        return downloadbean;
    }

    /**
     * 构建下载参数
     */
    private HashMap<String, String> buildDownloadParams(String authkey, String student_password) {
        // A fresh map on each call, holding the auth key and password alongside fixed source and
        // action values.
        HashMap<String, String> downloadParams = new HashMap<>();
        downloadParams.put("authkey", authkey);
        downloadParams.put("source_name", "Android");
        downloadParams.put("action", "download");
        downloadParams.put("password", student_password);
        return downloadParams;
    }

    /**
     * 向服务器申请下载密码
     */
    @SuppressLint("CheckResult")
    private void fetchXiaoyuPassword(DownloadBean downloadBean) {
        // A null record only advances the queue; a record without extend data first gets status 9
        // and a listener notice, since the request below cannot be built without it.
        if (downloadBean == null || TextUtils.isEmpty(downloadBean.getExtend())) {
            if (downloadBean != null) {
                updateStatusByLessonId(downloadBean.getLessonId(), 9);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onStatusChanged(downloadBean.getLessonId(), 9);
                        }
                    }
                });
            }
            LessonDownloadManager.getInstance().processTaskQueue();
            return;
        }
        // The coding field is added only when the stored order-info JSON parses to an object.
        LessonOrderInfo lessonOrderInfo = GsonUtils.fromJson(downloadBean.getLessonOrderInfoExt(), LessonOrderInfo.class);
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.add("extend_xiaoyu", downloadBean.getExtend());
        builder.add("pelvavex-dateTime", DateUtils2.currentDateTime());
        builder.add("Content-Type", "application/json; charset=utf-8");
        if (lessonOrderInfo != null) {
            builder.add("coding", lessonOrderInfo.getCoding());
        }
        Gson gson = new Gson();
        // All parameters, including the Content-Type entry, are serialized into the JSON body; the
        // user token travels separately as a header.
        String s = gson.toJson(builder.build().getParams());

        SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v1/student/authxiaoyu")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(s).execute(Xiaoyu.class).subscribeWith(new BaseSubscriber<Xiaoyu>() {
            @Override
            public void onNext(@NotNull Xiaoyu s) {
                super.onNext(s);
                // A response is checked by applyXiaoyu, which passes it on to createTask to start
                // the download.
                applyXiaoyu(s, downloadBean.getLessonId());
            }

            @Override
            public void onError(ApiException error) {
                Log.e(kTag, "getPassWordXiaoYu:error:" + downloadBean.toString());
                // Errors follow the missing-extend path: status 9, a main-thread notice, then a
                // queue advance.
                updateStatusByLessonId(downloadBean.getLessonId(), 9);
                ZgDownloadManager.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ZgDownloadManager.this.listener != null) {
                            ZgDownloadManager.this.listener.onStatusChanged(downloadBean.getLessonId(), 9);
                        }
                    }
                });
                LessonDownloadManager.getInstance().processTaskQueue();
            }
        });
    }

    @Override
    public void onDoingTask(DownloadBean downloadBean) {
        // The server request completes asynchronously, so this log line runs before any response
        // arrives.
        fetchXiaoyuPassword(downloadBean);
        Log.d(kTag, "onDoingTask:" + downloadBean.toString());
    }

    /**
     * 标记下载密码更新到数据库
     */
    private void markDownloadPassed(String lessonId, String student_password) {
        if (TextUtils.isEmpty(lessonId) || TextUtils.isEmpty(student_password)) {
            return;
        }
        DownloadBean downloadBean = StudyRecordManager2.getInstance().findByLessonId(lessonId);
        if (downloadBean == null) {
            return;
        }
        Log.i(kTag, "updatePassDownloadByLessonId id = " + lessonId);
        downloadBean.setPassword(student_password);
        // Status 1 is written together with the password, replacing whatever status the record
        // had.
        downloadBean.setTaskStatus(1);
        StudyRecordManager2.getInstance().update(downloadBean);
    }


    /**
     * 设置下载监听器
     */
    public void setListener(LessonDownloadManager.DownloadListener2 listener) {
        // Only one listener is kept; a later call replaces the earlier one, and null stops notices
        // because each post checks for null.
        this.listener = listener;
    }


    /**
     * 处理服务器返回的授权结果，通过校验后调用createTask真正下载
     */
    private void applyXiaoyu(Xiaoyu xiaoyu, String lessonId) {
        // Any missing piece returns without writing a status or advancing the queue, leaving the
        // record as it was.
        if (xiaoyu == null) {
            return;
        }
        if (xiaoyu.getExtension() == null) {
            return;
        }
        if (TextUtils.isEmpty(xiaoyu.getStudent_password())) {
            return;
        }
        createTask(lessonId, xiaoyu.getStudent_password(), xiaoyu.getExtension().getAuthkey());
    }
}
