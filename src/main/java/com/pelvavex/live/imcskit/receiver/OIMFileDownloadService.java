/*
 * Runs file downloads for chat messages as a started service, one download per URL, resuming from
 * a byte count kept in the download table. onStartCommand checks the MessageInfo, records the
 * start id under the URL, and inserts a table row. It then reads the saved downloaded length back
 * and sends it as the Range start. The progress callback keeps a running byte total per URL and
 * posts each new whole percent. Cancel writes that total back to the table, and success marks the
 * row complete. Each finishing callback calls stopService(url), which drops the URL and stops the
 * whole service once no URL is left.
 */
package com.pelvavex.live.imcskit.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvavex.live.imcs.bean.OIMFileDownloadBean;
import com.pelvavex.live.imcs.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcs.util.ZGLUtils;
import com.pelvavex.live.imcskit.bean.MessageInfo;
import com.pelvavex.live.imcskit.maning.updatelibrary.http.AbsFileProgressCallback;
import com.pelvavex.live.imcskit.maning.updatelibrary.http.DownloadFileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppUtils3;
import unnamed.Result2;
import unnamed.EventBus2;
import unnamed.StringValidator;

public class OIMFileDownloadService extends Service {
    public static final String TAG = OIMFileDownloadService.class.getSimpleName();

    public static final String INTENT_MESSAGE_INFO = "message_info";  //下载文件带的参数值
    public static final String CHANNEL_ID = "oim_fd_service";
    public static final String NOTICE_TITLE = "FileDownloadService";


