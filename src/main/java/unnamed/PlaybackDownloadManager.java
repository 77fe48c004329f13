/*
 * Downloads recorded class playback videos segment by segment and tracks them in a local database
 * so they can be played offline. A download first fetches a remote playlist for the code and saves
 * it as index.m3u8. It rewrites that playlist into local.m3u8 with bare segment file names, then
 * records one video row and one file row per segment. Segments are fetched in a chain: each
 * success marks its row saved, stores a percentage and starts the next row, and the last one sets
 * the video to downloaded. The downloading and paused lists, the per-code map of file rows and the
 * database status columns are shared by start, pause and delete, and the status queries read the
 * database. setListener must be called before a download can start.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.dalrotia.onlinesdk.db.ZGLDownLoaderVideoBeanDao;
import com.dalrotia.onlinesdk.db.ZGLDownLoaderVideoFileBeanDao;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLDownloadStatusEnum;
import com.pelvavex.live.bean.ZGLPlayBackVideoBean;
import com.pelvavex.live.util.ZGLLogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回放下载管理器。
 */
public class PlaybackDownloadManager {
    /**
     * 回调接口
     */
    public interface DownloadCallback {

        /**
         * Called when every segment of the code has been saved, when resume finds nothing left to
         * fetch, or when the database already shows it complete and its local files still exist.
         */
        void onSuccess(String code);

        /**
         * 即将开始下载（从网络获取回放信息）
         *
         * @param code
         */
        void onPrepared(String code);

        /**
         * Receives a readable reason in Chinese; used for folder, playlist, request and segment
         * failures, and when the playlist lists no segments.
         */
        void onFailed(String code, String error);

        /**
         * Called by pause, and when a segment fails while the stored status is paused.
         */
        void onPaused(String code);

        /**
         * progress is a percentage string such as "33.33", sent after each segment except the
         * last, which is reported through onSuccess instead.
         */
        void onProgress(String code, String progress);

        /**
         * Sent when the downloader reports that a segment has started, so it arrives once per
         * segment rather than once per video.
         */
        void onStart(String code);

    }

    /**
     * 删除监听
     */
    public interface OnDeleteListener {
        /**
         * 删除完成
         */
        void onDelete(String code, boolean success);
    }

    /**
     * Name of the rewritten playlist in each code's folder; its segment lines hold only file
     * names, so they resolve against that folder.
     */
    public static final String LOCAL_PLAYLIST_NAME = "local.m3u8";
    public static final String TAG = "be0";
    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the published
     * instance visible to other threads.
     */
    public static volatile PlaybackDownloadManager instance;
    /**
     * Holds the application context, so the singleton does not keep a caller's Activity alive.
     */
    public Context context;
    public OnDeleteListener deleteListener;
    /**
     * Codes with a download in progress; downloadFile adds the code, and completion, failure,
     * pause and delete remove it. startDownloadInternal checks both the URL and the room code
     * against it.
     */
    public List<String> curDownloadingList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Codes the user paused; addVideoBean does not start the first segment for a code found here,
     * and each start clears the mark.
     */
    public List<String> pausedList = Collections.synchronizedList(new ArrayList<>());
    public List<String> waitingList = new ArrayList<>();
    public List<String> finishedList = new ArrayList<>();
    public DownloadCallback listener;
    public DaoMaster2.DevOpenHelper dbHelper;
    public SQLiteDatabase database;
    public DaoMaster2 daoMaster;
    public DaoSession3 daoSession;
    public ZGLDownLoaderVideoBeanDao videoBeanDao;
    public ZGLDownLoaderVideoFileBeanDao videoFileBeanDao;
    public String baseDirPath;
    /**
     * Segment rows per code, in database order. The position of a finished segment in this list
     * decides its progress value and whether it was the last one. The map is filled by
     * addVideoBean and resumeDownload.
     */
    public Map<String, List<ZGLDownLoaderVideoFileBean>> fileBeansByCode = new HashMap<>();
    public int threadCount = 1;
    /**
     * Holds the playlist token just before the request. The callback reads it when the response
     * arrives, so a start for another code in between replaces it.
     */
    public String roomName;

    public PlaybackDownloadManager(Context context) {
        this.context = context.getApplicationContext();
        // Prefers the app-specific external folder named by the SDK config, and falls back to the
        // same name under internal storage when getExternalFilesDir returns null because external
        // storage is unavailable.
        File externalFilesDir = OnlineClassSDK.instance.getContext().getExternalFilesDir(OnlineClassSDK.instance.getConfig().getDirectoryName());
        if (externalFilesDir != null) {
            baseDirPath = externalFilesDir.getAbsolutePath();
        } else {
            baseDirPath = new File(this.context.getFilesDir(), OnlineClassSDK.instance.getConfig().getDirectoryName()).getAbsolutePath();
        }
        // Ensures a trailing slash so getDirPath can append the code directly, e.g. ".../videos"
        // becomes ".../videos/".
        if(!StringValidator.isEmpty((Object) baseDirPath)){
            if(!baseDirPath.endsWith("/")){
                baseDirPath=baseDirPath+"/";
            }
        }
        // Runs after baseDirPath is set, because initDatabase also creates that directory.
        initDatabase();
    }

