/*
 * Downloads playback recordings for offline use, one room code at a time, and keeps a room-level
 * record and one record per file in a greenDAO SQLite database. Starting a room runs a chain of
 * requests (existence check, public key, encrypted playback info) and then fetches the playlist
 * and two whiteboard index files, while a latch thread waits for all three. The files are then
 * queued and downloaded one after another: each success starts the next queued file, and failures
 * or pauses put files back in the queue. Room state is shared through lists of downloading and
 * paused codes, per-room total and done counts, and the queue of files not yet started. The
 * builder-style setters must run before start, and progress is reported through
 * OnZGLProgressListener from the main thread, pool threads or the latch thread.
 */
package com.pelvavex.live.util;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvavex.live.R;
import com.pelvavex.live.api.zgLiveNetWork.ZGLProgressSubscriber;
import com.pelvavex.live.api.zgLiveNetWork.ZGLRetrofitManager;
import com.pelvavex.live.bean.ZGLDownLoaderBean;
import com.pelvavex.live.bean.ZGLDownLoaderFileBean;
import com.pelvavex.live.bean.ZGLDownloadStatusEnum;
import com.pelvavex.live.bean.ZGLEnumRoomType;
import com.pelvavex.live.bean.ZGLEnumVideoType;
import com.pelvavex.live.bean.ZGLPlaybackBean;
import com.pelvavex.live.bean.ZGLSignInBean;
import com.pelvavex.live.bean.ZGLWbPlaybackResBean;
import com.pelvavex.live.biz.live.ZGLLivePresenterImpl;
import com.pelvavex.live.greendao.gen.DaoMaster;
import com.pelvavex.live.greendao.gen.DaoSession;
import com.pelvavex.live.greendao.gen.ZGLDownLoaderBeanDao;
import com.pelvavex.live.greendao.gen.ZGLDownLoaderFileBeanDao;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.AppUtils3;
import unnamed.DownloadCallback2;
import unnamed.FileDownloader3;
import unnamed.ThreadPoolUtils;
import unnamed.StringValidator;

/**
 * Process-wide download manager reached through getInstance; every room is keyed by its code, and
 * its files go under mIntentDirPath + code + "/".
 */
public class ZGLDownLoaderManager {
    /**
     * 当前正在下载的队列和暂停的队列，用于暂停功能和点击事件的唯一性判断，值为房间code
     */
    public List<String> mCurDownloadingList, mCurPausedList, mCurWaitingList, mCurPreparedList;
    /**
     * 存放对应房间code的文件数
     */
    public Map<String, Integer> mDownloadInfoMap, mDownloadedMap;
    /**
     * 未下载的ts；下载完成后删除
     */
    public Map<String, List<ZGLDownLoaderFileBean>> mUndownloadedMap;
    public static final String TAG = ZGLDownLoaderManager.class.getSimpleName();

    /**
     * Holds the application context, so the singleton never keeps an Activity alive.
     */
    public Context mContext;
    public DaoMaster.DevOpenHelper mHelper;
    public SQLiteDatabase db;
    public DaoMaster mDaoMaster;
    public DaoSession mDaoSession;
    public ZGLDownLoaderBeanDao mBeanDao;
    public ZGLDownLoaderFileBeanDao mFileBeanDao;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile ZGLDownLoaderManager instance = null;

    /**
     * Limit on rooms downloading at the same time. checkMaxNum pauses the oldest downloading room
     * when a new code would exceed it.
     */
    public int mMaxDownloadNum = 1;
    /**
     * Number of files addBundleTasks starts at once for a room. initMaxHttpThread sets it.
     */
    public int mMaxHttpThread = 1;
    /**
     * Names of the three database files that downloadDBFile saves into each room directory next to
     * the media.
     */
    public static final String NAME_DB_CHAT_SYNC = "chat_sync.db";
    public static final String NAME_DB_CHAT_PUBLIC_SYNC = "lobby_chat_sync.db";
    public static final String NAME_DB_ANNOUNCE_SYNC = "announce_sync.db";
    public static final String NAME_DB_CHAT_SOURCE = "chat_source.db";
    /**
     * The rewritten playlist, in which each segment line is cut to its bare file name so it
     * resolves against the room directory.
     */
    public static final String NAME_M3U8 = "local.m3u8";
    /**
     * Receives the decrypted playlist text in processBody's non-custom branch before that text is
     * parsed line by line.
     */
    public static final String NAME_M3U8_2 = "index2.m3u8";
    /**
     * Sent as the "hook" parameter of the playback info request when it is not empty.
     */
    public String mIntentHook;
    public Map<String, String> mIntentExtensionsMap;
    /**
     * Root download directory, always stored with a trailing "/" so getDownloadPath can append
     * code + "/" directly.
     */
    public String mIntentDirPath;
    /**
     * Stored in each room row as "0" for BC or "1" for SC through getRoomTypeColumnValue.
     */
    public ZGLEnumRoomType mRoomType = ZGLEnumRoomType.BC;
    /**
     * Set together with the static mIsMobileEnabled by mobileDownloadEnabled.
     */
    public boolean mIsMobileDownloadEnabled = false;
    public boolean mIsForegroundServiceEnabled = false;
    public Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Per-room fetch state for the current start. startInner replaces the entry, which gives each
     * start a new latch, and delete removes it.
     */
    public Map<String, RoomDownloadInfo> mRoomDownloadInfoMap = new HashMap<>();
    public static boolean mIsMobileEnabled;

    /**
     * 下载进度回调
     */
    public OnZGLProgressListener mOnTsProgressListener;
    /**
     * 删除回调
     */
    public OnZGLDeleteListener mOnZGLDeleteListener;

    /**
     * Resolves the default download root, makes sure it ends in "/", builds the in-memory queues
     * and opens the database. initDB runs last so it can create the root directory.
     */
    public ZGLDownLoaderManager(Context context) {
        this.mContext = context.getApplicationContext();
        this.mIntentHook = "";
        this.mRoomType = ZGLEnumRoomType.BC;
        // The directory may be null, in which case mIntentDirPath stays unset until downloadPath
        // supplies one.
        File dirFile = ZGLUtils.getPlaybackDownloadDirFile(context);
        if (null != dirFile) {
            this.mIntentDirPath = dirFile.getAbsolutePath();
        }
        if (!StringValidator.isEmpty((Object) mIntentDirPath) && !this.mIntentDirPath.endsWith("/")) {
            this.mIntentDirPath += "/";
        }

        this.mCurDownloadingList = Collections.synchronizedList(new ArrayList<String>());
        this.mCurPausedList = Collections.synchronizedList(new ArrayList<String>());
        this.mCurWaitingList = new ArrayList<>();
        this.mCurPreparedList = new ArrayList<>();
        this.mDownloadInfoMap = Collections.synchronizedMap(new HashMap<String, Integer>());
        this.mDownloadedMap = Collections.synchronizedMap(new HashMap<String, Integer>());
        this.mUndownloadedMap = Collections.synchronizedMap(new HashMap<String, List<ZGLDownLoaderFileBean>>());
        this.mRoomDownloadInfoMap = new HashMap<>();
        initDB();
    }

