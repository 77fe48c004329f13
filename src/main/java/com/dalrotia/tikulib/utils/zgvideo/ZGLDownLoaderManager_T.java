/*
 * Downloads an HLS playback video (a playlist plus its ".ts" segments) into one folder per code,
 * keeps progress in two greenDAO tables, and reports each step through one shared listener. A call
 * to start runs its checks and then startInner. startInner either reports an already finished
 * video, resumes an unfinished one through resumeTask, or fetches the playlist, writes it to disk
 * and turns it into a local copy and a list of segment URLs with processBody. addNewVideo stores
 * these rows and queues the first segment, and addTask downloads one segment at a time, with each
 * success starting the next. The in-memory code lists and mDownloadInfoMap are shared by pause,
 * delete and the download callbacks, and the listener must be set before start will run.
 */
package com.dalrotia.tikulib.utils.zgvideo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLDownLoaderBean;
import com.pelvavex.live.bean.ZGLDownLoaderFileBean;
import com.pelvavex.live.bean.ZGLDownloadStatusEnum;
import com.pelvavex.live.bean.ZGLPlayBackVideoBean;
import com.pelvavex.live.util.ZGLLogUtils;
import com.pelvavex.live.greendao.gen.DaoMaster;
import com.pelvavex.live.greendao.gen.DaoSession;
import com.pelvavex.live.greendao.gen.ZGLDownLoaderBeanDao;
import com.pelvavex.live.greendao.gen.ZGLDownLoaderFileBeanDao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils3;
import unnamed.DebugLog;
import unnamed.DownloadCallback2;
import unnamed.FileDownloader3;
import unnamed.StringValidator;
import unnamed.ThreadPoolUtils;

public class ZGLDownLoaderManager_T {
    public final static String TAG = ZGLDownLoaderManager_T.class.getSimpleName();

    /**
     * 本地播放名称
     */
    public static final String NAME_M3U8 = "local.m3u8";

    /**
     * greenDAO handles created once in initDB; mBeanDao keeps one row per code (status, progress,
     * folder) and mFileBeanDao keeps one row per segment URL of that code.
     */
    public DaoMaster.DevOpenHelper mHelper;
    public SQLiteDatabase db;
    public DaoMaster mDaoMaster;
    public DaoSession mDaoSession;
    public ZGLDownLoaderBeanDao mBeanDao;
    public ZGLDownLoaderFileBeanDao mFileBeanDao;

    /**
     * One listener shared by every code; start refuses to run while it is null.
     */
    public OnZGLProgressListener mOnTsProgressListener;
    /**
     * Codes whose segment chain is active. addTask adds the code, while pause and the last
     * segment's success remove it, and start returns early when the URL or md5 is already listed
     * here.
     */
    public List<String> mCurDownloadingList = new ArrayList<>();
    /**
     * Codes that are paused. addNewVideo skips queuing the first segment for these codes, and
     * onSuccess stops the chain for them, so a pause pressed during a segment takes effect after
     * that segment finishes.
     */
    public List<String> mCurPausedList = new ArrayList<>();
    public List<String> mCurWaitingList = new ArrayList<>();
    public List<String> mCurPreparedList = new ArrayList<>();

    /**
     * Ordered segment rows per code, filled by addNewVideo or resumeTask. onSuccess looks up the
     * finished segment's position in this list, so an entry must exist before any segment of that
     * code completes.
     */
    public Map<String, List<ZGLDownLoaderFileBean>> mDownloadInfoMap = new HashMap<>();
    /**
     * Root download folder, always ending in "/" after the constructor or downloadPath;
     * getDownloadPath appends the code and another "/".
     */
    public String mIntentDirPath;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public volatile static ZGLDownLoaderManager_T instance;

    public int mMaxDownloadNum = 1;
    public Context mContext;

    /**
     * The application context is stored, so the singleton never holds on to the caller's Activity.
     * The app-specific external "zgvideo" folder is preferred, with the internal files folder as
     * fallback; for example ".../files/zgvideo" becomes ".../files/zgvideo/" so codes can be
     * appended directly.
     */
    public ZGLDownLoaderManager_T(@NonNull Context context) {
        mContext = context.getApplicationContext();
        File downloadDir = TikuSdkUtil.getApplication().getExternalFilesDir("zgvideo");
        if (downloadDir != null) {
            mIntentDirPath = downloadDir.getAbsolutePath();
        } else {
            mIntentDirPath = new File(mContext.getFilesDir(), "zgvideo").getAbsolutePath();
        }
        if (!StringValidator.isEmpty(mIntentDirPath) && !mIntentDirPath.endsWith("/")) {
            mIntentDirPath = mIntentDirPath + "/";
        }

        initDB();
    }