    /**
     * 设置下载路径，可不调用
     */
    public PlaybackDownloadManager setDirPath(String dirPath) {
        // An empty or null path keeps the current base directory.
        if (TextUtils.isEmpty(dirPath)) {
            return this;
        }
        // Only folders built afterwards use the new base; the directory is not created here, and
        // existing rows keep the paths they stored.
        this.baseDirPath = dirPath.endsWith("/") ? dirPath : dirPath + "/";
        writeLog(TAG, "mIntentDirPath : " + baseDirPath);
        return this;
    }

    /**
     * 设置回调监听 必须调用
     */

    public PlaybackDownloadManager setListener(DownloadCallback listener) {
        // Single listener slot; startDownloadInternal refuses to start while it is null, and every
        // later step reports through it.
        this.listener = listener;
        return this;
    }

    public PlaybackDownloadManager setThreadCount(int threadCount) {
        // Zero or negative values are ignored, which keeps the previous count (1 by default).
        if (threadCount > 0) {
            this.threadCount = threadCount;
        }
        return this;
    }


    private void initDatabase() {
        // Opens or creates the SQLite file named here; the DAOs below all share this one session.
        dbHelper = new DaoMaster2.DevOpenHelper(getContext(), "online-class-video-db", null);
        database = dbHelper.getWritableDatabase();
        // Write-ahead logging lets reads on one thread proceed while the pool thread in
        // addVideoBean inserts rows.
        database.enableWriteAheadLogging();
        daoMaster = new DaoMaster2(database);
        daoSession = daoMaster.newSession();
        videoBeanDao = daoSession.getZGLDownLoaderVideoBeanDao();
        videoFileBeanDao = daoSession.getZGLDownLoaderVideoFileBeanDao();
        //不管是否调用初始化,默认创建本地文件路径
        File dir = new File(baseDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }


    /**
     * Each code gets its own folder under the base, e.g. base "/x/" and code "abc" give "/x/abc/";
     * index.m3u8, local.m3u8 and the segments live there.
     */
    private String getDirPath(String code) {
        return baseDirPath + code + "/";
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static PlaybackDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PlaybackDownloadManager.class) {
                if (instance == null) {
                    instance = new PlaybackDownloadManager(context);
                }
            }
        }
        return instance;
    }

    private Context getContext() {
        return context;
    }

    /**
     * 判断某一个课程的下载情况
     *
     * @param code 课程code，唯一值
     * @return
     */
    public ZGLDownloadStatusEnum getDownloadStatus(@NonNull String code) {
        // Starts as NOT, which is returned when no row exists for the code.
        ZGLDownloadStatusEnum zoomStatus = ZGLDownloadStatusEnum.NOT;
        //检查该视频是否下载完成
        List<ZGLDownLoaderVideoBean> downLoaderVideoBeans = videoBeanDao.queryRaw("where code=? ", code);
        if (StringValidator.isEmpty(downLoaderVideoBeans)) {
            return zoomStatus;
        } else {
            ZGLDownLoaderVideoBean downLoaderVideoBean = downLoaderVideoBeans.get(0);
            // Only the first matching row is read.
            zoomStatus = downLoaderVideoBean.getDownloadStatus();
            // A DOWNLOADED row whose local files are gone is deleted along with its segment
            // records. This getter can therefore change stored state, and the next call reports
            // NOT.
            if (zoomStatus == ZGLDownloadStatusEnum.DOWNLOADED) {
                //DB存在，并不代表SDK卡文件真实存在
                if (!downLoaderVideoBean.isLocalFileExists()) {
                    deleteByCode(code, null);
                    zoomStatus = ZGLDownloadStatusEnum.NOT;
                }
            }
            return zoomStatus;
        }
    }


    /**
     * 判断是否已下载完成，下载完成，直接返回
     *
     * @param code 课程code，唯一值
     * @return
     */
    public boolean isDownloaded(@NonNull String code) {
        // Goes through getDownloadStatus, so this check may also clear a stale completed record;
        // isNotDownloaded below behaves the same way.
        return ZGLDownloadStatusEnum.DOWNLOADED == getDownloadStatus(code);
    }

    /**
     * 是否没有下载
     *
     * @param code
     * @return true 没有下载
     */
    public boolean isNotDownloaded(String code) {
        return ZGLDownloadStatusEnum.NOT == getDownloadStatus(code);
    }

    /**
     * 获取本地m3u8地址
     *
     * @return
     */
    public String getLocalPlaylistPath(String code) {
        // Built from the current base directory; the file is not checked for existence.
        return getDirPath(code) + LOCAL_PLAYLIST_NAME;
    }

    /**
     * 获取某一个课程的下载进度百分比
     *
     * @param code 课程code，唯一值
     * @return
     */
    public String getProgress(@NonNull String code) {
        // Returns the stored percentage string of the first matching row, or "0" when the code has
        // no row.
        List<ZGLDownLoaderVideoBean> downLoaderVideoBeans = videoBeanDao.queryRaw("where code=? ", code);

        if (downLoaderVideoBeans != null && downLoaderVideoBeans.size() > 0) {
            String progress = downLoaderVideoBeans.get(0).getProgress();
            return progress;
        }
        return "0";
    }

    /**
     * 获取某一个课程的下载文件大小
     *
     * @param code
     * @return
     */
    public long getFileSize(@NonNull String code) {
        // Parses the unitless text from getFileSizeText, so it is meant for codes whose row and
        // folder exist; otherwise that text is empty and Long.parseLong throws
        // NumberFormatException.
        return Long.parseLong(getFileSizeText(code, false));
    }

    /**
     * 获取某一个课程的下载文件大小
     * String类型
     *
     * @param code
     * @return
     */
    public String getFileSizeText(@NonNull String code, boolean unit) {
        // Measures the folder recorded in the row's path on disk instead of using a stored size.
        // With unit false the result is raw bytes as a decimal string; with unit true it is a
        // formatted size.
        List<ZGLDownLoaderVideoBean> downLoaderVideoBeans = videoBeanDao.queryRaw("where code=? ", code);
        if (!StringValidator.isEmpty(downLoaderVideoBeans)) {
            ZGLDownLoaderVideoBean downLoaderVideoBean = downLoaderVideoBeans.get(0);
            File file = new File(downLoaderVideoBean.getPath());
            if (file.exists()) {
                long value = LessonFileUtils.calculateFolderSize(file.getAbsolutePath());
                if (!unit) {
                    return String.valueOf(value);
                }
                //查询文件大小单位
                return AppUtil.formatFileSize(value);
            }
        }
        // Empty string when there is no row or the recorded path no longer exists.
        return "";
    }

    public ZGLDownLoaderVideoBean getVideoBean(@NonNull String code) {
        try {
            // Any query exception is swallowed and reported as null, the same result as no match.
            List<ZGLDownLoaderVideoBean> downLoaderVideoBeans = videoBeanDao.queryRaw("where CODE=? ", code);
            if (downLoaderVideoBeans == null || downLoaderVideoBeans.size() == 0) {
                return null;
            } else {
                return downLoaderVideoBeans.get(0);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 判断某一个课程是否正在下载
     *
     * @param code 课程code，唯一值
     * @return
     */
    public boolean isDownloading(@NonNull String code) {
        // Reads the stored status through getDownloadStatus, not the in-memory downloading list.
        return ZGLDownloadStatusEnum.DOWNLOADING == getDownloadStatus(code);
    }

    /**
     * 判断某一个课程是否暂停
     *
     * @param code
     * @return
     */
    public boolean isPaused(@NonNull String code) {
        return ZGLDownloadStatusEnum.PAUSED == getDownloadStatus(code);
    }

    /**
     * 开始下载
     *
     * @param mDownloadUrl 打开视频的口令
     * @param code         课程code，唯一值
     */
    public void startDownload(@NonNull String mDownloadUrl, String code) {
        // The code also serves as the room code, so the duplicate checks and cleanup in the inner
        // methods use the same value twice.
        startDownloadInternal(mDownloadUrl, code, code);
    }

    private void startDownloadInternal(@NonNull String mDownloadUrl, @NonNull String code, String roomCode) {
        writeLog(TAG, "调用 start 方法");
        // Without a context no toast can be shown, so the call just returns.
        if (getContext() == null) {
            return;
        }

        // An empty code is rejected with a toast and no listener callback.
        if (TextUtils.isEmpty(code)) {
            AppUtils3.showToast(getContext(), "请设置房间口令");
            return;
        }

        // Without a listener the start aborts with a toast, since every later step reports through
        // it.
        if (listener == null) {
            AppUtils3.showToast(getContext(), "请设置回调监听");
            return;
        }

        // The code's folder must exist before startInner creates index.m3u8 in it; a mkdirs
        // failure is reported through onFailed.
        String localDirPath = getDirPath(code);
        File dir = new File(localDirPath);
        if (!dir.exists()) {
            boolean mkdirs = dir.mkdirs();
            if (!mkdirs) {
                if (listener != null) {
                    listener.onFailed(code, "下载目录创建失败，请检查SD卡读取权限");
                }
                return;
            }
        }

        // Clearing the paused mark first keeps a restart after a pause from being skipped by
        // addVideoBean's pause check.
        removePausedCode(code);
        // A second start for a code already in the downloading list is ignored without any
        // callback.
        if (curDownloadingList.contains(mDownloadUrl) || curDownloadingList.contains(roomCode)) {
            writeLog(TAG, "is has downloading");
            return;
        }

        // With no network there is only a toast, with no listener callback.
        if (!AppUtils3.isNetworkConnected(getContext())) {
            AppUtils3.showToastRes(getContext(), R.string.net_off);
            return;
        }

        startInner(mDownloadUrl, code, roomCode);
    }

    /**
     * 开始下载
     */
    private void startInner(@NonNull String mDownloadUrl, @NonNull String code, String roomCode) {
        writeLog(TAG, "调用 startInner 方法");
        //通知即将开始下载
        if (listener != null) {
            // Sent before the database is consulted, so it fires even when the code turns out to
            // be already complete.
            listener.onPrepared(code);
        }
        removePausedCode(code);
        //查看DB中是否已有该 code 的下载记录
        List<ZGLDownLoaderVideoBean> downLoaderVideoBeans = videoBeanDao.loadAll();
        if (downLoaderVideoBeans != null && downLoaderVideoBeans.size() != 0) {
            for (ZGLDownLoaderVideoBean downLoaderVideoBean : downLoaderVideoBeans) {
                if (code.equals(downLoaderVideoBean.getCode())) {
                    //查看DB中的下载情况
                    //SDK的DB显示为未下载完成,加入下载列表继续下载
                    if (!downLoaderVideoBean.isDownloaded()) {
                        writeLog(TAG, "DB存储为未下载完成");
                        // resumeDownload takes the code as its first argument, and that argument
                        // is what it queries file rows by.
                        resumeDownload(code, roomCode);
                    } else {
                        //SDK的DB显示为下载完成
                        writeLog(TAG, "DB存储为下载完成");
                        //该判断目的是处理SD卡意外缺失回放的逻辑（数据误删，意外情况）
                        if (downLoaderVideoBean.isLocalFileExists()) {
                            writeLog(TAG, "SD卡存在此口令文件");
                            if (listener != null) {
                                listener.onSuccess(code);
                                return;
                            }
                        } else {
                            writeLog(TAG, "SD卡不存在此口令文件");
                            //SD卡数据误操作了，清除之前的数据，下载即可
                            deleteByCode(code, null);
                            deleteByCode(roomCode, null);
                            startDownloadInternal(mDownloadUrl, code, roomCode);
                            return;
                        }
                    }
                    // A matching row always ends the start here; the playlist is fetched only when
                    // the code has no row.
                    return;
                }
            }
        }

        // The token is stored in the shared field, which the response callback reads later.
        roomName = mDownloadUrl;
        String localDirPath = getDirPath(code);
        //接口请求实现 index.m3u8 文件存放本地
        File serverFile = new File(localDirPath + "index.m3u8");
        // An existing index.m3u8 is reused and overwritten by saveResponseBody.
        if (!serverFile.exists()) {
            try {
                serverFile.createNewFile();
            } catch (Exception e) {
                writeLog(TAG, "serverFile createNewFile Exception: " + e.toString());
                if (listener != null) {
                    listener.onFailed(code, "下载文件夹创建失败，请检查SD卡读取权限");
                }
                return;
            }
        }
        // The request runs asynchronously through Retrofit's enqueue, so this method returns
        // before the playlist is saved.
        ZGLRetrofitManager.getInstance(getContext()).getPlaybackInfoFile(roomName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body makes saveResponseBody throw inside its try block, which it catches,
                // so it returns false and onFailed fires.
                boolean result = saveResponseBody(serverFile, response.body());
                if (result) {
                    writeLog(TAG, "index.m3u8 保存成功");
                    // buildPlaybackBean rewrites the playlist and collects the segment lines;
                    // addVideoBean then stores the rows and starts the first segment.
                    addVideoBean("房间名称", roomName, buildPlaybackBean(serverFile, code));
                } else {
                    writeLog(TAG, "index.m3u8 保存失败");
                    if (listener != null) {
                        listener.onFailed(code, "文件保存失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    // Network-level failures get a generic message; no files or rows are touched.
                    listener.onFailed(code, "接口请求失败");
                }
            }
        });
    }

    /**
     * 创建本地m3u8文件
     */
    private ZGLPlayBackVideoBean buildPlaybackBean(File file, String code) {
        // Copies index.m3u8 line by line into local.m3u8 beside it. Blank lines and lines without
        // ".ts" pass through unchanged. Segment lines are collected unchanged into urls, then
        // written with everything up to the last slash removed.
        ZGLPlayBackVideoBean zglPlayBackVideoBean = new ZGLPlayBackVideoBean();
        zglPlayBackVideoBean.code = code;
        List<String> ts_ls = new ArrayList<>();
            FileOutputStream stream = null;
            OutputStreamWriter writer = null;
            BufferedReader reader = null;
            try {
                File m3u8_local_file = new File(file.getParentFile(), LOCAL_PLAYLIST_NAME);
                // Any earlier local.m3u8 is replaced, not appended to.
                if (m3u8_local_file.exists()) {
                    m3u8_local_file.delete();
                }
                m3u8_local_file.createNewFile();
                String line;
                stream = new FileOutputStream(m3u8_local_file);
                writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8);
                reader = new BufferedReader(new FileReader(file));
                while ((line = reader.readLine()) != null) {
                    //拿到每一行有效数据
                    if (StringValidator.isEmpty((Object) line) || !line.contains(".ts")) {
                        writer.write(line + "\n");
                    } else {
                        ts_ls.add(line);
                        //本地处理时，需要将文件路径做处理
                        if (line.endsWith("ts") && line.contains("/")) {
                            int i = line.lastIndexOf("/");
                            line = line.substring(i + 1);
                        }
                        writer.write(line + "\n");
                    }
                    // Flushing after each line keeps what was written so far on disk if a later
                    // read fails.
                    writer.flush();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                // The writer is closed before its underlying stream, and the reader is closed
                // separately.
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        zglPlayBackVideoBean.urls = ts_ls;
        return zglPlayBackVideoBean;
    }

    /**
     * 下载文件存放到本地
     */
    private boolean saveResponseBody(File file, ResponseBody body) {
        // Streams the body into the file in 4 KB chunks, overwriting it. contentLength only feeds
        // the log and is -1 when the length is unknown.
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // 文件大小
            byte[] fileReader = new byte[4096];
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
                fileSizeDownloaded += read;
                LogUtils.e("", "file download: " + fileSizeDownloaded + " of " + fileSize);
            }
            outputStream.flush();
            // The flush completes the write before true is returned.
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                // A close failure returns false from finally, which overrides the true from the
                // try block.
                return false;
            }
        }
    }


    /**
     * 继续下载未完成的课程，已全部下载完成的直接标记完成
     */
    private void resumeDownload(@NonNull String mDownloadUrl, String code) {
        LogUtils.e(TAG, "继续下载" + mDownloadUrl);
        // Queries file rows by the first parameter, which callers pass as the code.
        List<ZGLDownLoaderVideoFileBean> videoFileBeans = videoFileBeanDao.queryRaw("where code=? ", mDownloadUrl);
        int curPosition = -1;
        if (!StringValidator.isEmpty(videoFileBeans)) {
            fileBeansByCode.put(mDownloadUrl, videoFileBeans);
            for (int i = 0; i < videoFileBeans.size(); i++) {
                // Status 0 marks a segment not yet saved, and downloadFile's success handler sets
                // it to 1. The first 0 is where the download resumes, e.g. statuses [1,1,0,0]
                // resume at index 2.
                if (videoFileBeans.get(i).getStatus() == 0) {
                    curPosition = i;
                    break;
                }
            }

            if (curPosition == -1) {//说明已全部下载完成
                if (listener != null) {
                    listener.onSuccess(mDownloadUrl);
                }
                //设置当前视频数据下载完成
                List<ZGLDownLoaderVideoBean> downLoaderVideoBeans = videoBeanDao.queryRaw("where code=?", mDownloadUrl);
                if (downLoaderVideoBeans != null && downLoaderVideoBeans.size() != 0) {
                    ZGLDownLoaderVideoBean downLoaderVideoBean = downLoaderVideoBeans.get(0);
                    // Status 1 and progress "100" match what the completion path in downloadFile
                    // writes.
                    downLoaderVideoBean.setStatus(1);
                    downLoaderVideoBean.setProgress("100");
                    videoBeanDao.update(downLoaderVideoBean);
                }
                return;
            }
            // Resumes at that segment; later segments follow through downloadFile's success chain.
            downloadFile(mDownloadUrl, videoFileBeans.get(curPosition));
        } else {//如果没有下载项，则重新开始下载整个列表
            try {
                daoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_BEAN where CODE=? ", new String[]{mDownloadUrl});
                // Clears greenDAO's cached entities after the raw delete, so later DAO reads
                // reflect the database.
                daoSession.clear();
                videoBeanDao.detachAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any exception from this restart is reported through onFailed with a retry message.
            try {
                startDownload(videoFileBeans.get(0).getUrl(), mDownloadUrl);
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailed(mDownloadUrl, "下载过程中检测到异常，请重试");
                }
            }
            return;
        }
    }

    public void pauseAllDownloading() {
        // Only changes stored status from downloading to 3; running transfers and the in-memory
        // lists are left untouched.
        List<ZGLDownLoaderVideoBean> downLoaderVideoBeans = videoBeanDao.loadAll();
        if (downLoaderVideoBeans != null && downLoaderVideoBeans.size() > 0) {
            for (ZGLDownLoaderVideoBean videoBean : downLoaderVideoBeans) {
                if (videoBean.isDownloading()) {
                    videoBean.setStatus(3);
                    videoBeanDao.update(videoBean);
                }
            }

        }
    }


    //初始化视频数据
    private synchronized void addVideoBean(String name, String mDownloadUrl, ZGLPlayBackVideoBean videoBean) {
        // Synchronized on the manager, the same lock downloadFile takes.
        LogUtils.d(TAG, "add videoBean: mDownloadUrl" + mDownloadUrl);
        LogUtils.d(TAG, "add videoBean: videoBean code" + videoBean.code);
        // An empty segment list clears any records and folder for the code and reports the
        // failure, with a toast when no listener is set.
        if (StringValidator.isEmpty(videoBean.urls)) {
            LogUtils.d(TAG, "addNewVideo 没有可下载资源 " + videoBean.code);
            deleteByCode(videoBean.code, null);
            if (listener != null) {
                listener.onFailed(videoBean.code, "当前没有可下载资源");
            } else {
                AppUtils3.showToast(context, "当前没有可下载资源");
            }
            return;
        }
        // The video row is written on the calling thread, while the segment rows are inserted on a
        // pool thread.
        ZGLDownLoaderVideoBean downLoaderVideoBean = new ZGLDownLoaderVideoBean();
        downLoaderVideoBean.setCode(videoBean.code);
        downLoaderVideoBean.setName(name);
        // The stored path is the code's folder; getDownloadStatus, getFileSizeText and
        // deleteByCode read it back.
        downLoaderVideoBean.setPath(getDirPath(videoBean.code));

        LogUtils.d(TAG, "insertOrReplace downLoaderBean:" + downLoaderVideoBean.toString());
        videoBeanDao.insertOrReplace(downLoaderVideoBean);

        try {
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    //保存到数据库
                    for (int i = 0; i < videoBean.urls.size(); i++) {
                        final ZGLDownLoaderVideoFileBean downLoaderVideoFileBean = new ZGLDownLoaderVideoFileBean();
                        downLoaderVideoFileBean.setCode(videoBean.code);
                        downLoaderVideoFileBean.setPath(null);
                        try {
                            downLoaderVideoFileBean.setUrl(videoBean.urls.get(i).toString());

                            LogUtils.d(TAG, "insertOrReplace downLoaderFileBean:" + downLoaderVideoFileBean.toString());
                            // Each insert has its own try, so one failing row does not stop the
                            // rest.
                            videoFileBeanDao.insertOrReplace(downLoaderVideoFileBean);
                        } catch (Exception e) {

                        }
                    }

                    //开始下载
                    if (fileBeansByCode == null) {
                        fileBeansByCode = new HashMap<>();
                    }
                    // Rows are read back from the database; the map and downloadFile work with
                    // these stored entities so their updates can be written back.
                    List<ZGLDownLoaderVideoFileBean> videoFileBeans = videoFileBeanDao.queryRaw("where CODE=?", videoBean.code);

                    // If the code was paused while the playlist was processed, the rows stay
                    // stored without starting, and a later start takes the resume path.
                    if (!pausedList.contains(videoBean.code)) {
                        downloadFile(videoBean.code, videoFileBeans.get(0));
                    }
                    // The first segment's success handler looks up this entry to find its
                    // position.
                    fileBeansByCode.put(videoBean.code, videoFileBeans);
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Fetches one segment into the code's folder; its success handler starts the next, so a code's
     * segments are fetched one after another.
     */
    private synchronized void downloadFile(@NonNull String videoName, ZGLDownLoaderVideoFileBean zglVideoFileBean) {
        LogUtils.e("开始下载 " + videoName + zglVideoFileBean.getFileName());
        // Both lines clear the paused mark, so a pause issued earlier does not stop this segment
        // chain.
        pausedList.remove(videoName);
        removePausedCode(videoName);//当再次开始下载时，删除暂停列表中的状态
        // The code is added at most once; startDownloadInternal's duplicate check reads this list.
        if (!curDownloadingList.contains(videoName)) {
            //加入下载中列表
            curDownloadingList.add(videoName);
        }
        //设置当前视频数据正在下载状态
        List<ZGLDownLoaderVideoBean> downLoaderVideoBeans = videoBeanDao.queryRaw("where code=? ", videoName);
        if (!StringValidator.isEmpty(downLoaderVideoBeans)) {
            ZGLDownLoaderVideoBean downLoaderVideoBean = downLoaderVideoBeans.get(0);
            downLoaderVideoBean.setStatus(2);
            videoBeanDao.update(downLoaderVideoBean);
        }

        // Segment files go into the code's folder, next to local.m3u8.
        String videoFilePath = getDirPath(videoName) + zglVideoFileBean.getFileName();
        File saveFile = new File(videoFilePath);
        if (!saveFile.exists()) {
            try {
                saveFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The segment URL is used as the tag; pause cancels by it and deleteByCode hands the same
        // URLs to removeCalls.
        FileDownloader3.init(OnlineClassSDK.instance.getContext())
                .setFilePath(videoFilePath)
                .setUrl(zglVideoFileBean.getUrl())
                .setTag((Object) zglVideoFileBean.getUrl())
                .start(new DownloadCallback2() {

                    @Override
                    public void onFailed(String errorInfo) {
                        // A failure while the row is stored as paused is reported as onPaused; any
                        // other failure is reported as onFailed.
                        writeLog(TAG, "下载失败 " + errorInfo);
                        if (listener != null) {
                            if (getDownloadStatus(zglVideoFileBean.getCode()) == ZGLDownloadStatusEnum.PAUSED) {
                                listener.onPaused(zglVideoFileBean.getCode());
                            } else {
                                listener.onFailed(zglVideoFileBean.getCode(), "下载失败");
                            }
                        }
                        // The code leaves the downloading list in both cases, so a new start is
                        // allowed.
                        curDownloadingList.remove(zglVideoFileBean.getCode());
                    }

                    @Override
                    public void onCancel() {
                        writeLog(TAG, "下载取消 ");
                        // A cancel is handled as a pause, which also updates the stored status and
                        // cancels by tag again.
                        pause(videoName);
                    }

                    @Override
                    public void onProgress(long progress, long total, boolean done) {
                        // Byte progress within a segment is only logged; the listener gets
                        // progress per finished segment.
                        LogUtils.e(TAG, "下载进度 " + progress + "," + total);
                    }

                    @Override
                    public void onStart() {
                        LogUtils.e(TAG, "下载开始  ");
                        if (listener != null) {
                            listener.onStart(zglVideoFileBean.getCode());
                        }
                    }

                    @Override
                    public void onSuccess(String path) {
                        LogUtils.e(TAG, "下载成功 " + path);
                        String progress;
                        try {
                            // Marks this segment saved, so resumeDownload skips it.
                            zglVideoFileBean.setStatus(1);
                            videoFileBeanDao.update(zglVideoFileBean);
                            // Position comes from the cached list for the code, e.g. the third of
                            // six segments gives 2.
                            int curPosition = fileBeansByCode.get(zglVideoFileBean.getCode()).indexOf(zglVideoFileBean);
                            // -1 means the bean is not in the cached list. The chain stops, and
                            // onFailed is sent if the code was still downloading.
                            if (curPosition == -1) {
                                LogUtils.e(TAG, "下载过程中检测到异常 curPosition == -1");
                                if (curDownloadingList.contains(zglVideoFileBean.getCode())) {
                                    curDownloadingList.remove(zglVideoFileBean.getCode());
                                    if (listener != null) {
                                        listener.onFailed(zglVideoFileBean.getCode(), "下载过程中检测到异常，请重试");
                                    }
                                }
                                return;
                            }

                            //指的是当前下载是否整个下载完毕
                            boolean isComplete = (curPosition == fileBeansByCode.get(zglVideoFileBean.getCode()).size() - 1);
                            LogUtils.e(TAG, "totalCount " + fileBeansByCode.get(zglVideoFileBean.getCode()).size() + ", curPosition " + curPosition);

                            if (isComplete) {
                                writeLog(TAG, zglVideoFileBean.getCode() + " 全部下载完成");
                                if (curDownloadingList != null && curDownloadingList.size() > 0) {
                                    curDownloadingList.remove(zglVideoFileBean.getCode());
                                }
                                if (listener != null) {
                                    listener.onSuccess(zglVideoFileBean.getCode());
                                }
                                //设置当前视频数据下载完成
                                List<ZGLDownLoaderVideoBean> downLoaderVideoBeans = videoBeanDao.queryRaw("where code=?", zglVideoFileBean.getCode());
                                if (downLoaderVideoBeans != null && downLoaderVideoBeans.size() != 0) {
                                    ZGLDownLoaderVideoBean downLoaderVideoBean = downLoaderVideoBeans.get(0);
                                    downLoaderVideoBean.setStatus(1);
                                    downLoaderVideoBean.setProgress("100");
                                    videoBeanDao.update(downLoaderVideoBean);
                                }
                                return;
                            } else {
                                //下载进度
                                List<ZGLDownLoaderVideoBean> downLoaderVideoBeans = videoBeanDao.queryRaw("where code=?", zglVideoFileBean.getCode());
                                // Counts only the segments before this one, so finishing index 2
                                // of 6 gives "33.33" (2 / 6 * 100) rather than 50.
                                progress = String.format(Locale.US, "%1.2f", curPosition / (float) fileBeansByCode.get(zglVideoFileBean.getCode()).size() * 100);
                                if (downLoaderVideoBeans != null && downLoaderVideoBeans.size() != 0) {
                                    try {
                                        ZGLDownLoaderVideoBean downLoaderVideoBean = downLoaderVideoBeans.get(0);
                                        //正常下载的话，下载进度条是上升的，如果有特殊情况，下载位置回退了，则保留原进度
                                        if (!TextUtils.isEmpty(progress) && !TextUtils.isEmpty(downLoaderVideoBean.getProgress())
                                                && Float.parseFloat(progress) < Float.parseFloat(downLoaderVideoBean.getProgress())) {
                                            progress = downLoaderVideoBean.getProgress();
                                        }
                                        // Re-parsing normalizes the text, e.g. "50.00" becomes
                                        // "50.0".
                                        progress = String.valueOf(Math.abs(Float.parseFloat(progress)));
                                        downLoaderVideoBean.setProgress(progress);
                                        videoBeanDao.update(downLoaderVideoBean);
                                        LogUtils.e(TAG, "下载进度 " + progress);
                                    } catch (Exception e) {
                                    }

                                }

                                // A pause or delete removes the code from the list, so the chain
                                // stops after the segment in flight and leaves the rest at status
                                // 0 for resume.
                                if (!curDownloadingList.contains(zglVideoFileBean.getCode())) {
                                    ZGLLogUtils.eas(TAG, "!mCurDownloadingList.contains(fileBean.getCode())");
                                    return;
                                }
                                // The next segment comes from a fresh query at curPosition + 1,
                                // which assumes this query lists rows in the same order as the
                                // cached list.
                                List<ZGLDownLoaderVideoFileBean> fileBeans = videoFileBeanDao.queryRaw("where code=?", zglVideoFileBean.getCode());
                                //下载下一个文件
                                if (fileBeans != null && fileBeans.size() > 0 && curPosition < fileBeans.size() - 1) {
                                    ZGLDownLoaderVideoFileBean fileBean = fileBeans.get(curPosition + 1);
                                    downloadFile(zglVideoFileBean.getCode(), fileBean);
                                }
                            }
                            // Without a listener nothing more is done, since the progress callback
                            // below needs it.
                            if (listener == null) {
                                return;
                            }
                        } catch (Exception e) {
                            // Any exception in the handler stops the chain, drops the code from
                            // the downloading list and reports a failure.
                            curDownloadingList.remove(zglVideoFileBean.getCode());
                            if (listener != null) {
                                listener.onFailed(zglVideoFileBean.getCode(), "下载过程中检测到异常，请重试");
                            }
                            return;
                        }
                        try {
                            // Sent after the next segment has been started, with the same
                            // normalized percentage that was stored.
                            listener.onProgress(zglVideoFileBean.getCode(), String.valueOf(Math.abs(Float.parseFloat(progress))));
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Marks the code paused in memory and in the database, notifies the listener, then cancels the
     * transfer of the first unsaved segment by its URL tag.
     */
    public void pause(@NonNull String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        LogUtils.e(TAG, "暂停下载 " + code);
        if (!pausedList.contains(code)) {
            pausedList.add(code);
        }
        // Removing the code here makes downloadFile's success handler stop chaining after the
        // segment in flight.
        curDownloadingList.remove(code);


        if (listener != null) {
            listener.onPaused(code);
        }

        try {
            List<ZGLDownLoaderVideoFileBean> fileBeans = videoFileBeanDao.queryRaw("where code=? ", code);
            List<ZGLDownLoaderVideoBean> downLoaderVideoBeans = videoBeanDao.queryRaw("where code=? ", code);
            if (!StringValidator.isEmpty(downLoaderVideoBeans)) {
                ZGLDownLoaderVideoBean downLoaderVideoBean = downLoaderVideoBeans.get(0);
                // A completed row keeps its status but is still written back.
                if (!downLoaderVideoBean.isDownloaded()) {
                    downLoaderVideoBean.setStatus(3);
                }
                videoBeanDao.update(downLoaderVideoBean);
            }
            if (!StringValidator.isEmpty(fileBeans)) {
                // Stays 0 when every segment is saved, so the first segment's URL is cancelled in
                // that case.
                int curPosition = 0;
                for (int i = 0; i < fileBeans.size(); i++) {
                    if (fileBeans.get(i).getStatus() == 0) {
                        curPosition = i;
                        break;
                    }
                }

                writeLog(TAG, "暂停 ============= " + curPosition);
                FileDownloader3.cancel((Object) fileBeans.get(curPosition).getUrl());
            }

        } catch (Throwable throwable) {
            LogUtils.e(TAG, "暂停下载 异常");
            throwable.printStackTrace();
        }
    }

    private void removePausedCode(@NonNull String code) {
        pausedList.remove(code);
    }

    /**
     * 删除指定房间的视频文件和DB信息
     */
    public void deleteByCode(@NonNull String code, OnDeleteListener deleteListener) {
        // Clears a code from memory, the database, pending transfers and disk, in that order; an
        // empty code is ignored.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        LogUtils.e(TAG, "删除指定房间的视频文件和DB信息" + code);
        curDownloadingList.remove(code);
        pausedList.remove(code);
        // Rows are read before they are deleted, because the folder path for the disk cleanup
        // comes from the first one.
        List<ZGLDownLoaderVideoBean> downLoaderVideoBeans = videoBeanDao.queryRaw("where code=? ", code);
        if (downLoaderVideoBeans != null && downLoaderVideoBeans.size() > 0) {
            for (ZGLDownLoaderVideoBean videoBean : downLoaderVideoBeans) {
                videoBeanDao.delete(videoBean);
            }
        }
        try {
            List<ZGLDownLoaderVideoFileBean> fileBeans = videoFileBeanDao.queryRaw("where code=? ", code);
            List<String> calls = new ArrayList<>();
            if (!StringValidator.isEmpty(fileBeans)) {
                for (ZGLDownLoaderVideoFileBean fileBean : fileBeans) {
                    calls.add(fileBean.getUrl());
                }
                // Passes the code's segment URLs, the same values used as download tags, to
                // removeCalls.
                FileDownloader3.removeCalls(calls);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            // Raw deletes by code follow the DAO deletes, and failures are only printed.
            daoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_BEAN where CODE=? ", new String[]{code});
            daoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_FILE_BEAN where CODE=? ", new String[]{code});
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onDelete receives true whenever a listener is given, whatever happened in the steps
        // above, and before the folder is removed.
        if (deleteListener != null) {
            deleteListener.onDelete(code, true);
        }
        try {
            // With no row for the code, get(0) throws and the exception is caught, so files are
            // removed only when a row recorded their path.
            final File file = new File(downLoaderVideoBeans.get(0).getPath());
            if (file.exists()) {
                ThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        deleteRecursively(file);
                        writeLog(TAG, "删除SD卡内容成功: " + code);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the session cache keeps later DAO reads from returning deleted entities.
        daoSession.clear();
    }

    /**
     * 删除本地视频并删除数据库的记录。
     *
     * @param deleteListener
     */
    public void deleteAll(OnDeleteListener deleteListener) {
        // Empties both tables, reports success, removes the whole base directory on a pool thread,
        // then clears the DAOs, the session cache and every pending transfer.
        try {
            daoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_BEAN");
            daoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_FILE_BEAN");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (deleteListener != null) {
            // An empty code is passed because this deletion covers all codes.
            deleteListener.onDelete("", true);
        }
        try {
            // The base directory itself is removed, not just its contents; startDownloadInternal
            // recreates per-code folders with mkdirs.
            final File file = new File(baseDirPath);
            if (file.exists()) {
                ThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        deleteRecursively(file);
                        writeLog(TAG, "删除SD卡全部内容成功");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoBeanDao.deleteAll();
        videoFileBeanDao.deleteAll();
        daoSession.clear();
        FileDownloader3.cancelAll();
    }


    public void setOnZGLDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * 判断文件，如果是文件夹则递归调用，直到文件删除
     *
     * @param fileOrDirectory
     * @return
     */
    private boolean deleteRecursively(File fileOrDirectory) {
        // Depth first: children are deleted before their directory, and the first failure stops
        // the walk and returns false, leaving the remaining entries in place.
        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // Deletes the file, or the directory once it is empty, and returns whether that succeeded.
        return fileOrDirectory.delete();
    }

    public List<ZGLDownLoaderVideoBean> getAllVideoBeans() {
        // Returns every stored video row, whatever its status, straight from the DAO.
        return videoBeanDao.loadAll();
    }

    private void writeLog(String TAG, String log) {
    }
}
