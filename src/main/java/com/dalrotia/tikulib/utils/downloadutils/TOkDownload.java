/*
 * Downloads plain files through OkDownload, with each task keyed by the entity's download URL.
 * OkDownloadListener passes OkDownload events on to the TDownLoadInterface together with the
 * owning entity. Of the progress states, only PAUSE and LOADING are passed on, and LOADING also
 * copies the byte counts into the entity.
 */
package com.dalrotia.tikulib.utils.downloadutils;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;

import unnamed.LogUtils2;

public class TOkDownload extends BaseDownController {

    public static final String TAG = "DownloadAAAAAAAA";

    public TOkDownload(DownLoadEntity downLoadEntity, TDownLoadInterface loadInterface) {
        super(downLoadEntity, loadInterface);
    }

    @Override
    public void toStart() {
        DownLoadEntity downLoadEntity = this.downLoadEntity;
        if (downLoadEntity == null) {
            return;
        }
        String downloadUrl = downLoadEntity.getDownloadUrl();

        // The download URL must be non-null. URLs that split into fewer than two parts, such as
        // "abc", are refused.
        String[] split = downloadUrl.split("/");
        if (split.length < 2) {
            ToastUtils.showToast(UIUtils.getString(R.string.cannot_download));
            return;
        }
        GetRequest<File> request = OkGo.get(downloadUrl);
        DownloadTask task = OkDownload.getInstance().getTask(downloadUrl);
        // Only a task that is currently loading blocks a new request; paused, failed or finished
        // tasks go on to be requested again.
        if (task != null && task.progress.status == Progress.LOADING) {
            ToastUtils.showToast(UIUtils.getString(R.string.downloading));
            return;
        }
        // save writes the task to OkGo's database, which is where unRegisterDownloadListener later
        // restores it from.
        DownloadTask downloadTask = OkDownload.request(downloadUrl, request).save();
        // The listener's tag is the URL, which is the tag
        // OkGoDownLoadUtils.unRegisterDownloadListener unregisters.
        downloadTask.register(new OkDownloadListener(downloadUrl));
        downloadTask.start();
    }

    @Override
    public void toPause() {
        String downloadUrl = downLoadEntity.getDownloadUrl();
        DownloadTask downloadTask = OkDownload.getInstance().getTask(downloadUrl);
        if (downloadTask != null) {
            downloadTask.pause();
        }
    }

    @Override
    public void toDelete() {
        String downloadUrl = downLoadEntity.getDownloadUrl();

        DownloadTask downloadTask = OkDownload.getInstance().getTask(downloadUrl);
        if (downloadTask != null) {
            LogUtils2.log("download remove");
            downloadTask.remove(true);
        }
    }


    /**
     * Other statuses pass through here unreported, because their own callbacks (onError, onFinish,
     * onRemove) handle them.
     */
    private void handProgress(Progress item) {

        int status = item.status;
        switch (status) {
            case Progress.PAUSE:
                loadInterface.onPause(downLoadEntity);
                LogUtils2.log(TAG, "TOkDownload_OkDownloadListener__progress-->" + "PAUSE" + downLoadEntity.getTag());
                break;
            case Progress.LOADING:
                LogUtils2.log(TAG, "TOkDownload_OkDownloadListener__progress-->" + "LOADING" + downLoadEntity.getTag());
                downLoadEntity.setCurrentSize(item.currentSize);
                downLoadEntity.setTotalSize(item.totalSize);
                loadInterface.onLoading(downLoadEntity, item.speed);
                break;
        }
    }

    /**
     * An inner, non-static class, so each listener reports against the entity and interface of the
     * controller that created it.
     */
    public class OkDownloadListener extends DownloadListener {


        public OkDownloadListener(Object tag) {
            super(tag);
            LogUtils2.log(TAG, "TOkDownload_OkDownloadListener" + downLoadEntity.getTag());
        }

        @Override
        public void onStart(Progress progress) {
            loadInterface.onStart(downLoadEntity);
            LogUtils2.log(TAG, "TOkDownload_OkDownloadListener__onStart" + downLoadEntity.getTag());

        }

        @Override
        public void onProgress(Progress progress) {
            handProgress(progress);
        }

        @Override
        public void onError(Progress progress) {
            LogUtils2.log(TAG, "TOkDownload_OkDownloadListener__onError" + downLoadEntity.getTag());
            // OkDownload gives no message here, so the error text is always empty.
            loadInterface.onError(downLoadEntity, "");
        }

        @Override
        public void onFinish(File file, Progress progress) {
            LogUtils2.log(TAG, "TOkDownload_OkDownloadListener__onFinish" + downLoadEntity.getTag());
            // The total size is refreshed at finish in case no LOADING update recorded it.
            downLoadEntity.setTotalSize(progress.totalSize);
            loadInterface.onFinish(downLoadEntity);
        }

        @Override
        public void onRemove(Progress progress) {
            LogUtils2.log(TAG, "TOkDownload_OkDownloadListener__onRemove" + downLoadEntity.getTag());
            loadInterface.onDelete(downLoadEntity);
        }

    }
}