    /**
     * Double-checked lazy singleton. The context is used only on the first call and later
     * arguments are ignored.
     */
    public static ZGLDownLoaderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ZGLDownLoaderManager.class) {
                if (instance == null) {
                    instance = new ZGLDownLoaderManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 手机网络是否支持下载
     */
    public static boolean isMobileEnabled() {
        return mIsMobileEnabled;
    }

    public static void setMobileEnabled(boolean mobileEnabled) {
        ZGLDownLoaderManager.mIsMobileEnabled = mobileEnabled;
    }

    /**
     * Returns the first row whose CODE matches, or null when there is none. Any query exception is
     * swallowed and also yields null.
     */
    public ZGLDownLoaderBean getBean(@NonNull String code) {
        try {
            List<ZGLDownLoaderBean> list = this.mBeanDao.queryRaw("where CODE=? ", code);
            if (null == list || 0 == list.size()) {
                return null;
            }
            return list.get(0);
        } catch (Exception e) {
        }
        return null;
    }

    public List<ZGLDownLoaderBean> getAll() {
        return this.mBeanDao.loadAll();
    }

    /**
     * 删除 local.m3u8的目录
     */
    public void delete(@NonNull String code, OnZGLDeleteListener onZGLDeleteListener) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // Removes the in-memory state first so a running chain treats the room as no longer
        // downloading.
        this.mCurDownloadingList.remove(code);
        this.mCurPausedList.remove(code);
        this.mRoomDownloadInfoMap.remove(code);
        // Read before the rows are deleted because the directory path is taken from this list
        // further down.
        List<ZGLDownLoaderBean> list = this.mBeanDao.queryRaw("where code=? ", code);
        if (null != list && list.size() > 0) {
            for (ZGLDownLoaderBean bean : list) {
                this.mBeanDao.delete(bean);
            }
        }

        try {
            // Gathers every file URL of the room so FileDownloader3 can drop the pending calls for
            // those URLs.
            List<ZGLDownLoaderFileBean> listFile = this.mFileBeanDao.queryRaw("where code=? ", code);
            List<String> urlList = new ArrayList<>();
            if (!StringValidator.isEmpty(listFile)) {
                for (ZGLDownLoaderFileBean bean : listFile) {
                    urlList.add(bean.getDownloadUrl());
                }
                FileDownloader3.removeCalls(urlList);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        try {
            // Raw SQL removes any remaining rows directly in the database, in addition to the DAO
            // deletes above.
            this.mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_BEAN where CODE=? ", new String[]{code});
            this.mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_FILE_BEAN where CODE=? ", new String[]{code});
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != onZGLDeleteListener) {
            onZGLDeleteListener.onDelete(code, true);
        }
        try {
            String path = "";
            if (null != list && list.size() > 0) {
                path = list.get(0).getDownloadPath();
            }
            // The directory comes from the deleted row's stored download path, not from
            // getDownloadPath.
            final File dirFile = new File(path);
            if (dirFile.exists()) {
                // Recursive deletion can be slow on large recordings, so it runs on the thread
                // pool.
                ThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        deleteDir(dirFile);
                        ZGLLogUtils.eas(TAG, "删除SD卡内容成功: " + code);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears greenDAO's identity cache so later queries do not return the deleted entities
        // from memory.
        this.mDaoSession.clear();
        stopService();
    }

    /**
     * 删除所有存储卡的内容
     */
    public void deleteAll(OnZGLDeleteListener onZGLDeleteListener) {
        // With no rows the root directory itself is deleted. With rows, the first row's path, for
        // example root/abc/, is used and its parent, the root, is deleted.
        String path = this.mIntentDirPath;
        final List<ZGLDownLoaderBean> list = this.mBeanDao.loadAll();
        if (null != list && list.size() > 0) {
            path = list.get(0).getDownloadPath();
        }

        try {
            this.mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_BEAN");
            this.mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_FILE_BEAN");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null != onZGLDeleteListener) {
            onZGLDeleteListener.onDelete("", true);
        }
        try {
            final File dirFile = new File(path);
            if (dirFile.exists()) {
                ThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        deleteDir(null != list && list.size() > 0 ? dirFile.getParentFile() : dirFile);
                        ZGLLogUtils.eas(TAG, "删除SD卡全部内容成功");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // DAO-level deleteAll follows the raw SQL so the DAO identity state is reset as well.
        this.mBeanDao.deleteAll();
        this.mFileBeanDao.deleteAll();
        this.mDaoSession.clear();
        FileDownloader3.cancelAll();
        stopService();
    }

    /**
     * 设置下载路径
     *
     * @param downloadDirPath
     * @return
     */
    public ZGLDownLoaderManager downloadPath(String downloadDirPath) {
        if (TextUtils.isEmpty(downloadDirPath)) {
            return this;
        }
        if (!downloadDirPath.endsWith("/")) {
            downloadDirPath += "/";
        }
        this.mIntentDirPath = downloadDirPath;

        ZGLLogUtils.eas(TAG, "mIntentDirPath : " + mIntentDirPath);
        return this;
    }

    /**
     * 确保在start之前调用
     */
    public ZGLDownLoaderManager extensions(Map<String, String> extensions) {
        this.mIntentExtensionsMap = extensions;
        return this;
    }

    public ZGLDownLoaderManager foregroundServiceEnabled(boolean enabled) {
        this.mIsForegroundServiceEnabled = enabled;
        return this;
    }

    /**
     * Reads the room's status from its first row and returns NOT when no row exists. It has a side
     * effect: a DOWNLOADED row whose local playlist is missing is deleted through delete and then
     * reported as NOT.
     */
    public ZGLDownloadStatusEnum getStatusEnum(@NonNull String code) {
        ZGLDownloadStatusEnum status = ZGLDownloadStatusEnum.NOT;
        List<ZGLDownLoaderBean> list = this.mBeanDao.queryRaw("where code=? ", code);
        if (StringValidator.isEmpty(list)) {
            status = ZGLDownloadStatusEnum.NOT;
        } else {
            ZGLDownLoaderBean bean = list.get(0);
            status = bean.getStatusEnum();
            if (status == ZGLDownloadStatusEnum.DOWNLOADED && !bean.isLocalM3u8Exist()) {//下载完成，但是本地m3u8文件不存在，则删除，重新下载
                delete(code, null);
                status = ZGLDownloadStatusEnum.NOT;
            }
        }
        return status;
    }

    /**
     * Like the three checks below, this re-queries the database on every call and can delete stale
     * completed rooms through getStatusEnum.
     */
    public boolean isDownloadNot(String code) {
        return ZGLDownloadStatusEnum.NOT == getStatusEnum(code);
    }

    public boolean isDownloading(@NonNull String code) {
        return ZGLDownloadStatusEnum.DOWNLOADING == getStatusEnum(code);
    }

    public boolean isPaused(@NonNull String code) {
        return ZGLDownloadStatusEnum.PAUSED == getStatusEnum(code);
    }

    public boolean isDownloaded(@NonNull String code) {
        return ZGLDownloadStatusEnum.DOWNLOADED == getStatusEnum(code);
    }

    /**
     * Public pause, which also fires onPaused.
     */
    public void pause(String code) {
        pause(code, true);
    }

    /**
     * Parses the unformatted size. That size is "0" when the room has no row or no directory, so
     * this returns 0 in those cases.
     */
    public long getSize(@NonNull String code) {
        return Long.parseLong(getSize(code, false));
    }

    /**
     * Sums the bytes of the room's stored download directory through ZGLUtils.getFolderSize and
     * returns the number as text or in the form ZGLUtils.getFormattedSize produces.
     */
    public String getSize(@NonNull String code, boolean formatted) {
        String size = "0";
        List<ZGLDownLoaderBean> list = this.mBeanDao.queryRaw("where code=? ", code);
        if (!StringValidator.isEmpty(list)) {
            ZGLDownLoaderBean bean = list.get(0);
            final File dirFile = new File(bean.getDownloadPath());
            if (dirFile.exists()) {
                if (!formatted) {
                    size = String.valueOf(ZGLUtils.getFolderSize(dirFile));
                } else {
                    size = ZGLUtils.getFormattedSize(ZGLUtils.getFolderSize(dirFile));
                }
            }
        }
        return size;
    }

    /**
     * Returns the stored progress string, or "0" when there is no row or the stored value is
     * empty.
     */
    public String getProgress(@NonNull String code) {
        String progress = "0";
        List<ZGLDownLoaderBean> list = this.mBeanDao.queryRaw("where code=? ", code);
        if (null != list && list.size() > 0) {
            progress = list.get(0).getProgress();
        }
        if (StringValidator.isEmpty((Object) progress)) {
            progress = "0";
        }
        return progress;
    }

    /**
     * Path of the rewritten playlist for the room, the file a player would open.
     */
    public String getDownloadFilePath(String code) {
        return getDownloadPath(code) + NAME_M3U8;
    }

    /**
     * 确保在start之前调用
     */
    public ZGLDownLoaderManager hook(String hook) {
        this.mIntentHook = hook;
        return this;
    }

    public ZGLDownLoaderManager listener(OnZGLProgressListener listener) {
        this.mOnTsProgressListener = listener;
        return this;
    }

    /**
     * 下载模式
     */
    private ZGLDownLoaderManager roomType(ZGLEnumRoomType roomType) {
        this.mRoomType = roomType;
        return this;
    }

    /**
     * 确保在start之前调用
     */
    public ZGLDownLoaderManager maxNum(int maxNum) {
        if (maxNum > 0) {
            this.mMaxDownloadNum = maxNum;
            initMaxHttpThread();
        }
        return this;
    }

    public ZGLDownLoaderManager mobileDownloadEnabled(boolean enabled) {
        this.mIsMobileDownloadEnabled = enabled;
        setMobileEnabled(enabled);
        return this;
    }

    public void setOnZGLDeleteListener(OnZGLDeleteListener onZGLDeleteListener) {
        this.mOnZGLDeleteListener = onZGLDeleteListener;
    }

    /**
     * Stores the list as the room's queue and starts its first mMaxHttpThread files. With the
     * value 1, only list[0] starts here, and each later file is started by processDownloadSuccess.
     * Exceptions from addTask end this loop silently.
     */
    private void addBundleTasks(String code, List<ZGLDownLoaderFileBean> list) {
        mUndownloadedMap.put(code, list);
        try {
            for (int i = 0; i < mMaxHttpThread && i < list.size(); i++) {
                addTask(code, list.get(i));
            }
        } catch (Exception e) {
            // NOOP
        }
    }

    /**
     * The room's latch counts three fetches: index.m3u8, the wbx file and the wbr file. Each calls
     * processCountDownLatch once when it ends; a failed fetch also marks the room as failed. The
     * wait runs on its own thread so the caller, the main thread in the start chain, is not
     * blocked. Each start builds its own RoomDownloadInfo, so another room gets its own latch.
     */
    final void downloadM3u8Wb(final String roomCode) {
        // Each fetch may count down synchronously (on a missing URL or a cache copy) or later from
        // its HTTP callback.
        getM3u8(roomCode);
        getWbx(roomCode);
        getWbr(roomCode);
        // 在子线程中等待三个文件处理完成
        DownloadM3u8WbThread thread = new DownloadM3u8WbThread(this, roomCode);
        thread.start();
    }

    /**
     * Runs on DownloadM3u8WbThread. After the latch opens it turns the fetched playlist and
     * whiteboard lists into file rows, creates the room row if needed and hands the list to
     * addBundleTasks on a pool thread.
     */
    private void downloadM3u8WbThreadImpl(final String roomCode) {
        final RoomDownloadInfo roomDownloadInfo = getRoomDownloadInfo(roomCode);
        if (null == roomDownloadInfo) {
            if (null != mOnTsProgressListener) {
                mOnTsProgressListener.onFailed(roomCode, "当前没有可下载资源");
            }
            return;
        }
        final ZGLPlaybackBean playbackBean = roomDownloadInfo.getPlaybackBean();
        if (null == playbackBean) {
            if (null != mOnTsProgressListener) {
                mOnTsProgressListener.onFailed(roomCode, "当前没有可下载资源");
            }
            return;
        }
        try {
            // 下载所有资源的回调前阻塞
            roomDownloadInfo.countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A failed fetch has already been reported, so the room stops here.
        if (roomDownloadInfo.failed) {
            return;
        }
        // An empty segment list, for example when processBody could not decrypt the playlist,
        // removes the room and reports that nothing can be downloaded; a toast is shown only when
        // there is no listener.
        if (StringValidator.isEmpty(roomDownloadInfo.getM3u8Bean())) {
            ZGLLogUtils.eas(TAG, "addNewVideo 没有可下载资源 " + roomCode);
            delete(roomCode, null);
            if (null != mOnTsProgressListener) {
                mOnTsProgressListener.onFailed(roomCode, "当前没有可下载资源");
            } else {
                AppUtils3.showToast(this.mContext, "当前没有可下载资源");
            }
            return;
        }
        // A pause that arrived during the fetch is consumed here. The flag is cleared and no files
        // are queued.
        if (this.mCurPausedList.contains(roomCode)) {
            this.mCurPausedList.remove(roomCode);
            return;
        }
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                List<ZGLDownLoaderFileBean> list = new ArrayList<>();
                List<String> m3u8List = roomDownloadInfo.getM3u8Bean();
                List<ZGLWbPlaybackResBean> wbxList = roomDownloadInfo.getWbxBean();
                List<ZGLWbPlaybackResBean> wbrList = roomDownloadInfo.getWbrBean();
                if (!StringValidator.isEmpty(wbxList)) {
                    for (ZGLWbPlaybackResBean bean : wbxList) {
                        if (StringValidator.isEmpty((Object) bean.getUrl())) {
                            continue;
                        }
                        String wbxPath = getDownloadPath(roomCode) + bean.getUrl().replaceAll("http://", "").replaceAll("https://", "");
                        // Canonical containment check: an entry whose URL path climbs out of the
                        // room directory, for example through "..", is skipped rather than queued.
                        if (!isInsideDir(getDownloadPath(roomCode), wbxPath)) {
                            continue;
                        }
                        ZGLDownLoaderFileBean downLoaderFileBean = new ZGLDownLoaderFileBean();
                        downLoaderFileBean.setCode(roomCode);
                        downLoaderFileBean.setExtensionId(null);
                        downLoaderFileBean.setDownloadUrl(bean.getUrl());
                        downLoaderFileBean.setDownloadPath(wbxPath);
                        downLoaderFileBean.setWb_index(bean.getIdx());
                        // contains relies on ZGLDownLoaderFileBean.equals, so entries equal by
                        // that measure are stored and queued only once.
                        if (!list.contains(downLoaderFileBean)) {
                            list.add(downLoaderFileBean);
                            mFileBeanDao.insertOrReplace(downLoaderFileBean);
                        }
                    }
                }
                if (!StringValidator.isEmpty(wbrList)) {
                    for (ZGLWbPlaybackResBean bean : wbrList) {
                        if (StringValidator.isEmpty((Object) bean.getUrl())) {
                            continue;
                        }
                        String wbrPath = getDownloadPath(roomCode) + bean.getUrl().replaceAll("http://", "").replaceAll("https://", "");
                        if (!isInsideDir(getDownloadPath(roomCode), wbrPath)) {
                            continue;
                        }
                        ZGLDownLoaderFileBean downLoaderFileBean = new ZGLDownLoaderFileBean();
                        downLoaderFileBean.setCode(roomCode);
                        downLoaderFileBean.setExtensionId(null);
                        downLoaderFileBean.setDownloadUrl(bean.getUrl());
                        downLoaderFileBean.setDownloadPath(wbrPath);
                        downLoaderFileBean.setWb_index(bean.getIdx());
                        if (!list.contains(downLoaderFileBean)) {
                            list.add(downLoaderFileBean);
                            mFileBeanDao.insertOrReplace(downLoaderFileBean);
                        }
                    }
                }
                // Segment rows get only code and URL. addTask later derives their local path from
                // getName() under the room directory.
                for (String url : m3u8List) {
                    if (StringValidator.isEmpty((Object) url)) {
                        continue;
                    }
                    ZGLDownLoaderFileBean downLoaderFileBean = new ZGLDownLoaderFileBean();
                    downLoaderFileBean.setCode(roomCode);
                    downLoaderFileBean.setExtensionId(null);
                    downLoaderFileBean.setDownloadUrl(url);
                    if (!list.contains(downLoaderFileBean)) {
                        list.add(downLoaderFileBean);
                        mFileBeanDao.insertOrReplace(downLoaderFileBean);
                    }
                }

                // The room row is created only when absent, so a second start keeps the existing
                // row and its status.
                QueryBuilder<ZGLDownLoaderBean> queryBuilder = mDaoSession.queryBuilder(ZGLDownLoaderBean.class);
                queryBuilder.where(ZGLCheckNullProperty.eq(ZGLDownLoaderBeanDao.Properties.Code, roomCode)).limit(1);
                ZGLDownLoaderBean existBean = queryBuilder.unique();
                if (null == existBean) {
                    ZGLDownLoaderBean downLoaderBean = new ZGLDownLoaderBean();
                    downLoaderBean.setCode(roomCode);
                    downLoaderBean.setRoomName(playbackBean.room_name);
                    downLoaderBean.setDownloadPath(getDownloadPath(roomCode));
                    downLoaderBean.setRoomType(getRoomTypeColumnValue());
                    String serverSource = playbackBean.vod_key;
                    String serverKey = roomDownloadInfo.getEncryptedKey();
                    ZGLLogUtils.e(TAG, "exeAddNewVideo source&key");
                    // ExtensionStr1 is written as "vod_key,randomKey" only when both parts are
                    // non-empty.
                    if (!StringValidator.isEmpty((Object) playbackBean.vod_key) && !StringValidator.isEmpty((Object) serverKey)) {
                        downLoaderBean.setExtensionStr1(serverSource + "," + serverKey);
                    }
                    // ExtensionStr2 keeps the playlist server URL, which addTask uses to look up
                    // cached segments.
                    downLoaderBean.setExtensionStr2(playbackBean.getServerUrl());
                    mBeanDao.insertOrReplace(downLoaderBean);
                }

                if (null == mDownloadInfoMap) {
                    mDownloadInfoMap = Collections.synchronizedMap(new HashMap<String, Integer>());
                }
                // The total is the number of unique files queued, and the done count restarts at 0
                // for a fresh start.
                mDownloadInfoMap.put(roomCode, list.size());
                mDownloadedMap.put(roomCode, 0);
                // A pause that arrived while the list was being built leaves the rows saved but
                // starts nothing.
                if (!mCurPausedList.contains(roomCode)) {
                    addBundleTasks(roomCode, list);
                }
            }
        });
    }

    /**
     * Every call counts down exactly once, even on failure, so the waiting thread always wakes.
     * The failed flag only ever goes from false to true for a given RoomDownloadInfo.
     */
    private void processCountDownLatch(RoomDownloadInfo roomDownloadInfo, boolean failed) {
        if (null == roomDownloadInfo || null == roomDownloadInfo.countDownLatch) {
            return;
        }
        if (failed) {
            roomDownloadInfo.failed = true;
        }
        roomDownloadInfo.countDownLatch.countDown();
    }

    /**
     * Resumes from the database. With no file rows, the room row is dropped and the room is
     * started afresh. Otherwise rows with status 1 count as done and the rest are queued; for
     * example, 10 rows with 7 done give a done count of 7 and a queue of 3.
     */
    private void resumeTask(@NonNull String roomCode, String sgCode) {
        List<ZGLDownLoaderFileBean> list = this.mFileBeanDao.queryRaw("where code=? ", roomCode);
        if (StringValidator.isEmpty(list)) {
            this.mDaoSession.getDatabase().execSQL("delete from ZGLDOWN_LOADER_BEAN where CODE=? ", new String[]{roomCode});
            this.mDaoSession.clear();
            // Clears cached entities after the raw delete so start sees no stale room row.
            this.mBeanDao.detachAll();

            start(roomCode);
        } else {
            mDownloadInfoMap.put(roomCode, list.size());
            List<ZGLDownLoaderFileBean> _list = new ArrayList<>();
            int downloadedMapCount = 0;
            for (ZGLDownLoaderFileBean bean : list) {
                if (bean.getStatus() == 1) {
                    ++downloadedMapCount;
                } else {
                    _list.add(bean);
                }
            }

            // When every file row is already done, the room is reported and stored as complete
            // without any network work.
            if (downloadedMapCount >= list.size()) {//已下载完成
                ZGLLogUtils.eas(TAG, "resumeTask " + roomCode + " 已下载完成");
                if (null != mOnTsProgressListener) {
                    mOnTsProgressListener.onSuccess(roomCode);
                }
                List<ZGLDownLoaderBean> tempList = this.mBeanDao.queryRaw("where code=?", roomCode);
                if (tempList == null || tempList.size() == 0) {
                    return;
                }
                ZGLDownLoaderBean bean = tempList.get(0);
                bean.setStatus(1);
                bean.setProgress("100");
                this.mBeanDao.update(bean);
            } else {
                mDownloadedMap.put(roomCode, downloadedMapCount);
                addBundleTasks(roomCode, _list);
            }
        }
    }

    /**
     * Local path of the room's file stored for exactly this URL, or "" when there is no such row.
     */
    public String getResPathByUrl(String roomCode, String resUrl) {
        String destPath = "";

        QueryBuilder<ZGLDownLoaderFileBean> qb = mFileBeanDao.queryBuilder();
        qb.where(qb.and(ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.Code, roomCode), ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.DownloadUrl, resUrl))).limit(1);
        ZGLDownLoaderFileBean bean = qb.unique();
        if (null != bean) {
            destPath = bean.getDownloadPath();
        }
        return destPath;
    }

    /**
     * Picks the whiteboard file with the highest wb_index not above wbIdx among rows matching the
     * ".wb" like pattern. With indexes 0, 5 and 12 and wbIdx 7, the row with index 5 is returned,
     * and "" when none qualifies.
     */
    public String getWbPathByIndex(String roomCode, int wbIdx) {
        String destPath = "";

        QueryBuilder<ZGLDownLoaderFileBean> qb = mFileBeanDao.queryBuilder();
        qb.where(qb.and(ZGLCheckNullProperty.eq(ZGLDownLoaderFileBeanDao.Properties.Code, roomCode),
                        ZGLCheckNullProperty.le(ZGLDownLoaderFileBeanDao.Properties.Wb_index, wbIdx),
                        ZGLCheckNullProperty.like(ZGLDownLoaderFileBeanDao.Properties.DownloadUrl, ".wb")))
                .orderDesc(ZGLDownLoaderFileBeanDao.Properties.Wb_index).limit(1);
        ZGLDownLoaderFileBean bean = qb.unique();
        if (null != bean) {
            destPath = bean.getDownloadPath();
        }
        return destPath;
    }

    /**
     * Starts the HTTP download of one file to destPath. Success feeds processDownloadSuccess,
     * while failure and cancel pause the room without onPaused and put the file back at the end of
     * its queue.
     */
    private void toDownload(final String code, final ZGLDownLoaderFileBean fileBean, String destPath) {
        FileDownloader3.init(mContext)
                .setUrl(fileBean.getDownloadUrl())
                .setFilePath(destPath)
                .setTag(fileBean.getDownloadUrl() + fileBean.getWb_index())
                .start(new DownloadCallback2() {

                    @Override
                    public void onStart() {
                        ZGLLogUtils.e(TAG, "下载开始  ");
                    }

                    @Override
                    public void onProgress(long progress, long max, boolean done) {
                        ZGLLogUtils.e(TAG, "下载进度 " + progress + "," + max);
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        ZGLLogUtils.e(TAG, "下载成功 " + filePath);
                        processDownloadSuccess(fileBean);
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        ZGLLogUtils.eas(TAG, "下载失败 " + errMsg);
                        if (null != mOnTsProgressListener) {
                            // 暂停状态下按暂停回调
                            if (ZGLDownloadStatusEnum.PAUSED == getStatusEnum(fileBean.getCode())) {
                                mOnTsProgressListener.onPaused(fileBean.getCode());
                            } else {
                                mOnTsProgressListener.onFailed(fileBean.getCode(), errMsg);
                            }
                        }
                        pause(code, false);
                        ZGLLogUtils.e(TAG, "下载失败 重新添加到队列 " + fileBean.getDownloadUrl());
                        // 失败的文件重新添加到队列
                        if (!mUndownloadedMap.get(code).contains(fileBean)) {
                            mUndownloadedMap.get(code).add(fileBean);
                            ZGLLogUtils.e(TAG, "下载失败 重新添加到队列---成功");
                        }
                    }

                    @Override
                    public void onCancel() {
                        ZGLLogUtils.eas(TAG, "下载取消 ");
                        pause(code, false);
                        // 中断的文件重新添加到队列
                        ZGLLogUtils.e(TAG, "下载取消 重新添加到队列 " + fileBean.getDownloadUrl());
                        if (!mUndownloadedMap.get(code).contains(fileBean)) {
                            mUndownloadedMap.get(code).add(fileBean);
                            ZGLLogUtils.e(TAG, "下载取消 重新添加到队列---成功");
                        }
                    }
                });
    }

    /**
     * Compares canonical paths, so "." and ".." parts are resolved first. The separator is
     * appended so "/r/abcd/f" does not count as inside "/r/abc". An IOException counts as outside.
     */
    private boolean isInsideDir(String dirPath, String filePath) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Deletes depth-first and stops at the first child that cannot be removed. The result is that
     * of deleting dir itself.
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Returns the application context stored at construction.
     */
    final Context getActivity() {
        return this.mContext;
    }

    /**
     * Counts the latch down once index.m3u8 is saved and parsed, or as failed when it cannot be
     * fetched or saved. The result of processBody becomes the room's ts list.
     */
    private void getM3u8(final String roomCode) {
        final RoomDownloadInfo roomDownloadInfo = getRoomDownloadInfo(roomCode);
        if (null == roomDownloadInfo || null == roomDownloadInfo.getPlaybackBean()) {
            return;
        }
        final ZGLPlaybackBean playbackBean = roomDownloadInfo.getPlaybackBean();
        // Without a playlist URL the room is failed at once and the latch is counted down as
        // failed.
        if (StringValidator.isEmpty((Object) playbackBean.getServerUrl())) {
            if (null != mOnTsProgressListener) {
                mOnTsProgressListener.onFailed(roomCode, "接口请求失败");
            }
            processCountDownLatch(roomDownloadInfo, true);
            return;
        }
        String dirPic = getDownloadPath(roomCode);
        String filePath = dirPic + "index.m3u8";
        if (!ZGLUtils.checkDownloadFilePath(filePath)) {
            ZGLLogUtils.eas(TAG, "serverFile createNewFile Exception: ");
            if (null != mOnTsProgressListener) {
                mOnTsProgressListener.onFailed(roomCode, "下载文件夹创建失败，请检查SD卡读取权限");
            }
            processCountDownLatch(roomDownloadInfo, true);
            return;
        }
        final File serverFile = new File(filePath);
        Call<ResponseBody> call = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(playbackBean.getServerUrl());
        call.enqueue(new ZGLCallbackWithRetry<ResponseBody>(call) {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                boolean writtenToDisk = ZGLUtils.writeResponseBodyToDisk(serverFile, response.body());
                if (writtenToDisk) {
                    ZGLLogUtils.eas(TAG, "index.m3u8" + " 保存成功");
                    // customEncryptedType is true when the playback info carries a vod_key, which
                    // selects the plain line-by-line branch in processBody.
                    roomDownloadInfo.setM3u8Bean(processBody(roomCode, serverFile, !StringValidator.isEmpty((Object) playbackBean.vod_key)));
                    processCountDownLatch(roomDownloadInfo, false);
                } else {
                    ZGLLogUtils.eas(TAG, "index.m3u8" + " 保存失败");
                    if (null != mOnTsProgressListener) {
                        mOnTsProgressListener.onFailed(roomCode, "文件保存失败");
                    }
                    processCountDownLatch(roomDownloadInfo, true);
                }
            }

            @Override
            public void onFailure(int errorcode, String msg) {
                ZGLLogUtils.eas(TAG, "index.m3u8" + " 接口失败");
                if (null != mOnTsProgressListener) {
                    mOnTsProgressListener.onFailed(roomCode, "接口请求失败");
                }
                processCountDownLatch(roomDownloadInfo, true);
            }
        });
    }

    /**
     * Saves one auxiliary database file into the room directory, copying a non-empty cached file
     * when there is one and fetching it otherwise. It is not part of the latch, and a failure is
     * only logged or ignored, so the media download never waits on it.
     */
    public void downloadDBFile(final String roomCode, final String serverUrl, final String fileName) {
        ZGLLogUtils.eas(TAG, "downloadDBFile " + roomCode + "," + fileName + "," + serverUrl);
        final String destPath = getDownloadPath(roomCode) + fileName;
        ZGLUtils.checkDownloadFilePath(destPath);
        final File destFile = new File(destPath);
        File srcFile = ZGLUtils.playbackResFile(getActivity(), roomCode, fileName);
        if (null != srcFile && srcFile.exists() && srcFile.length() > 0 && ZGLUtils.copyFile(srcFile, destFile)) {
            ZGLLogUtils.eas(TAG, fileName + " 复制成功 " + srcFile.getAbsolutePath());
        } else {
            Call<ResponseBody> call = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(serverUrl);
            call.enqueue(new ZGLCallbackWithRetry<ResponseBody>(call) {
                @Override
                public void onSuccess(Response<ResponseBody> response) {
                    boolean writtenToDisk = ZGLUtils.writeResponseBodyToDisk(destFile, response.body());
                    if (writtenToDisk) {
                        ZGLLogUtils.eas(TAG, fileName + " 保存成功 " + serverUrl);
                    } else {
                        ZGLLogUtils.eas(TAG, fileName + " 保存失败 " + serverUrl);
                    }
                }

                @Override
                public void onFailure(int errorcode, String msg) {

                }
            });
        }
    }

    /**
     * Fetches the whiteboard index file named by getWbPlay_url into the room directory and parses
     * it into the room's wbx list. A missing URL or an HTTP 404 counts down as success, since the
     * resource is optional.
     */
    private void getWbx(final String roomCode) {
        final RoomDownloadInfo roomDownloadInfo = getRoomDownloadInfo(roomCode);
        if (null == roomDownloadInfo || null == roomDownloadInfo.getPlaybackBean()) {
            return;
        }
        ZGLPlaybackBean playbackBean = roomDownloadInfo.getPlaybackBean();
        String urlPic = playbackBean.getWbPlay_url();
        if (StringValidator.isEmpty((Object) urlPic)) {
            processCountDownLatch(roomDownloadInfo, false);
            return;
        }
        // The local file name is the URL's last path segment.
        String name = urlPic.substring(urlPic.lastIndexOf("/") + 1);
        String dirPic = getDownloadPath(roomCode);
        String filePath = dirPic + name;
        if (!ZGLUtils.checkDownloadFilePath(filePath)) {
            ZGLLogUtils.eas(TAG, "getWbx serverFile createNewFile Exception: ");
            if (null != mOnTsProgressListener) {
                mOnTsProgressListener.onFailed(roomCode, "下载文件夹创建失败，请检查SD卡读取权限");
            }
            processCountDownLatch(roomDownloadInfo, true);
            return;
        }
        final File serverFile = new File(filePath);
        // A non-empty cached copy is copied instead of requested, and that path counts down
        // synchronously.
        File origFile = ZGLUtils.wbPlaybackGetWbxWbrUrlFile(getActivity(), roomCode, urlPic);
        if (origFile.exists() && origFile.length() > 0 && ZGLUtils.copyFile(origFile, serverFile)) {
            ZGLLogUtils.eas(TAG, "getWbx " + name + " 复制成功");
            roomDownloadInfo.setWbxBean(processBodyWbx(roomCode, serverFile));
            processCountDownLatch(roomDownloadInfo, false);
            return;
        }
        Call<ResponseBody> call = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(urlPic);
        call.enqueue(new ZGLCallbackWithRetry<ResponseBody>(call) {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                boolean writtenToDisk = ZGLUtils.writeResponseBodyToDisk(serverFile, response.body());
                if (writtenToDisk) {
                    ZGLLogUtils.eas(TAG, "getWbx " + name + " 保存成功");
                    roomDownloadInfo.setWbxBean(processBodyWbx(roomCode, serverFile));
                    processCountDownLatch(roomDownloadInfo, false);
                } else {
                    ZGLLogUtils.eas(TAG, "getWbx " + name + " 保存失败");
                    if (null != mOnTsProgressListener) {
                        mOnTsProgressListener.onFailed(roomCode, "wbx文件保存失败");
                    }
                    processCountDownLatch(roomDownloadInfo, true);
                }
            }

            @Override
            public void onFailure(int errorcode, String msg) {
                ZGLLogUtils.eas(TAG, "getWbx onFailure " + name + "," + errorcode + "," + msg);
                if (errorcode == 404) {
                    processCountDownLatch(roomDownloadInfo, false);
                } else {
                    if (null != mOnTsProgressListener) {
                        mOnTsProgressListener.onFailed(roomCode, "wbx文件接口失败:" + errorcode + "," + msg);
                    }
                    processCountDownLatch(roomDownloadInfo, true);
                }
            }

        });
    }

    /**
     * Same flow as getWbx for the resource index named by getWbResource_url, filling the room's
     * wbr list.
     */
    private void getWbr(final String roomCode) {
        final RoomDownloadInfo roomDownloadInfo = getRoomDownloadInfo(roomCode);
        if (null == roomDownloadInfo || null == roomDownloadInfo.getPlaybackBean()) {
            return;
        }
        ZGLPlaybackBean playbackBean = roomDownloadInfo.getPlaybackBean();
        String urlPic = playbackBean.getWbResource_url();
        if (StringValidator.isEmpty((Object) urlPic)) {
            processCountDownLatch(roomDownloadInfo, false);
            return;
        }
        String name = urlPic.substring(urlPic.lastIndexOf("/") + 1);
        String dirPic = getDownloadPath(roomCode);
        String filePath = dirPic + name;
        if (!ZGLUtils.checkDownloadFilePath(filePath)) {
            ZGLLogUtils.eas(TAG, "serverFile createNewFile Exception: ");
            if (null != mOnTsProgressListener) {
                mOnTsProgressListener.onFailed(roomCode, "下载文件夹创建失败，请检查SD卡读取权限");
            }
            processCountDownLatch(roomDownloadInfo, true);
            return;
        }
        final File serverFile = new File(filePath);

        File origFile = ZGLUtils.wbPlaybackGetWbxWbrUrlFile(getActivity(), roomCode, urlPic);
        if (origFile.exists() && origFile.length() > 0 && ZGLUtils.copyFile(origFile, serverFile)) {
            ZGLLogUtils.eas(TAG, "getWbr " + name + " 复制成功");
            roomDownloadInfo.setWbrBean(processBodyWbr(roomCode, serverFile));
            processCountDownLatch(roomDownloadInfo, false);
            return;
        }
        Call<ResponseBody> call = ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfoFile(urlPic);
        call.enqueue(new ZGLCallbackWithRetry<ResponseBody>(call) {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                boolean writtenToDisk = ZGLUtils.writeResponseBodyToDisk(serverFile, response.body());
                if (writtenToDisk) {
                    ZGLLogUtils.eas(TAG, "getWbr " + name + " 保存成功");
                    roomDownloadInfo.setWbrBean(processBodyWbr(roomCode, serverFile));
                    processCountDownLatch(roomDownloadInfo, false);
                } else {
                    ZGLLogUtils.eas(TAG, "getWbr " + name + " 保存失败");
                    if (null != mOnTsProgressListener) {
                        mOnTsProgressListener.onFailed(roomCode, "wbr文件保存失败");
                    }
                    processCountDownLatch(roomDownloadInfo, true);
                }
            }

            @Override
            public void onFailure(int errorcode, String msg) {
                ZGLLogUtils.eas(TAG, "getWbr onFailure " + name + "," + errorcode + "," + msg);
                if (errorcode == 404) {
                    processCountDownLatch(roomDownloadInfo, false);
                } else {
                    if (null != mOnTsProgressListener) {
                        mOnTsProgressListener.onFailed(roomCode, "wbr文件接口失败:" + errorcode + "," + msg);
                    }
                    processCountDownLatch(roomDownloadInfo, true);
                }
            }
        });
    }

    private RoomDownloadInfo getRoomDownloadInfo(String roomCode) {
        return this.mRoomDownloadInfoMap.get(roomCode);
    }

    /**
     * Opens the writable database with write-ahead logging and builds the session and both DAOs,
     * then creates the root directory. Any exception is only printed, which leaves the DAO fields
     * null.
     */
    private void initDB() {
        try {
            if (null == mHelper) {
                mHelper = new ZGLGreenDaoUpgradeHelper(getActivity(), "zgl-video-db", null);
            }
            db = mHelper.getWritableDatabase();
            db.enableWriteAheadLogging();
            mDaoMaster = new DaoMaster(db);
            mDaoSession = mDaoMaster.newSession();
            mBeanDao = mDaoSession.getZGLDownLoaderBeanDao();
            mFileBeanDao = mDaoSession.getZGLDownLoaderFileBeanDao();
            if (!StringValidator.isEmpty((Object) mIntentDirPath)) {
                File file = new File(mIntentDirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every branch assigns 1, so each room has one file in flight at a time whatever maxNum is.
     */
    private void initMaxHttpThread() {
        if (mMaxDownloadNum == 1) {
            this.mMaxHttpThread = 1;
        } else if (mMaxDownloadNum >= 2 && mMaxDownloadNum <= 3) {
            this.mMaxHttpThread = 1;
        } else if (mMaxDownloadNum <= 5) {
            this.mMaxHttpThread = 1;
        } else {
            this.mMaxHttpThread = 1;
        }
    }

    /**
     * Turns the downloaded index.m3u8 into the list of segment URLs and writes local.m3u8 with
     * each segment line cut to its file name. For example, "seg/001.ts" goes into the list
     * unchanged and is written as "001.ts". The result is empty when decryption yields nothing,
     * and partial when reading throws.
     */
    private List<String> processBody(String roomCode, File file, boolean customEncryptedType) {
        List<String> tsUrls = new ArrayList<>();
        FileOutputStream writeStream1 = null;
        FileOutputStream writeStream2 = null;

        OutputStreamWriter oswriter1 = null;
        OutputStreamWriter oswriter2 = null;
        BufferedReader reader = null;
        try {
            File serverFileM3u8 = null;
            File serverFileM3u82 = null;

            serverFileM3u8 = new File(file.getParentFile(), NAME_M3U8);
            serverFileM3u82 = new File(file.getParentFile(), NAME_M3U8_2);
            // Both output files are recreated on every run, so a restart never appends to an older
            // playlist.
            if (serverFileM3u8.exists()) {
                serverFileM3u8.delete();
            }
            if (serverFileM3u82.exists()) {
                serverFileM3u82.delete();
            }
            serverFileM3u8.createNewFile();
            serverFileM3u82.createNewFile();

            writeStream1 = new FileOutputStream(serverFileM3u8);
            oswriter1 = new OutputStreamWriter(writeStream1, StandardCharsets.UTF_8);

            writeStream2 = new FileOutputStream(serverFileM3u82);
            oswriter2 = new OutputStreamWriter(writeStream2, StandardCharsets.UTF_8);

            reader = new BufferedReader(new FileReader(file));
            String tempString;
            String tempAll = "";
            if (customEncryptedType) {
                while ((tempString = reader.readLine()) != null) {
                    // A line counts as a segment when it is non-empty and ends in "ts". Every
                    // other line is copied to local.m3u8 as it is.
                    if (!StringValidator.isEmpty((Object) tempString) && tempString.endsWith("ts")) {
                        tsUrls.add(tempString);
                        if (tempString.endsWith("ts") && tempString.contains("/")) {
                            tempString = tempString.substring(tempString.lastIndexOf("/") + 1);
                        }
                        oswriter1.write(tempString + "\n");
                    } else {
                        oswriter1.write(tempString + "\n");
                    }
                    oswriter1.flush();
                }
            } else {
                // Here the whole file is joined without line breaks and passed to
                // ZGLUtils.unencrypt with a key built from the current date parts.
                while ((tempString = reader.readLine()) != null) {
                    tempAll += tempString;
                }
                ZGLLogUtils.e(TAG, "processBody content: " + tempAll);

                tempAll = ZGLUtils.unencrypt(tempAll, String.format("%s.~%s,.%s,().", ZGLUtils.curYear(), ZGLUtils.curMonth(), ZGLUtils.curDay()));
                ZGLLogUtils.e(TAG, "processBody destContent: " + tempAll);
                // Empty decrypted text is reported with code 1107, and the method returns an empty
                // list, which makes downloadM3u8WbThreadImpl drop the room.
                if (StringValidator.isEmpty((Object) tempAll)) {
                    ZGLLogUtils.eas(TAG, "processBody destContent null");
                    if (null != mOnTsProgressListener) {
                        mOnTsProgressListener.onFailed(roomCode, mContext.getString(R.string.zgl_videokey_error) + "(1107)");
                    }
                } else {
                    oswriter2.write(tempAll);
                    // The flush must come before the reader reopens index2.m3u8, or the re-read
                    // could miss buffered text.
                    oswriter2.flush();
                    reader.close();
                    reader = new BufferedReader(new FileReader(serverFileM3u82));
                    while ((tempString = reader.readLine()) != null) {
                        if (!StringValidator.isEmpty((Object) tempString) && tempString.endsWith("ts")) {
                            tsUrls.add(tempString);
                            if (tempString.endsWith("ts") && tempString.contains("/")) {
                                tempString = tempString.substring(tempString.lastIndexOf("/") + 1);
                            }
                            oswriter1.write(tempString + "\n");
                        } else {
                            oswriter1.write(tempString + "\n");
                        }
                        oswriter1.flush();
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        } finally {
            if (null != oswriter1) {
                try {
                    oswriter1.close();
                } catch (IOException ex1) {
                    ex1.printStackTrace();
                }
            }

            if (null != writeStream1) {
                try {
                    writeStream1.close();
                } catch (IOException ex1) {
                    ex1.printStackTrace();
                }
            }

            if (null != oswriter2) {
                try {
                    oswriter2.close();
                } catch (IOException ex1) {
                    ex1.printStackTrace();
                }
            }

            if (null != writeStream2) {
                try {
                    writeStream2.close();
                } catch (IOException ex1) {
                    ex1.printStackTrace();
                }
            }

            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException ex1) {
                    ex1.printStackTrace();
                }
            }
        }
        return tsUrls;
    }

    /**
     * Reads the resource index one JSON object per line and keeps the beans that parse and report
     * canDownload. Any throwable stops reading and returns what was collected so far.
     */
    private List<ZGLWbPlaybackResBean> processBodyWbr(String roomCode, File file) {
        List<ZGLWbPlaybackResBean> beans = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String tempString;
            while ((tempString = reader.readLine()) != null) {
                ZGLWbPlaybackResBean bean = ZGLParseUtils.parseObjectByGson(tempString, ZGLWbPlaybackResBean.class);
                if (null != bean && bean.canDownload()) {
                    beans.add(bean);
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return beans;
    }

    /**
     * Same parsing as processBodyWbr, applied to the whiteboard playback index.
     */
    private List<ZGLWbPlaybackResBean> processBodyWbx(String roomCode, File file) {
        List<ZGLWbPlaybackResBean> beans = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String tempString;
            while ((tempString = reader.readLine()) != null) {
                ZGLWbPlaybackResBean bean = ZGLParseUtils.parseObjectByGson(tempString, ZGLWbPlaybackResBean.class);
                if (null != bean && bean.canDownload()) {
                    beans.add(bean);
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return beans;
    }

    /**
     * Checks the context, a non-empty code, room-directory containment, directory creation, the
     * concurrency limit, a duplicate start and the network, in that order, and only then enters
     * startInner. Each refusal returns early, most after an onFailed.
     */
    private void start(@NonNull String code, String sgCode) {
        ZGLLogUtils.eas(TAG, "调用 start 方法");
        if (null == getActivity()) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            AppUtils3.showToast(getActivity(), "请设置房间口令");
            if (null != mOnTsProgressListener) {
                mOnTsProgressListener.onFailed(code, "请设置房间口令");
            }
            return;
        }
        final String destDir = getDownloadPath(code);
        // A code such as "../x" would place the room directory outside the root, so it is
        // rejected.
        if (!StringValidator.isEmpty((Object) mIntentDirPath) && !isInsideDir(mIntentDirPath, destDir)) {
            if (null != mOnTsProgressListener) {
                mOnTsProgressListener.onFailed(code, "房间口令无效");
            }
            return;
        }
        File dirPicFile = new File(destDir);
        if (!dirPicFile.exists()) {
            if (!dirPicFile.mkdirs()) {
                ZGLLogUtils.e(TAG, "下载目录创建失败，请检查SD卡读取权限");
                if (null != mOnTsProgressListener) {
                    mOnTsProgressListener.onFailed(code, "下载目录创建失败，请检查SD卡读取权限");
                }
                return;
            }
        }

        // Runs before the duplicate check so a new room can free a slot by pausing the oldest
        // running room.
        checkMaxNum(code);
        // A room already downloading, under either code, makes start a no-op.
        if (mCurDownloadingList.contains(code) || mCurDownloadingList.contains(sgCode)) {
            return;
        }
        if (!AppUtils3.isNetworkAvailable(getActivity())) {
            AppUtils3.showToast(getActivity(), R.string.net_off);
            if (null != mOnTsProgressListener) {
                mOnTsProgressListener.onFailed(code, mContext.getResources().getString(R.string.net_off));
            }
            return;
        }
        startInner(code, sgCode);
    }

    /**
     * Starts a room with an empty second code.
     */
    public void start(@NonNull String code) {
        start(code, "");
    }

    /**
     * Fires onPrepared, then either settles the room from its database row or runs the request
     * chain: existence check, public key, then the encrypted playback info. All subscribers
     * observe on the main thread.
     */
    private void startInner(@NonNull final String code, String sgCode) {
        if (null != mOnTsProgressListener) {
            mOnTsProgressListener.onPrepared(code);
        }
        checkMaxNum(code);

        List<ZGLDownLoaderBean> list = this.mBeanDao.loadAll();
        if (null != list && list.size() != 0) {
            for (ZGLDownLoaderBean bean : list) {
                if (code.equals(bean.getCode())) {
                    // Completed row with the playlist present gives success. Completed row without
                    // it deletes both codes and starts again. Any other status resumes from the
                    // file rows.
                    if (bean.isDownloaded()) {//如果是下载完成的
                        ZGLLogUtils.eas(TAG, "DB存储为下载完成");
                        if (bean.isLocalM3u8Exist()) {
                            ZGLLogUtils.eas(TAG, "SD卡存在此口令文件");
                            if (null != mOnTsProgressListener) {
                                mOnTsProgressListener.onSuccess(code);
                            }
                        } else {
                            ZGLLogUtils.eas(TAG, "SD卡不存在此口令文件");
                            delete(code, null);
                            delete(sgCode, null);
                            start(code, sgCode);
                        }
                    } else {//未下载完成
                        ZGLLogUtils.eas(TAG, "DB存储为未下载完成");
                        resumeTask(code, sgCode);
                    }
                    return;
                }
            }
        }

        ZGLProgressSubscriber<ZGLSignInBean> subscriberSGCode = new ZGLProgressSubscriber<ZGLSignInBean>(getActivity()) {
            @Override
            public boolean onError(int errorCode, String message) {
                ZGLLogUtils.eas(TAG, "getPlaybackExist 接口失败");
                if (null != mOnTsProgressListener) {
                    mOnTsProgressListener.onFailed(code, message);
                }
                return true;
            }

            @Override
            public void onResponse(ZGLSignInBean bean) {
                // An inactive room fails here without requesting the key.
                if (!bean.active) {
                    ZGLLogUtils.eas(TAG, "没有可下载资源 " + code);

                    if (null != mOnTsProgressListener) {
                        mOnTsProgressListener.onFailed(code, "当前没有可下载资源");
                    }
                } else {
                    ZGLProgressSubscriber<String> subscriber = new ZGLProgressSubscriber<String>(getActivity()) {
                        @Override
                        public boolean onError(int errorCode, String message) {
                            ZGLLogUtils.eas(TAG, "getVideoPublicKey 接口失败");
                            if (null != mOnTsProgressListener) {
                                mOnTsProgressListener.onFailed(code, mContext.getString(R.string.zgl_videokey_error) + "(1106)");
                            }
                            return true;
                        }

                        @Override
                        public void onResponse(String key) {
                            if (StringValidator.isEmpty((Object) key)) {
                                if (null != mOnTsProgressListener) {
                                    mOnTsProgressListener.onFailed(code, mContext.getString(R.string.zgl_videokey_error) + "(1102)");
                                }
                                return;
                            }
                            // Sixteen hex characters of a random UUID serve as the session key. It
                            // is encrypted with the server's key into encry_key, and the same key
                            // later decrypts the playback info response.
                            final String random_key = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                            String rstStr = ZGLUtils.encrypt("pelvavex" + "|||" + random_key, key);
                            if (StringValidator.isEmpty((Object) rstStr)) {
                                ZGLLogUtils.eas(TAG, "getVideoPublicKey 解密为空");
                                if (null != mOnTsProgressListener) {
                                    mOnTsProgressListener.onFailed(code, mContext.getString(R.string.zgl_videokey_error) + "(1103)");
                                }
                                return;
                            }
                            Map<String, String> params = new HashMap<>();
                            params.put("account", code);

                            if (!StringValidator.isEmpty((Object) mIntentHook)) {
                                params.put("hook", mIntentHook);
                            }

                            if (null != mIntentExtensionsMap && mIntentExtensionsMap.size() > 0) {
                                // Extensions are merged after account and hook, so they can
                                // replace those two, while encry_key and time are set afterwards
                                // and always win.
                                params.putAll(mIntentExtensionsMap);
                            }

                            params.put("encry_key", rstStr);//加密构造成encry_key
                            params.put("time", ZGLUtils.curDate());

                            ZGLProgressSubscriber<String> playbackInfoSubscriber = new ZGLProgressSubscriber<String>(getActivity()) {

                                @Override
                                public boolean onError(int errorCode, String message) {
                                    ZGLLogUtils.eas(TAG, "getPlaybackInfo 接口失败");
                                    if (null != mOnTsProgressListener) {
                                        mOnTsProgressListener.onFailed(code, "接口请求失败");
                                    }
                                    return true;
                                }

                                @Override
                                public void onResponse(final String str) {
                                    if (StringValidator.isEmpty((Object) str)) {
                                        ZGLLogUtils.eas(TAG, "getPlaybackInfo 返回为空");
                                        if (null != mOnTsProgressListener) {
                                            // The numbers 1102 to 1107 appended to the key error
                                            // text tell apart the steps of this chain that failed.
                                            mOnTsProgressListener.onFailed(code, mContext.getString(R.string.zgl_videokey_error) + "(1104)");
                                        }
                                        return;
                                    }
                                    String dataJson = ZGLUtils.unencrypt(str, random_key);
                                    ZGLLogUtils.eas(ZGLLivePresenterImpl.class.getSimpleName(), "getPlaybackInfo: dataJson: " + dataJson);
                                    ZGLLogUtils.eas(ZGLLivePresenterImpl.class.getSimpleName(), "serverSource: " + str);

                                    final ZGLPlaybackBean bean = ZGLParseUtils.parseObjectByGson(dataJson, ZGLPlaybackBean.class);
                                    if (null == bean) {
                                        ZGLLogUtils.eas(TAG, "getPlaybackInfo 解析成实体为空");
                                        if (null != mOnTsProgressListener) {
                                            mOnTsProgressListener.onFailed(code, mContext.getString(R.string.zgl_videokey_error) + "(1105)");
                                        }
                                        return;
                                    }
                                    // Each successful response creates a new RoomDownloadInfo, so
                                    // an earlier start's latch for the same code is no longer
                                    // reachable through the map.
                                    final RoomDownloadInfo roomDownloadInfo = new RoomDownloadInfo();
                                    roomDownloadInfo.setEncryptedKey(random_key);
                                    roomDownloadInfo.setPlaybackBean(bean);
                                    mRoomDownloadInfoMap.put(code, roomDownloadInfo);
                                    downloadM3u8Wb(code);
                                    // The three database files download alongside the media fetch,
                                    // not after it.
                                    downloadDBFile(code, bean.getChatSyncDBUrl(), NAME_DB_CHAT_SYNC);
                                    downloadDBFile(code, bean.getChatPublicSyncDBUrl(), NAME_DB_CHAT_PUBLIC_SYNC);
                                    downloadDBFile(code, bean.getAnnounceSyncDBUrl(), NAME_DB_ANNOUNCE_SYNC);
                                }
                            };

                            ZGLRetrofitManager.getInstance(getActivity()).getPlaybackInfo(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(playbackInfoSubscriber);
                        }

                    };
                    ZGLRetrofitManager
                            .getInstance(getActivity())
                            .getVideoPublicKey()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(subscriber);
                }
            }
        };
        ZGLRetrofitManager.getInstance(getActivity()).getPlaybackExist(code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriberSGCode);
    }

    /**
     * Column value for the room type: "0" for BC, "1" for SC and "" for any other type.
     */
    public String getRoomTypeColumnValue() {
        if (ZGLEnumRoomType.BC == mRoomType) {
            return "0";
        } else if (ZGLEnumRoomType.SC == mRoomType) {
            return "1";
        }
        return "";
    }

    /**
     * Starts one file of a room. The first call for a room puts the code in the downloading list,
     * stores status 2 and fires onStart once. The file is then taken off the queue, and it is
     * completed at once, copied from a local cache or downloaded.
     */
    private synchronized void addTask(@NonNull String code, ZGLDownLoaderFileBean fileBean) {
        mCurPausedList.remove(code);
        checkMaxNum(code);
        List<ZGLDownLoaderBean> list = this.mBeanDao.queryRaw("where code=? ", code);
        if (!this.mCurDownloadingList.contains(code)) {
            this.mCurDownloadingList.add(code);
            if (!StringValidator.isEmpty(list)) {
                ZGLDownLoaderBean bean = list.get(0);
                bean.setStatus(2);
                this.mBeanDao.update(bean);
            }
            if (null != this.mOnTsProgressListener) {
                mOnTsProgressListener.onStart(code);
            }
        }
        this.mUndownloadedMap.get(code).remove(fileBean);
        if (this.mIsForegroundServiceEnabled) {
            showForegroundService(true);
        }

        // The local path is the room directory plus getName(). A name that resolves outside that
        // directory pauses the room instead.
        final String destPath = getDownloadPath(code) + fileBean.getName();
        if (!isInsideDir(getDownloadPath(code), destPath)) {
            if (null != mOnTsProgressListener) {
                mOnTsProgressListener.onFailed(fileBean.getCode(), "下载地址无效");
            }
            pause(code, false);
            return;
        }

        File destFile = new File(destPath);
        if (!destFile.exists()) {
            try {
                destFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // A non-empty file already marked status 1 skips straight to processDownloadSuccess. A
            // chain of such files recurses through that method on the same thread, which the
            // synchronized methods allow because Java monitors are re-entrant.
            if (destFile.length() > 0 && fileBean.getStatus() == 1) {//已下载完成，且文件存在，则直接返回成功
                ZGLLogUtils.e(TAG, "addTask: destFile.length() > 0 && fileBean.getStatus() == 1 ");
                processDownloadSuccess(fileBean);
                return;
            }
        }

        String downloadUrl = fileBean.getDownloadUrl();
        ZGLLogUtils.e(TAG, "addTask: downloadUrl " + downloadUrl);
        File srcFile = null;
        if (TextUtils.isEmpty(downloadUrl)) {
            if (null != mOnTsProgressListener) {
                if (ZGLDownloadStatusEnum.PAUSED == getStatusEnum(fileBean.getCode())) {
                    mOnTsProgressListener.onPaused(fileBean.getCode());
                } else {
                    mOnTsProgressListener.onFailed(fileBean.getCode(), "下载地址为空");
                }
            }
            pause(code, false);
            return;
        } else {
            // The cache source depends on the extension: ".ts" files come from the video cache
            // keyed by the stored server URL, ".wb" files from the whiteboard file cache, and
            // anything else from the background cache.
            if (downloadUrl.endsWith(".ts")) {
                try {
                    ZGLDownLoaderBean downLoaderBean = list.get(0);
                    String serverUrl = downLoaderBean.getExtensionStr2();
                    srcFile = ZGLVideoCacheManager.getInstance().getTsFileFromCache(this.mContext, serverUrl, downloadUrl);
                } catch (Exception e) {
                    ZGLLogUtils.e(TAG, "getTsFileFromCache exception: " + e.toString());
                }
            } else if (downloadUrl.endsWith(".wb")) {
                srcFile = ZGLUtils.wbGetFileUrlFile(this.mContext, code, ZGLEnumVideoType.PLAYBACK, downloadUrl, false);
            } else {
                srcFile = ZGLUtils.wbGetBgUrlFile(this.mContext, code, downloadUrl, false);
            }
        }

        if (null != srcFile && srcFile.exists() && srcFile.length() > 0) {
            ZGLLogUtils.eas(TAG, "addTask srcFile.exists() && srcFile.length()>0 " + srcFile.getAbsolutePath());
            // A failed copy falls back to a real download posted to the main thread, and a
            // successful copy counts as a finished file.
            ZGLUtils.copyFile(srcFile, destFile, true, new ZGLUtils.OnSaveBitmapCallback() {
                @Override
                public void onFailure() {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            toDownload(code, fileBean, destPath);
                        }
                    });
                }

                @Override
                public void onSuccess(String filePath) {
                    processDownloadSuccess(fileBean);
                }
            });
        } else {
            toDownload(code, fileBean, destPath);
        }
    }

    /**
     * Marks a file done and updates the counts, then either completes the room or reports progress
     * and starts the next queued file. For 5 of 20 files, "%1.2f" gives "25.00" and the listener
     * receives "25.0". Any exception, including a missing count for the code, pauses a downloading
     * room and reports a failure.
     */
    public synchronized void processDownloadSuccess(ZGLDownLoaderFileBean fileBean) {
        try {
            fileBean.setStatus(1);
            mFileBeanDao.update(fileBean);
            int downloadedCont = mDownloadedMap.get(fileBean.getCode()) + 1;
            mDownloadedMap.put(fileBean.getCode(), downloadedCont);
            List<ZGLDownLoaderFileBean> list = mUndownloadedMap.get(fileBean.getCode());
            ZGLLogUtils.e(TAG, String.format("一共：%d，已下载个数:%d", mDownloadInfoMap.get(fileBean.getCode()), downloadedCont));
            // Completion is exact equality with the total, so the room row is marked status 1 and
            // progress "100" at that point.
            if (downloadedCont == (mDownloadInfoMap.get(fileBean.getCode()))) {//已下载完成
                ZGLLogUtils.eas(TAG, fileBean.getCode() + " 全部下载完成");
                if (null != mCurDownloadingList && mCurDownloadingList.size() > 0) {
                    if (mCurDownloadingList.contains(fileBean.getCode())) {
                        mCurDownloadingList.remove(fileBean.getCode());
                        if (null != mOnTsProgressListener) {
                            mOnTsProgressListener.onSuccess(fileBean.getCode());
                        }
                    }
                    stopService();
                }
                List<ZGLDownLoaderBean> tempList = this.mBeanDao.queryRaw("where code=?", fileBean.getCode());
                if (tempList == null || tempList.size() == 0) {
                    return;
                }
                ZGLDownLoaderBean bean = tempList.get(0);
                bean.setStatus(1);
                bean.setProgress("100");
                this.mBeanDao.update(bean);
            } else {
                // A room that was paused is no longer in the downloading list, so the chain stops
                // here and the rest of its queue waits for a resume.
                if (!mCurDownloadingList.contains(fileBean.getCode())) {
                    ZGLLogUtils.eas(TAG, "!mCurDownloadingList.contains(fileBean.getCode())");
                    return;
                }
                String progress = String.format(Locale.US, "%1.2f", downloadedCont * 100f / mDownloadInfoMap.get(fileBean.getCode()));
                if (null != mOnTsProgressListener) {
                    try {
                        mOnTsProgressListener.onProgress(fileBean.getCode(), String.valueOf(Math.abs(Float.parseFloat(progress))));
                    } catch (Exception e) {
                        ZGLLogUtils.e(TAG, "mOnTsProgressListener.onProgress Exception " + e.toString());
                    }
                }
                if (!StringValidator.isEmpty(list)) {
                    ZGLDownLoaderFileBean newBean = list.get(0);
                    addTask(fileBean.getCode(), newBean);
                }
            }
        } catch (Exception e) {
            ZGLLogUtils.eas(TAG, "下载过程中检测到异常 onSuccess");
            ZGLLogUtils.eas(TAG, "Exception " + e.toString());
            if (mCurDownloadingList.contains(fileBean.getCode())) {
                pause(fileBean.getCode(), false);
                if (null != mOnTsProgressListener) {
                    mOnTsProgressListener.onFailed(fileBean.getCode(), "下载过程中检测到异常，请重试");
                }
            }
        }
    }

    /**
     * Marks the room paused in memory and in its row (status 3 unless already complete) and fires
     * onPaused only when notify is true. It does not cancel a file already in flight; that file's
     * success then finds the room not downloading and ends the chain.
     */
    private void pause(@NonNull String code, boolean notify) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        if (!this.mCurPausedList.contains(code)) {
            this.mCurPausedList.add(code);
        }

        this.mCurDownloadingList.remove(code);
        if (notify && null != mOnTsProgressListener) {
            mOnTsProgressListener.onPaused(code);
        }

        try {
            this.mFileBeanDao.queryRaw("where code=? ", code);
            List<ZGLDownLoaderBean> list = this.mBeanDao.queryRaw("where code=? ", code);
            if (!StringValidator.isEmpty(list)) {
                ZGLDownLoaderBean bean = list.get(0);
                if (!bean.isDownloaded()) {
                    bean.setStatus(3);
                }
                this.mBeanDao.update(bean);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        stopService();
    }

    /**
     * Clears the code's paused flag, then enforces the limit. With mMaxDownloadNum 1 and room A
     * downloading, starting B pauses A (index 0) with onPaused; a code already downloading never
     * triggers this.
     */
    private void checkMaxNum(@NonNull String code) {
        this.mCurPausedList.remove(code);
        if (mCurDownloadingList == null)
            return;
        if (this.mCurDownloadingList.size() >= this.mMaxDownloadNum && !this.mCurDownloadingList.contains(code)) {//超出最大下载数则暂停最早的任务
            try {
                String downloadCode = this.mCurDownloadingList.get(0);
                pause(downloadCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the notification service as a foreground service on Android O and later and as a
     * plain service below that, or stops it when isShow is false.
     */
    private void showForegroundService(boolean isShow) {
        if (null == mContext) {
            return;
        }
        Intent intent = new Intent(mContext, ZGLDownloadNotiService.class);
        if (isShow) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(intent);
            } else {
                mContext.startService(intent);
            }
        } else {
            mContext.stopService(intent);
        }
    }

    /**
     * Stops the notification service only when it is enabled and no room is left downloading.
     */
    private void stopService() {
        if (this.mIsForegroundServiceEnabled && this.mCurDownloadingList.size() == 0) {
            showForegroundService(false);
        }
    }

    /**
     * 文件夹设置
     */
    private String getDownloadPath(String code) {
        return this.mIntentDirPath + code + "/";
    }

    /**
     * 重置下载中的状态为暂停
     */
    public void resetStatusOfDownloading2Paused() {
        if (null == this.mBeanDao) {
            return;
        }
        List<ZGLDownLoaderBean> list = this.mBeanDao.loadAll();
        if (null != list && list.size() > 0) {
            for (ZGLDownLoaderBean bean : list) {
                if (bean.isDownloading()) {
                    bean.setStatus(3);
                    this.mBeanDao.update(bean);
                }
            }
        }
    }

    /**
     * Callbacks arrive on whichever thread raised them: the main thread for request results, the
     * latch thread or pool threads for file work, and the downloader's threads for transfers.
     */
    public interface OnZGLProgressListener {
        /**
         * @param code 房间号或 标准code
         */
        void onFailed(String code, String msg);

        /**
         * Raised by the public pause, by checkMaxNum when it evicts a room, and by failure paths
         * when the room is already stored as paused.
         */
        void onPaused(String code);

        /**
         * @param code 房间号或 标准code
         */
        void onProgress(String code, String progress);

        /**
         * Raised once per room each time addTask first puts it back into the downloading list.
         */
        void onStart(String code);

        /**
         * Raised on completion, and also directly when the database shows the room is already
         * complete.
         */
        void onSuccess(String code);

        /**
         * Raised at the start of every startInner call, before any database or network work.
         */
        void onPrepared(String code);
    }

    /**
     * In the calls shown, success is always true; deleteAll passes "" as the code.
     */
    public interface OnZGLDeleteListener {
        /**
         * @param code 房间号或 标准code
         */
        void onDelete(String code, boolean success);
    }

    /**
     * Fetch state shared by the three fetch callbacks and the latch thread for one start of one
     * room.
     */
    public class RoomDownloadInfo {
        public ZGLPlaybackBean playbackBean;
        public String encryptedKey;
        public List<String> m3u8Bean;
        public List<ZGLWbPlaybackResBean> wbxBean;
        public List<ZGLWbPlaybackResBean> wbrBean;
        /**
         * The count of 3 matches the three fetches started by downloadM3u8Wb, each counting down
         * once.
         */
        public CountDownLatch countDownLatch = new CountDownLatch(3);
        /**
         * Written by fetch callbacks, and read only after the latch opens, so a single failure
         * stops the room.
         */
        public boolean failed;

        public String getEncryptedKey() {
            return encryptedKey;
        }

        public List<String> getM3u8Bean() {
            return m3u8Bean;
        }

        public ZGLPlaybackBean getPlaybackBean() {
            return playbackBean;
        }

        public List<ZGLWbPlaybackResBean> getWbrBean() {
            return wbrBean;
        }

        public List<ZGLWbPlaybackResBean> getWbxBean() {
            return wbxBean;
        }

        public void setEncryptedKey(String encryptedKey) {
            this.encryptedKey = encryptedKey;
        }

        public void setM3u8Bean(List<String> m3u8Bean) {
            this.m3u8Bean = m3u8Bean;
        }

        public void setPlaybackBean(ZGLPlaybackBean playbackBean) {
            this.playbackBean = playbackBean;
        }

        public void setWbrBean(List<ZGLWbPlaybackResBean> wbrBean) {
            this.wbrBean = wbrBean;
        }

        public void setWbxBean(List<ZGLWbPlaybackResBean> wbxBean) {
            this.wbxBean = wbxBean;
        }
    }

    /**
     * Returns a new list that keeps the first occurrence of each bean by equals, in the original
     * order, and an empty list for null or empty input.
     */
    private List<ZGLDownLoaderFileBean> distinctList(List<ZGLDownLoaderFileBean> list) {
        List<ZGLDownLoaderFileBean> distinctList = new ArrayList<>();
        if (null == list || list.size() <= 0) {
            return distinctList;
        }
        for (ZGLDownLoaderFileBean bean : list) {
            if (distinctList.contains(bean)) {
                continue;
            }
            distinctList.add(bean);
        }
        return distinctList;
    }

    /**
     * Runs downloadM3u8WbThreadImpl off the caller's thread so the latch wait does not block it.
     * If the manager has been collected, the thread does nothing.
     */
    public static class DownloadM3u8WbThread extends Thread {
        public String roomCode;
        public WeakReference<ZGLDownLoaderManager> mThreadActivityRef;

        public DownloadM3u8WbThread(ZGLDownLoaderManager activity, String code) {
            mThreadActivityRef = new WeakReference<ZGLDownLoaderManager>(activity);
            this.roomCode = code;
        }

        @Override
        public void run() {
            // Thread.run without a Runnable target does nothing, so only the code below has an
            // effect.
            super.run();
            if (mThreadActivityRef == null) {
                return;
            }
            if (mThreadActivityRef.get() != null) {
                mThreadActivityRef.get().downloadM3u8WbThreadImpl(roomCode);
            }
        }
    }
}