    /**
     * Holds the URLs of active downloads from onStartCommand until stopService removes them, so it
     * also serves as the repeat-request check and the "nothing running" test.
     */
    public Map<String, Integer> mUrlStartIdMap = new HashMap<>();  //文件开始的id
    /**
     * Last percent posted for each URL, kept so that the same percent is not posted twice.
     */
    public Map<String, Integer> mUrlPercentMap = new HashMap<>();
    /**
     * Running byte count per URL, seeded from the table's saved length and raised by each progress
     * report.
     */
    public Map<String, Long> mUrlDownloadedLengthMap = new HashMap<>();  //下载长度


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started with an intent, never bound.
        return null;
    }

    private void stopService(String serverUrl) {
        if (StringValidator.isEmpty((Object) serverUrl)) return;
        try {
            if (mUrlStartIdMap.containsKey(serverUrl)) {  //停止对应下载任务的服务
                int startId = mUrlStartIdMap.get(serverUrl);
                // stopSelf(int) only stops the service when this id is the most recent start id,
                // so while later requests have arrived this call does nothing.
                stopSelf(startId);
                OIMLogUtils.e(TAG, "stopService stopSelf()---------------------" + startId);
            }
            mUrlStartIdMap.remove(serverUrl);
            // Once no URL is left, the plain stopSelf() stops the service even if later start ids
            // were handed out, for example to rejected or repeat requests.
            if (mUrlStartIdMap.size() == 0) {
                stopSelf();
                OIMLogUtils.e(TAG, "stopService stopSelf()---------------------");
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        OIMLogUtils.e(TAG, "onCreate()---------");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OIMLogUtils.e(TAG, "onDestroy()---------");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OIMLogUtils.e(TAG, "onStartCommand()---------" + startId);
        if (intent == null) {
            // A null intent carries no message, so this start id is stopped only when no download
            // is running.
            if (mUrlStartIdMap.isEmpty()) stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }
        final MessageInfo messageInfo = (MessageInfo) intent.getSerializableExtra(INTENT_MESSAGE_INFO);
        final String url = messageInfo.getBigImageUrl();  //下载地址
        final String downloadPath = messageInfo.getFilepath();  //本地保存路径
        // Rejects a missing URL or path, or a URL not starting with "http". It reports 1806, the
        // same code as a failed download, and stops the service only when no download is active.
        if (TextUtils.isEmpty(url)
                || TextUtils.isEmpty(downloadPath) || !url.startsWith("http")) {
            OIMLogUtils.e(TAG, "onStartCommand() serverUrl downloadPath empty");
            AppUtils3.showToast(getApplicationContext(), String.format("下载失败，路径异常(%s)", url));
            EventBus2.post(new Result2(1806, url));
            if (mUrlStartIdMap.isEmpty()) stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }

        // The first request for a URL keeps its start id. A repeat request returns at once without
        // starting a second download of the same file.
        if (!mUrlStartIdMap.containsKey(url)) {  //记录该地址对应的启动id
            mUrlStartIdMap.put(url, startId);
        } else {  //已在下载，不重复下载
            OIMLogUtils.e(TAG, "onStartCommand already downloading---------------------" + startId);
            return super.onStartCommand(intent, flags, startId);
        }

        final OIMFileDownloadDaoUtil fileDownloadDaoUtil = OIMFileDownloadDaoUtil.getInstance(getApplicationContext());
        fileDownloadDaoUtil.insert(new OIMFileDownloadBean(messageInfo.getName(), url, downloadPath, messageInfo.getSize()));

        // The length read here is the resume point, and onCancel is where this service saves it.
        // For example, a saved 400 gives a Range header of "bytes=400-".
        OIMFileDownloadBean d = fileDownloadDaoUtil.queryByUrl(url);
        long downloadedLength = d.getDownloadedLength();
        OIMLogUtils.e(TAG, "downloadedLength ----------------------- " + downloadedLength);  //断点续传
        mUrlDownloadedLengthMap.put(url, downloadedLength);

        Map<String, String> range = new HashMap<>();  //请求头
        range.put("Range", "bytes=" + downloadedLength + "-");

        // The URL doubles as the request tag, and the callbacks receive it back as their url
        // argument.
        DownloadFileUtils.with(getApplicationContext()).url(url).tag(url).headers(range).httpRangeFrom(downloadedLength).downloadPath(downloadPath).execute(new AbsFileProgressCallback() {
            @Override
            public void onCancel(String url) {
                OIMLogUtils.e(TAG, "DownloadFileUtils onCancel()---------" + url);  //取消了
                // Saves the running total so that the next start for this URL asks the server only
                // for the remaining bytes.
                OIMFileDownloadBean b = fileDownloadDaoUtil.queryByUrl(url);  //断点续传
                if (b != null) {
                    if (mUrlDownloadedLengthMap.containsKey(url)) {
                        b.setDownloadedLength(mUrlDownloadedLengthMap.get(url));
                        fileDownloadDaoUtil.update(b);
                    }
                }
                stopService(url);
            }

            @Override
            public void onFailed(final String url) {
                OIMLogUtils.e(TAG, "DownloadFileUtils onFailed()---------" + url);  //失败了
                DownloadFileUtils.cancel(url);
                EventBus2.post(new Result2(1806, url));
                stopService(url);
            }

            @Override
            public void onProgress(final String url, long currentBytes, long totalBytes, boolean progress) {
                // Progress for a URL with no table row is dropped before it touches any counter.
                if (fileDownloadDaoUtil.queryByUrl(url) == null) return;

                long currentLength = 0;
                if (mUrlDownloadedLengthMap.containsKey(url)) {
                    currentLength = mUrlDownloadedLengthMap.get(url);
                }
                // Each reported currentBytes is added onto the stored total. If the total is
                // seeded at 400, a report of 100 makes it 500.
                currentLength += currentBytes;
                mUrlDownloadedLengthMap.put(url, currentLength);  //已下载总大小
                // The percent divides by the size in MessageInfo, not the table's total length.
                // With 500 bytes of a 1000-byte file this gives 50.
                final int percent = (int) ((mUrlDownloadedLengthMap.get(url)) * 100.0f / messageInfo.getSize()); //计算文件下载大小百分比
                // A report that yields the percent already posted for this URL stops here, so
                // listeners see each percent only once.
                if (mUrlPercentMap.containsKey(url) && mUrlPercentMap.get(url) == percent) {   //过滤重复进度
                    return;
                }
                mUrlPercentMap.put(url, percent);
                EventBus2.post(new Result2(1807, url, String.valueOf(percent)));
            }

            @Override
            public void onStart(final String url) {
                OIMLogUtils.e(TAG, "DownloadFileUtils onStart()---------" + url);  //开始
                EventBus2.post(new Result2(1808, url));
            }

            @Override
            public void onSuccess(final String url, String filePath) {
                OIMLogUtils.e(TAG, "DownloadFileUtils onSuccess()---------" + url + "," + filePath);  //完成
                DownloadFileUtils.cancel(url);
                OIMFileDownloadBean f = fileDownloadDaoUtil.queryByUrl(url);  //断点续传
                if (f != null) {
                    // Records the row as complete by copying its total length into the downloaded
                    // length.
                    f.setDownloadedLength(f.getTotalLength());
                    fileDownloadDaoUtil.update(f);
                }
                EventBus2.post(new Result2(1805, url, filePath));
                ZGLUtils.sendBroadcast(getApplicationContext(), null, new File(filePath));
                // Stopping comes last, after the result and the broadcast have been sent.
                stopService(url);
            }
        });

        return super.onStartCommand(intent, flags, startId);
    }
}
