/*
 * Shows the download screen for one file message and either opens the file or downloads it. The
 * MessageInfo arrives as an intent extra, and any progress stored in the download database is
 * shown at once. An earlier, finished download is opened with QbSdk's file reader. Otherwise
 * OIMFileDownloadService is started once storage permission is granted. The message's thumb URL is
 * the shared key for the database lookup, cancelling, and filtering the Result2 EventBus events
 * that report start, progress, success and failure. A connectivity receiver and the pause/resume
 * buttons share mUserPaused, which decides whether a reconnect restarts the download.
 */
package com.pelvavex.live.imcskit.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanoto.base.base.BaseActivity;
import com.pelvavex.live.imcs.bean.OIMFileDownloadBean;
import com.pelvavex.live.imcs.dao.OIMFileDownloadDaoUtil;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcs.util.ZGLNetworkChangeReceiver;
import com.pelvavex.live.imcs.util.ZGLUtils;
import com.pelvavex.live.imcskit.R;
import com.pelvavex.live.imcskit.bean.MessageInfo;
import com.pelvavex.live.imcskit.maning.updatelibrary.http.DownloadFileUtils;
import com.pelvavex.live.imcskit.receiver.OIMFileDownloadService;
import com.pelvavex.live.imcskit.util.KitUtils;
import com.pelvavex.live.imcskit.view.OIMCirclePercentView;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PermissionManager2;
import unnamed.PermissionResultListener;
import unnamed.AppUtils3;
import unnamed.Result2;
import unnamed.StringValidator;

public class OIMFileDownloadActivity extends BaseActivity {
    public static final String TAG = OIMFileDownloadActivity.class.getSimpleName();

    public ImageView mIvType;
    public TextView mTvName;
    public TextView mTvSize;
    public OIMCirclePercentView mPercentView;
    public RelativeLayout mContainerStart;
    public ImageView mIvStart;
    public TextView mContainerPause;

    public MessageInfo mMessageInfo;
    public ZGLNetworkChangeReceiver mNetworkChangeReceiver;
    /**
     * Set by the stop button and cleared by resume, so a network reconnect does not restart a
     * download the user stopped.
     */
    private boolean mUserPaused;

    /**
     * The message travels as a serializable extra under "message_info", the same key read back in
     * initViewsAndEvents.
     */
    public static void open(Context context, MessageInfo messageInfo) {
        Intent intent = new Intent(context, OIMFileDownloadActivity.class);
        intent.putExtra("message_info", messageInfo);
        context.startActivity(intent);
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.oim_activity_file_download;
    }