    private Context getActivity() {
        return mContext;
    }

    /**
     * The context is only used on the first call; every later call returns that first instance,
     * whatever context it is given.
     */
    public static ZGLDownLoaderManager_T getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (ZGLDownLoaderManager_T.class) {
                if (instance == null) {
                    instance = new ZGLDownLoaderManager_T(context);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化数据库
     */
    private void initDB() {

        // Opens or creates the "tiku-lib-video-db" database. Write-ahead logging lets reads go on
        // while the pool thread in addNewVideo inserts segment rows.
        mHelper = new DaoMaster.DevOpenHelper(getActivity(), "tiku-lib-video-db", null);
        db = mHelper.getWritableDatabase();
        db.enableWriteAheadLogging();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
        mBeanDao = mDaoSession.getZGLDownLoaderBeanDao();
        mFileBeanDao = mDaoSession.getZGLDownLoaderFileBeanDao();
        // The root folder is created here with its result ignored; start still creates each
        // per-code folder itself and reports failure there.
        File dir = new File(mIntentDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }


    /**
     * 添加新的视频下载
     */
    private synchronized void addNewVideo(String roomName, String downloadUrl, ZGLPlayBackVideoBean videoBean) {
        Log.e(TAG, "add videoBean: mDownloadUrl" + downloadUrl);
        Log.e(TAG, "add videoBean: videoBean code" + videoBean.code);
        // An empty URL list (a playlist with no ".ts" line, or one that failed to parse) removes
        // any records for the code and reports failure, through the listener when set or otherwise
        // through a toast.
        if (StringValidator.isEmpty(videoBean.urls)) {
            Log.e(TAG, "addNewVideo 没有可下载资源 " + videoBean.code);
            delete(videoBean.code, null);
            if (mOnTsProgressListener != null) {
                mOnTsProgressListener.onFailed(videoBean.code, "当前没有可下载资源");
            } else {
                AppUtils3.showToast(mContext, "当前没有可下载资源");
            }
            return;
        }
        for (Object url : videoBean.urls) {
            Log.e(TAG, "add videoBean: videoBean url:" + url);
        }
        // insertOrReplace overwrites an earlier parent row with the same code. Its status is only
        // set to downloading later, when addTask runs.
        ZGLDownLoaderBean downLoaderBean = new ZGLDownLoaderBean();
        downLoaderBean.setCode(videoBean.code);
        downLoaderBean.setRoomName(roomName);
        downLoaderBean.setDownloadPath(getDownloadPath(videoBean.code));
        Log.e(TAG, "insertOrReplace downLoaderBean:" + downLoaderBean.toString());
        mBeanDao.insertOrReplace(downLoaderBean);

        // The runnable runs after addNewVideo has returned, so the manager's lock is not held
        // while segment rows are inserted; addTask takes that lock again on its own.
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < videoBean.urls.size(); i++) {
                    ZGLDownLoaderFileBean downLoaderFileBean = new ZGLDownLoaderFileBean();
                    downLoaderFileBean.setCode(videoBean.code);
                    downLoaderFileBean.setExtensionId(null);
                    downLoaderFileBean.setDownloadUrl(videoBean.urls.get(i));
                    Log.e(TAG, "insertOrReplace downLoaderFileBean:" + downLoaderFileBean.toString());
                    mFileBeanDao.insertOrReplace(downLoaderFileBean);
                }

                if (mDownloadInfoMap == null) {
                    mDownloadInfoMap = new HashMap<>();
                }
                // The rows read back become the map entry for the code. Only the first row is
                // handed to addTask here; each later segment is taken from a new query in
                // onSuccess.
                List<ZGLDownLoaderFileBean> downLoaderVideoFileBeans = mFileBeanDao.queryRaw("where CODE=?", videoBean.code);
                // A code paused while its playlist was still loading gets its rows stored but no
                // download started; a later start resumes it through resumeTask.
                if (!mCurPausedList.contains(videoBean.code)) {
                    addTask(videoBean.code, downLoaderVideoFileBeans.get(0));
                }
                mDownloadInfoMap.put(videoBean.code, downLoaderVideoFileBeans);
            }
        });
    }

    /**
     * 添加下载任务
     */
    private synchronized void addTask(@NonNull final String code, final ZGLDownLoaderFileBean fileBean) {
        // Leaving the paused set comes first so the onSuccess chain for this code is not stopped;
        // the downloading list never gets a duplicate.
        mCurPausedList.remove(code);
        if (!mCurDownloadingList.contains(code)) {
            mCurDownloadingList.add(code);
        }
        // Status 2 marks the parent row as downloading, so getStatusEnum reports it that way while
        // segments transfer.
        List<ZGLDownLoaderBean> resultList = mBeanDao.queryRaw("where code=? ", code);
        if (!StringValidator.isEmpty(resultList)) {
            ZGLDownLoaderBean downLoaderBean = resultList.get(0);
            //状态改为下载中
            downLoaderBean.setStatus(2);
            mBeanDao.update(downLoaderBean);
        }
        // Each segment is saved under its row's name inside the code folder. An empty file is
        // created first, and a failure to create it is only logged.
        String filePath = getDownloadPath(code) + fileBean.getName();
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The segment URL doubles as the request tag, which is what pause passes to
        // FileDownloader3.cancel to stop this transfer.
        FileDownloader3.init(TikuSdkUtil.getApplication())
                .setFilePath(filePath)
                //下载文件的完整url
                .setUrl(fileBean.getDownloadUrl())
                //requestCall标识，用于取消
                .setTag(fileBean.getDownloadUrl())
                //开始任务
                .start(new DownloadCallback2() {
                    @Override
                    public void onStart() {
                        DebugLog.e(TAG, "下载开始  ");
                        if (mOnTsProgressListener != null) {
                            mOnTsProgressListener.onStart(fileBean.getCode());
                        }
                    }

                    // When the row already says PAUSED, pause has run and the cancel shows up as a
                    // failure, so it is reported as a pause instead. pause then marks the code
                    // paused either way, and because pause also calls onPaused the listener can
                    // receive onPaused twice.
                    @Override
                    public void onFailed(String errMsg) {
                        Log.e(TAG, "下载失败 " + errMsg);
                        if (mOnTsProgressListener != null) {
                            if (getStatusEnum(fileBean.getCode()) == ZGLDownloadStatusEnum.PAUSED) {
                                mOnTsProgressListener.onPaused(fileBean.getCode());
                            } else {
                                mOnTsProgressListener.onFailed(fileBean.getCode(), "下载失败");
                            }
                        }
                        pause(code);
                    }

                    // A cancel leads to pause as well; repeating pause leaves the code lists
                    // unchanged, since both list updates check for the code first.
                    @Override
                    public void onCancel() {
                        Log.e(TAG, "下载取消 ");
                        pause(code);
                    }

                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                        DebugLog.e(TAG, "下载进度 " + progress + "," + total);
                    }

                    // Setting the segment's status to 1 is saved at once, so resumeTask and pause
                    // skip this segment from now on.
                    @Override
                    public void onSuccess(String file) {
                        DebugLog.e(TAG, "下载成功 " + file);

                        //更新本地文件数据状态为 已完成
                        fileBean.setStatus(1);
                        mFileBeanDao.update(fileBean);

                        // The position in the stored list decides completion: with 5 segments,
                        // index 4 finishes the video, while indexes 0 to 3 lead to the next
                        // segment.
                        int curPosition = mDownloadInfoMap.get(fileBean.getCode()).indexOf(fileBean);
                        boolean isCompleted = (curPosition == mDownloadInfoMap.get(fileBean.getCode()).size() - 1);
                        DebugLog.e(TAG, "totalCount " + mDownloadInfoMap.get(fileBean.getCode()).size() + ", curPosition " + curPosition);

                        if (isCompleted) {
                            Log.e(TAG, fileBean.getCode() + " 全部下载完成");
                            //下载完成，从下载队列删除该项目
                            if (mCurDownloadingList != null && mCurDownloadingList.size() > 0) {
                                mCurDownloadingList.remove(fileBean.getCode());
                            }
                            if (mOnTsProgressListener != null) {
                                mOnTsProgressListener.onSuccess(fileBean.getCode());
                            }
                            List<ZGLDownLoaderBean> list = mBeanDao.queryRaw("where code=?", fileBean.getCode());
                            if (list != null && list.size() != 0) {
                                ZGLDownLoaderBean bean = list.get(0);
                                bean.setStatus(1);
                                bean.setProgress("100");
                                mBeanDao.update(bean);
                            }
                        } else {
                            List<ZGLDownLoaderBean> list = mBeanDao.queryRaw("where code=?", fileBean.getCode());
                            // Progress counts segments before the one just finished, as a
                            // percentage with two decimals. With 4 segments, finishing index 0
                            // gives "0.00" and finishing index 2 gives "50.00".
                            String progress = String.format(Locale.US, "%1.2f", ((float) (curPosition) / (float) mDownloadInfoMap.get(fileBean.getCode()).size()) * 100);
                            if (list != null && list.size() != 0) {
                                ZGLDownLoaderBean bean = list.get(0);
                                // Progress never goes backwards: if the stored value is larger,
                                // for example "50.0" against a new "25.00", the stored value is
                                // kept. Parsing and formatting again then turns "25.00" into
                                // "25.0".
                                if (!TextUtils.isEmpty(progress) && !TextUtils.isEmpty(bean.getProgress()) && (Float.parseFloat(progress) < Float.parseFloat(bean.getProgress()))) {
                                    progress = bean.getProgress();
                                }
                                progress = String.valueOf(Math.abs(Float.parseFloat(progress)));
                                bean.setProgress(progress);
                                mBeanDao.update(bean);
                                DebugLog.e(TAG, "下载进度 " + progress);
                            }
                            if (mCurPausedList.contains(fileBean.getCode())) { //此处再次判断下载暂停,不然在下载ts文件的过程中点击暂停会导致暂停下载后会继续下载下一个ts文件
                                return;
                            }
                            // The next segment is taken from a new query at curPosition + 1, so
                            // the query order has to match the order of the stored list. Starting
                            // it from this callback keeps one segment per code in flight at any
                            // time.
                            List<ZGLDownLoaderFileBean> fileBeans = mFileBeanDao.queryRaw("where code=?", fileBean.getCode());
                            if (fileBeans != null && fileBeans.size() > 0 && curPosition < fileBeans.size() - 1) {
                                ZGLDownLoaderFileBean fileBean1 = fileBeans.get(curPosition + 1);
                                addTask(fileBean.getCode(), fileBean1);
                            }
                            // Progress is reported only after the next segment has been queued,
                            // using the same rounded value that was stored in the row.
                            if (mOnTsProgressListener != null) {
                                mOnTsProgressListener.onProgress(fileBean.getCode(), String.valueOf(Math.abs(Float.parseFloat(progress))));
                            }
                        }
                    }
                });
    }


    /**
     * 暂停下载，下载中或者等待下载的可以进行暂停操作
     */
    public synchronized void pause(@NonNull String code) {
        // Empty codes are ignored. Otherwise the code is marked paused in memory before any
        // database work, so a running onSuccess stops chaining even if the queries below fail.
        if (TextUtils.isEmpty(code)) return;

        if (!mCurPausedList.contains(code)) {
            mCurPausedList.add(code);
        }
        mCurDownloadingList.remove(code);

        if (mOnTsProgressListener != null) {
            mOnTsProgressListener.onPaused(code);
        }
        try {
            List<ZGLDownLoaderFileBean> fileBeans = mFileBeanDao.queryRaw("where code=? ", code);
            List<ZGLDownLoaderBean> downloadingResultList = mBeanDao.queryRaw("where code=? ", code);
            // A row that is already completed keeps its status, so pausing a finished video does
            // not turn it back into paused.
            if (!StringValidator.isEmpty(downloadingResultList)) {
                ZGLDownLoaderBean downLoaderBean = downloadingResultList.get(0);
                if (!downLoaderBean.isDownloaded()) {
                    //状态改为暂停
                    downLoaderBean.setStatus(3);
                }
                mBeanDao.update(downLoaderBean);
            }
            if (!StringValidator.isEmpty(fileBeans)) {
                // The transfer to cancel is the first segment still at status 0. When every
                // segment is done, index 0 stays and that URL's tag is cancelled.
                int curPosition = 0;
                for (int i = 0; i < fileBeans.size(); i++) {
                    if (fileBeans.get(i).getStatus() == 0) {
                        curPosition = i;
                        break;
                    }
                }
                Log.e(TAG, "暂停 ============= " + curPosition);
                FileDownloader3.cancel(fileBeans.get(curPosition).getDownloadUrl());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * 将所有下载中的状态重置为暂停
     */
    public void resetStatusOfDownloading2Paused() {
        // Only the stored status changes, from downloading to 3 (paused); the in-memory lists and
        // any running transfer are left as they are.
        List<ZGLDownLoaderBean> list = mBeanDao.loadAll();
        if (list != null && list.size() > 0) {
            for (ZGLDownLoaderBean bean : list) {
                if (bean.isDownloading()) {
                    bean.setStatus(3);
                    mBeanDao.update(bean);
                }
            }
        }
    }

    /**
     * 设置最大下载数
     */
    public ZGLDownLoaderManager_T maxNum(int max) {
        // Values of zero or below are ignored; returning this allows chained setup calls.
        if (max > 0) {
            mMaxDownloadNum = max;
        }
        return this;
    }

    /**
     * 开始下载
     *
     * @param downloadUrl     下载的文件的url
     */
    public void start(@NonNull String downloadUrl, String md5) {

        // The md5 is used as the code too, so both the folder name and the database key are the
        // md5.
        start(downloadUrl,md5,md5);
    }

    /**
     * Last URL passed to startInner. It is shared by all codes and read by the playlist callbacks
     * and by resumeTask, so a newer start replaces the value an older one relies on.
     */
    public String mDownloadUrl;

    /**
     * Checks run in order: context, code, listener, folder, already downloading, network. The
     * folder failure is reported with the download URL in the code argument of onFailed.
     */
    private void start(@NonNull String downloadUrl, @NonNull String code, String md5) {

        Log.e(TAG, "调用 start 方法");
        if (getActivity() == null) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            AppUtils3.showToast(getActivity(), "请设置房间口令");
            return;
        }
        if (mOnTsProgressListener == null) {
            AppUtils3.showToast(getActivity(), "请设置回调监听");
            return;
        }
        String filePath = getDownloadPath(code);
        File dir = new File(filePath);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                //提示需要外部存储的读取权限
                if (mOnTsProgressListener != null) {
                    mOnTsProgressListener.onFailed(downloadUrl, "下载目录创建失败，请检查SD卡读取权限");
                }
                return;
            }
        }

        //如果此任务正在下载，则直接返回
        if (mCurDownloadingList.contains(downloadUrl) || mCurDownloadingList.contains(md5)) {
            Log.e(TAG, "is has downloading");
            return;
        }
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            AppUtils3.showToast(getActivity(), R.string.net_off);
            return;
        }
        startInner(downloadUrl, code, md5);
    }

    /**
     * 获取下载后的文件目录
     */
    private String getDownloadPath(String code) {
        return mIntentDirPath + code + "/";
    }

    /**
     * 文件存储名
     */
    private static final String M3U8_FILE_NAME = "index.m3u8";

    private void startInner(@NonNull String downloadUrl, @NonNull String code, String md5) {
        Log.e(TAG, "调用 startInner 方法");
        //准备下载
        if (mOnTsProgressListener != null) {
            // onPrepared fires before the database is checked, so a video that is already finished
            // gets onPrepared followed at once by onSuccess.
            mOnTsProgressListener.onPrepared(code);
        }

        List<ZGLDownLoaderBean> list = mBeanDao.loadAll();
        if (list != null && list.size() != 0) {
            for (ZGLDownLoaderBean bean : list) {
                if (code.equals(bean.getCode())) {
                    if (bean.isDownloaded()) {
                        Log.e(TAG, "DB存储为下载完成");
                        // A finished row whose local.m3u8 still exists is reported as a success
                        // with no network request.
                        if (bean.isLocalM3u8Exist()) {
                            Log.e(TAG, "SD卡存在此口令文件");
                            //存在标注下载完成标签
                            if (mOnTsProgressListener != null) {
                                mOnTsProgressListener.onSuccess(code);
                            }
                            return;
                        } else {
                            // Records say finished but the files are gone. Records under both keys
                            // are deleted, and both keys are removed from the paused list because
                            // delete leaves them there and addNewVideo would otherwise never queue
                            // the first segment. The second pass through start then finds no row
                            // and downloads from scratch.
                            Log.e(TAG, "SD卡不存在此口令文件");
                            //不存在删除item
                            delete(code, null);
                            delete(md5, null);
                            synchronized (this) {
                                mCurPausedList.remove(code);
                                mCurPausedList.remove(md5);
                            }
                            start(downloadUrl, code, md5);
                            return;
                        }
                    } else {
                        Log.e(TAG, "DB存储为未下载完成");
                        //重新启动下载，搜寻未下载完成的ts文件进行重新下载
                        this.mDownloadUrl = downloadUrl;
                        resumeTask(code, md5);
                        return;
                    }
                }
            }
        }
        this.mDownloadUrl = downloadUrl;
        // New code: the server playlist is saved as index.m3u8 in the code folder before the
        // request, and a failure to create that file is reported.
        String path = getDownloadPath(code) + M3U8_FILE_NAME;
        File serverFile = new File(path);
        if (!serverFile.exists()) {
            try {
                //如果文件 Index.m3u8文件不存在就创建
                serverFile.createNewFile();
            } catch (Exception e) {
                Log.e(TAG, "serverFile createNewFile Exception: " + e.toString());
                if (mOnTsProgressListener != null) {
                    mOnTsProgressListener.onFailed(downloadUrl, "下载文件夹创建失败，请检查SD卡读取权限");
                }
                return;
            }
        }
        ZGLRetrofitManager.getInstance(getActivity())
                .getPlaybackInfoFile(this.mDownloadUrl)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // For a response with no body, the write throws inside its try and returns
                        // false, which goes down the "save failed" path.
                        boolean writtenSuccess = writeResponseBodyToDisk(serverFile, response.body());
                        if (writtenSuccess) {
                            Log.e(TAG, "index.m3u8 保存成功");
                            ZGLPlayBackVideoBean videoBean = processBody(serverFile, code);
                            // The room name stored for every video is this fixed literal.
                            addNewVideo("房间名称", mDownloadUrl, videoBean);
                        } else {
                            Log.e(TAG, "index.m3u8 保存失败");
                            if (mOnTsProgressListener != null) {
                                mOnTsProgressListener.onFailed(mDownloadUrl, "文件保存失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (mOnTsProgressListener != null) {
                            mOnTsProgressListener.onFailed(mDownloadUrl, "接口请求失败");
                        }
                    }
                });
    }


    /**
     * 写入M3U8文件
     */
    private boolean writeResponseBodyToDisk(File targetFile, ResponseBody body) {
        // Copies the body in 4 KB chunks. contentLength can be -1 when unknown, but it is only
        // logged. A close failure in the finally block returns false, and that return replaces an
        // earlier true.
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            byte[] fileReader = new byte[4096];

            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            fileOutputStream = new FileOutputStream(targetFile);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                fileOutputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;
                ZGLLogUtils.e("", "file download: " + fileSizeDownloaded + " of " + fileSize);
            }

            fileOutputStream.flush();

            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                return false;
            }
        }
    }


    /**
     * 处理已保存了Index.m3u8文件的Response
     */
    private ZGLPlayBackVideoBean processBody(File file, String code) {
        ZGLPlayBackVideoBean videoBean = new ZGLPlayBackVideoBean();
        videoBean.code = code;
        List<String> urls = new ArrayList<>();
        BufferedReader bufferedReader = null;
        OutputStreamWriter outputStreamWriter = null;
        FileOutputStream fileOutputStream = null;
        try {
            // The old local copy is deleted first so the rewrite starts from an empty file.
            File localM3u8File = new File(file.getParentFile(), NAME_M3U8);
            if (localM3u8File.exists()) {
                localM3u8File.delete();
            }
            localM3u8File.createNewFile();
            fileOutputStream = new FileOutputStream(localM3u8File);
            outputStreamWriter = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8);
            bufferedReader = new BufferedReader(new FileReader(file));
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                if (!StringValidator.isEmpty(str) && str.contains(".ts")) {
                    urls.add(str);
                    //本地播放列表只保留ts文件名
                    if (str.endsWith("ts") && str.contains("/")) {
                        str = str.substring(str.lastIndexOf("/") + 1);
                    }
                    outputStreamWriter.write(str + "\n");
                } else {
                    outputStreamWriter.write(str + "\n");
                }
                outputStreamWriter.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStreamWriter != null) {
                try {
                    outputStreamWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        videoBean.urls = urls;
        return videoBean;
    }

    /**
     * 设置监听
     */
    public ZGLDownLoaderManager_T listener(OnZGLProgressListener listener) {
        // Replaces the one shared listener, so callbacks for every code go to the listener set
        // last.
        this.mOnTsProgressListener = listener;
        return this;
    }


    /**
     * Events for a download. onFailed from start and startInner can receive the download URL
     * instead of the code as its first argument.
     */
    public interface OnZGLProgressListener {

        void onStart(String code);

        void onPrepared(String code);

        /**
         * progress 为字符串格式，（不带%），要自己格式化拼接%
         */
        void onProgress(String code, String progress);

        void onSuccess(String code);

        void onPaused(String code);

        void onFailed(String code, String msg);
    }

    public OnZGLDeleteListener mOnZGLDeleteListener;

    public void setOnZGLDeleteListener(OnZGLDeleteListener mOnZGLDeleteListener) {
        this.mOnZGLDeleteListener = mOnZGLDeleteListener;
    }

    public interface OnZGLDeleteListener {
        void onDelete(String code, boolean success);
    }


    /**
     * 删除所有的下载
     */
    public void deleteAll(OnZGLDeleteListener deleteListener) {
        // Both tables are cleared with raw SQL, and the listener is told success whether or not
        // that SQL threw. The root folder itself is then removed on a pool thread, and start
        // recreates each code folder with mkdirs.
        try {
            mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_BEAN");
            mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_FILE_BEAN");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (deleteListener != null) {
            deleteListener.onDelete("", true);
        }

        try {
            File file = new File(mIntentDirPath);
            if (file.exists()) {
                ThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        deleteDir(file);
                        Log.e(TAG, "删除SD卡全部内容成功");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing the DAO tables again and the session cache stops cached entities from being
        // returned after the raw deletes. The in-memory code lists and the map are left as they
        // are.
        mBeanDao.deleteAll();
        mFileBeanDao.deleteAll();
        mDaoSession.clear();
    }

    /**
     * Depth-first delete that stops at the first child it cannot remove and returns false; plain
     * files go straight to delete.
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }

    /**
     * 根据 code 把对应的下载信息和已下载的文件删除
     */
    public void delete(@NonNull String code, OnZGLDeleteListener deleteListener) {
        // pause runs first so the current segment request is cancelled; the rows are read before
        // deletion to get the folder path. The code stays in the paused list afterwards.
        if (TextUtils.isEmpty(code)) return;
        pause(code);
        List<ZGLDownLoaderBean> list = mBeanDao.queryRaw("where code=? ", code);

        try {
            // The listener is told the delete succeeded whether or not these statements threw.
            mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_BEAN where CODE=? ", new String[]{code});
            mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_FILE_BEAN where CODE=? ", new String[]{code});
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (deleteListener != null) {
            deleteListener.onDelete(code, true);
        }
        if (list != null && list.size() > 0) {
            for (ZGLDownLoaderBean bean : list) {
                mBeanDao.delete(bean);
            }
        }
        try {
            // With no parent row, get(0) throws and is caught, so no files are removed in that
            // case.
            ZGLDownLoaderBean videoBean = list.get(0);
            File file = new File(videoBean.getDownloadPath());
            if (file.exists()) {
                // Moved aside first, so a start of the same code right after gets a folder that
                // the background delete does not touch.
                File trash = new File(file.getPath() + ".deleted" + System.currentTimeMillis());
                // If the rename fails, the original folder is deleted where it is, on the pool
                // thread.
                File dir = file.renameTo(trash) ? trash : file;
                ThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        deleteDir(dir);
                        Log.e(TAG, "删除SD卡内容成功: " + code);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears cached entities so later queries read the tables after the raw deletes.
        mDaoSession.clear();
    }

    private void resumeTask(@NonNull String code, String md5) {
        // The rows become the map entry, and the first segment at status 0 is resumed; for
        // example, statuses [1,1,0,0] resume at index 2. With none left (-1), the video is
        // reported and stored as finished.
        List<ZGLDownLoaderFileBean> fileBeans = mFileBeanDao.queryRaw("where code=? ", code);
        if (!StringValidator.isEmpty(fileBeans)) {
            mDownloadInfoMap.put(code, fileBeans);
            int curPosition = -1;
            for (int i = 0; i < fileBeans.size(); i++) {
                if (fileBeans.get(i).getStatus() == 0) {
                    curPosition = i;
                    break;
                }
            }
            //全部下载完成
            if (curPosition == -1) {
                Log.e(TAG, "resumeTask " + code + " 已下载完成");
                if (mOnTsProgressListener != null) {
                    mOnTsProgressListener.onSuccess(code);
                }
                //更新数据库表中对应状态为已下载完成
                List<ZGLDownLoaderBean> list = mBeanDao.queryRaw("where code=?", code);
                if (list != null && list.size() != 0) {
                    ZGLDownLoaderBean bean = list.get(0);
                    bean.setStatus(1);
                    bean.setProgress("100");
                    mBeanDao.update(bean);
                }
            } else {
                addTask(code, fileBeans.get(curPosition));
            }
        } else {
            //此code以前存在，但是Cache目录被清除，应该在beans中存在，filebeans不存在，此时删除beans记录，同时尝试重新下载
            //删除beans中的数据
            mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_BEAN where CODE=? ", new String[]{code});
            mDaoSession.clear();
            mBeanDao.detachAll();

            start(mDownloadUrl, code);
        }
    }

    /**
     * 获取下载m3u8文件路径
     */
    public String getDownloadFilePath(String code) {
        // Path of local.m3u8 for a code, whether or not it exists yet.
        return getDownloadPath(code) + NAME_M3U8;
    }

    /**
     * 根据code获取下载进度
     */
    public String getProgress(@NonNull String code) {
        // Returns the stored string, for example "25.0" or "100", or "0" when there is no row for
        // the code.
        List<ZGLDownLoaderBean> list = mBeanDao.queryRaw("where code=? ", code);
        if (list != null && list.size() > 0) {
            ZGLDownLoaderBean bean = list.get(0);
            return bean.getProgress();
        }
        return "0";
    }

    /**
     * 已下载的文件大小
     */
    public long getSize(@NonNull String code) {
        String size = getSize(code, false);
        return Long.parseLong(size);
    }

    /**
     * 已下载的文件大小，目前固定返回空字符串
     */
    public String getSize(@NonNull String code, boolean isFormated) {
        return "";
    }

    /**
     * 根据code获取状态
     *
     * @return {@link ZGLDownloadStatusEnum}
     */
    public ZGLDownloadStatusEnum getStatusEnum(@NonNull String code) {
        // Returns NOT when there is no row. A finished row whose local.m3u8 is missing is deleted
        // here as a side effect and also reported as NOT, so each is* check below can remove
        // records.
        ZGLDownloadStatusEnum status = ZGLDownloadStatusEnum.NOT;
        List<ZGLDownLoaderBean> list = mBeanDao.queryRaw("where code=? ", code);
        if (!StringValidator.isEmpty(list)) {
            ZGLDownLoaderBean downLoaderVideoBean = list.get(0);
            status = downLoaderVideoBean.getStatusEnum();
            if (status == ZGLDownloadStatusEnum.DOWNLOADED && !downLoaderVideoBean.isLocalM3u8Exist()) {
                //数据库存储完成状态，但是在SD卡中不存在对应文件，说明SD卡中的文件已被清除
                delete(code, null);
                status = ZGLDownloadStatusEnum.NOT;
            }
        }
        return status;
    }

    /**
     * 是否下载完成
     */
    public boolean isDownloaded(@NonNull String code) {
        return ZGLDownloadStatusEnum.DOWNLOADED == getStatusEnum(code);
    }

    /**
     * 是否正在下载
     */
    public boolean isDownloading(@NonNull String code) {
        return ZGLDownloadStatusEnum.DOWNLOADING == getStatusEnum(code);
    }

    /**
     * 暂停状态
     */
    public boolean isPaused(@NonNull String code) {
        return ZGLDownloadStatusEnum.PAUSED == getStatusEnum(code);
    }

    /**
     * 下载状态是否为 未下载
     */
    public boolean isDownloadNot(String code) {
        return ZGLDownloadStatusEnum.NOT == getStatusEnum(code);
    }

    /**
     * 按照 code 获取原始数据
     */
    public ZGLDownLoaderBean getBean(@NonNull String code) {
        // Returns null when there is no row or the query throws.
        try {
            List<ZGLDownLoaderBean> list = mBeanDao.queryRaw("where CODE=? ", code);
            if (list != null && list.size() != 0) {
                return list.get(0);
            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 获取所有的下载
     */
    public List<ZGLDownLoaderBean> getAll() {
        return mBeanDao.loadAll();
    }

    /**
     * 更改下载位置
     */
    public ZGLDownLoaderManager_T downloadPath(String dirName) {
        // Empty names are ignored and a trailing "/" is added, so "/sdcard/v" becomes
        // "/sdcard/v/". Only later getDownloadPath calls use the new root: existing rows keep
        // their stored folder, and the folder is not created here.
        if (TextUtils.isEmpty(dirName)) return this;

        if (!dirName.endsWith("/")) {
            mIntentDirPath = dirName + "/";
        } else {
            mIntentDirPath = dirName;
        }
        Log.e(TAG, "mIntentDirPath : " + mIntentDirPath);
        return this;
    }

}