    @Override
    public void initViewsAndEvents() {
        mIvType = findViewById(R.id.iv_type);
        mTvName = findViewById(R.id.tv_name);
        mTvSize = findViewById(R.id.tv_size);
        mPercentView = findViewById(R.id.tv_percent);
        mContainerStart = findViewById(R.id.container_start);
        mIvStart = findViewById(R.id.iv_control);
        mContainerPause = findViewById(R.id.container_pause);

        mMessageInfo = (MessageInfo) getIntent().getSerializableExtra("message_info");

        if (mMessageInfo == null || StringValidator.isEmpty((Object) mMessageInfo.getMimeType())) {
            AppUtils3.showToast(this, "文件信息读取异常");
            finish();
            return;
        }

        mIvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels by thumb URL, the same key the download events and database records use.
                DownloadFileUtils.cancel(mMessageInfo.getThumbUrl());
                mUserPaused = true;
                mContainerStart.setVisibility(View.GONE);
                mContainerPause.setVisibility(View.VISIBLE);
            }
        });
        mContainerPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resuming needs a connection. Without one the screen stays in its paused state
                // and only a toast is shown.
                if (!AppUtils3.isNetworkConnected(OIMFileDownloadActivity.this)) {
                    AppUtils3.showToastRes(OIMFileDownloadActivity.this, R.string.net_off);
                } else {
                    mUserPaused = false;
                    // Reruns the whole display-or-download decision, so a file finished in the
                    // meantime is opened rather than downloaded again.
                    exeFileDisplayOrDownload();
                    mContainerPause.setVisibility(View.GONE);
                    mContainerStart.setVisibility(View.VISIBLE);
                }
            }
        });

        mIvType.setImageResource(mMessageInfo.getFileTypeResId());
        mTvName.setText(mMessageInfo.getNameDesc());
        mTvSize.setText("文件大小：" + ZGLUtils.getFormattedSize(mMessageInfo.getSize()));

        OIMFileDownloadDaoUtil dbUtil = OIMFileDownloadDaoUtil.getInstance(this);
        OIMFileDownloadBean downloadBean = dbUtil.queryByUrl(mMessageInfo.getThumbUrl());
        if (downloadBean != null) {
            try {
                // Example: 250 of 1000 bytes gives 25.0, which truncates to 25. Any exception from
                // the record is swallowed, leaving the view at its default.
                float mi = (float) downloadBean.getDownloadedLength();
                float ma = (float) downloadBean.getTotalLength();
                float result = mi * 100F / ma;
                int progress = (int) result;
                OIMLogUtils.e(TAG, "percent " + progress);
                mPercentView.setPercent(progress);
            } catch (Exception e) {
            }
        }

        // Runs once on open. The reconnect path can run it again later.
        exeFileDisplayOrDownload();

        initNet();
    }

    /**
     * Chooses between opening a finished local file and asking the service to download it,
     * repairing stale database records on the way.
     */
    private void exeFileDisplayOrDownload() {
        OIMFileDownloadDaoUtil dbUtil = OIMFileDownloadDaoUtil.getInstance(this);
        OIMFileDownloadBean downloadBean = dbUtil.queryByUrl(mMessageInfo.getThumbUrl());
        if (downloadBean != null) {
            OIMLogUtils.e(TAG, "文件DB存储存在");
            File file = new File(downloadBean.getFilePath());
            // For an unfinished record, the record is dropped only if its partial file is gone. In
            // both cases the service is asked to download again.
            if (!downloadBean.isDownloaded()) {
                if (!file.exists()) {
                    dbUtil.delete(downloadBean);
                }
                toDownload();
            } else {
                // A record marked finished still needs a non-empty file on disk. Otherwise it is
                // deleted and the file is fetched anew.
                if (file.exists() && file.length() > 0) {
                    OIMLogUtils.e(TAG, "文件本地存在 " + downloadBean.getFilePath());
                    // No extra settings map is passed. The callback only logs the reader's result.
                    QbSdk.openFileReader(this, downloadBean.getFilePath(), null, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            OIMLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                        }
                    });
                } else {
                    OIMLogUtils.e(TAG, "文件本地不存在 ");
                    dbUtil.delete(downloadBean);
                    toDownload();
                }
            }
        } else {
            toDownload();
        }
    }

    private void initNet() {
        // Captured once, when the receiver is registered, so each connect callback is measured
        // against the screen's opening.
        final long mFirstInSeq = System.currentTimeMillis();
        mNetworkChangeReceiver = new ZGLNetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy.
        registerReceiver(mNetworkChangeReceiver, intentFilter);
        mNetworkChangeReceiver.setOnNetChangeListener(new ZGLNetworkChangeReceiver.OnNetChangeListener() {
            @Override
            public void onConnected(boolean first) {
                OIMLogUtils.e(TAG, "onConnected");
                long diff = System.currentTimeMillis() - mFirstInSeq;
                // Example: a connect callback 4 s after opening is ignored, since the initial call
                // already started the download. One at 12 s reruns the decision, but only if the
                // user has not paused and the file is not already complete.
                if (diff > 10 * 1000 && !mUserPaused && !isDownloadFinished()) {
                    exeFileDisplayOrDownload();
                }
            }

            @Override
            public void onDisconnected() {
            }
        });
    }

    /**
     * Applies the same completeness test as the display branch: a record marked downloaded and a
     * non-empty file at its path.
     */
    private boolean isDownloadFinished() {
        OIMFileDownloadBean bean = OIMFileDownloadDaoUtil.getInstance(this).queryByUrl(mMessageInfo.getThumbUrl());
        if (bean == null || !bean.isDownloaded()) {
            return false;
        }
        File file = new File(bean.getFilePath());
        return file.exists() && file.length() > 0;
    }

    /**
     * 文件下载
     */
    private void toDownload() {
        // When offline, the paused state is shown so the user can resume once the connection is
        // back.
        if (!AppUtils3.isNetworkConnected(this)) {
            AppUtils3.showToastRes(this, R.string.net_off);
            mContainerPause.setVisibility(View.VISIBLE);
            mContainerStart.setVisibility(View.GONE);
            return;
        }

        // 申请写文件权限
        PermissionManager2.newRequest(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).request(this, new PermissionResultListener() {
            @Override
            public void onGranted() {
                //获取文件下载路径
                String dirFilepath = KitUtils.getDownloadDirFilePath(OIMFileDownloadActivity.this);
                // Without a download directory the request ends silently, with no toast.
                if (StringValidator.isEmpty((Object) dirFilepath)) return;

                //获取文件名称
                String name = lastPathSegment(mMessageInfo.getName());
                String mimeType = lastPathSegment(mMessageInfo.getMimeType());
                File localFile;
                // Examples with mime type "pdf": an empty name gives "<current millis>.pdf",
                // "report" gives "report.pdf", and "a.txt" is kept as is.
                if (StringValidator.isEmpty((Object) name)) {
                    String realName = System.currentTimeMillis() + "." + mimeType;
                    localFile = new File(dirFilepath, realName);
                } else {
                    if (name.contains(".")) {
                        localFile = new File(dirFilepath, name);
                    } else {
                        String realName = name + "." + mimeType;
                        localFile = new File(dirFilepath, realName);
                    }
                }

                OIMLogUtils.e(TAG, String.format("文件下载路径：%s", localFile.getAbsolutePath()));

                Intent intent = new Intent(OIMFileDownloadActivity.this, OIMFileDownloadService.class);
                // The target path rides on the message so the service knows where to write.
                mMessageInfo.setFilepath(localFile.getAbsolutePath());
                intent.putExtra("message_info", mMessageInfo);
                // On Android 8.0 and later, startService can throw when the app is not in the
                // foreground, so failures are swallowed there. Below that, they propagate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        startService(intent);
                    } catch (Exception ignore) {
                    }
                } else {
                    startService(intent);
                }
            }

            @Override
            public void onDenied() {
                AppUtils3.showToast(OIMFileDownloadActivity.this, "权限获取失败，无法下载");
            }
        });
    }

    /**
     * Examples: null returns null, "a/b\c.doc" returns "c.doc", and "x" with no separator returns
     * "x" because the index is -1. "." and ".." become empty, and so does a value ending in a
     * separator.
     */
    private static String lastPathSegment(String value) {
        if (value == null) {
            return null;
        }
        int index = Math.max(value.lastIndexOf('/'), value.lastIndexOf('\\'));
        String segment = value.substring(index + 1);
        if (".".equals(segment) || "..".equals(segment)) {
            return "";
        }
        return segment;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The receiver is null when initViewsAndEvents finished early. Unregister errors are
        // ignored.
        try {
            if (mNetworkChangeReceiver != null) {
                unregisterReceiver(mNetworkChangeReceiver);
            }
        } catch (Exception ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Result2 result2) {
        // Events that arrive while the screen is closing are dropped, so nothing is opened or
        // toasted then.
        if (isFinishing()) {
            return;
        }

        switch (result2.getCode()) {
            // 下载开始
            case 1808:
                OIMLogUtils.e(TAG, "Code_FileD_Start ");
                // String.valueOf turns null data into the text "null", which is not empty, so the
                // equality with the thumb URL is what filters out other downloads.
                String url = String.valueOf(result2.getData());
                if (!StringValidator.isEmpty((Object) url) && url.equals(mMessageInfo.getThumbUrl())) {
                    mContainerPause.setVisibility(View.GONE);
                    mContainerStart.setVisibility(View.VISIBLE);
                }
                break;
            // 下载成功
            case 1805:
                OIMLogUtils.e(TAG, "Code_FileD_Suc ");
                String urlID = String.valueOf(result2.getData());
                String message = String.valueOf(result2.getMessage());
                if (!StringValidator.isEmpty((Object) urlID) && urlID.equals(mMessageInfo.getThumbUrl())) {
                    AppUtils3.showToast(this, "已下载：" + message);
                    mPercentView.setPercent(100);
                    // On success the event message carries the local file path, which is opened
                    // directly.
                    QbSdk.openFileReader(this, message, null, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            OIMLogUtils.e(TAG, "onFileClick onReceiveValue: " + s);
                        }
                    });
                }
                break;
            // 下载进度
            case 1807:
                String urlProgress = String.valueOf(result2.getData());
                String progerss = result2.getMessage();
                if (!StringValidator.isEmpty((Object) urlProgress) && urlProgress.equals(mMessageInfo.getThumbUrl())) {
                    OIMLogUtils.e(TAG, "Code_FileD_Progress " + progerss);
                    try {
                        // Non-numeric progress text is ignored and the last percent stays shown.
                        mPercentView.setPercent(Integer.parseInt(progerss));
                    } catch (Exception e) {
                    }
                }
                break;
            // 下载失败
            case 1806:
                OIMLogUtils.e(TAG, "Code_FileD_Fail ");
                String urlFail = String.valueOf(result2.getData());
                if (!StringValidator.isEmpty((Object) urlFail) && urlFail.equals(mMessageInfo.getThumbUrl())) {
                    AppUtils3.showToast(this, "文件下载失败");

                    // After a failure the paused state is shown, so the resume button can retry.
                    mContainerPause.setVisibility(View.VISIBLE);
                    mContainerStart.setVisibility(View.GONE);
                }
                break;
        }
    }
}
