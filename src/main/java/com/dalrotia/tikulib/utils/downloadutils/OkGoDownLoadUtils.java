/*
 * Builds DownLoadEntity records from course components, exam items and course list entries and
 * hands them to DownloadController, on the normal queue or with priority. assembleData holds the
 * component rules that both dComponent and dComponentPriority rely on, while the okGoDownLoad and
 * downloadPriority variants fill their entities by hand. The remaining methods work on OkDownload
 * directly, where each task is keyed by its URL or tag, so the duplicate check, deleteDownload and
 * unRegisterDownloadListener all look tasks up by that same string.
 */
package com.dalrotia.tikulib.utils.downloadutils;

import android.text.TextUtils;

import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.utils.UIUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

import unnamed.DownloadCallback3;
import unnamed.LogUtils2;
import unnamed.AppConfig;

public class OkGoDownLoadUtils {

    // 是否忽略移动网络
    public static boolean ignoreMobileNet;

    /**
     * Returns null, and nothing is queued, when the model is null, when its module type is not
     * handled or when the URL that type needs is empty. Types 6 and 9 need no URL, and type 6 must
     * also be a ZG live. Type 1 reads getUrl, while types 2, 4 and 7 read getDownload_url.
     * Example: a type 2 model with an empty download_url but a non-empty url gets past the toast
     * check, then returns null at case 2 without a toast.
     */
    public static DownLoadEntity assembleData(ComponentModel model) {
        if (model == null) {
            return null;
        }
        // The toast is shown only when both URLs are empty, and types 6 and 9 are exempt because
        // they download without a URL.
        if (model.getModule_type() != 6
                && model.getModule_type() != 9 && TextUtils.isEmpty(model.getDownload_url()) && TextUtils.isEmpty(model.getUrl())) {
            ToastUtils.showToast(UIUtils.getString(R.string.cannot_download));
            return null;
        }
        DownLoadEntity downLoadEntity = new DownLoadEntity();
        switch (model.getModule_type()) {
            case 6: {
                if (!model.isZGLive()) {
                    return null;
                }
                break;
            }
            case 9: {
                break;
            }
            case 1: {
                if (TextUtils.isEmpty(model.getUrl())) {
                    return null;
                }
                downLoadEntity.setDownloadUrl(model.getUrl());
                break;
            }
            case 4:
            case 2:
            case 7: {
                if (TextUtils.isEmpty(model.getDownload_url())) {
                    return null;
                }
                downLoadEntity.setDownloadUrl(model.getDownload_url());
                break;
            }
            default: {
                return null;
            }
        }
        // FormPackage 1 marks the entity as coming from a component, and TLiveDownload.toStart
        // checks this flag to choose its Xiaoyu / ComponentModel route. Every builder in this
        // class starts entities at download state -1.
        downLoadEntity.setType(model.getDownloadType());
        downLoadEntity.setTag(model.getDownloadTag());
        downLoadEntity.setDate(System.currentTimeMillis());
        downLoadEntity.setExtraComponent(model);
        downLoadEntity.setFormPackage(1);
        downLoadEntity.setFormYoukeProduct(AppConfig.getProduct());
        downLoadEntity.setNeedCheck(1);
        downLoadEntity.setFileDescribe(model.getPackageName());
        downLoadEntity.setFileName(model.getName());
        downLoadEntity.setDownload(-1);
        return downLoadEntity;
    }

    /**
     * Queues the component in normal order and does nothing when assembleData rejects it.
     */
    public static void dComponent(ComponentModel model) {
        DownLoadEntity downLoadEntity = assembleData(model);
        if (downLoadEntity == null) {
            return;
        }
        DownloadController.getController().download(downLoadEntity);
    }

    /**
     * Same as dComponent, but the PDF is hidden from the download list and the entity goes through
     * the priority path.
     */
    public static void dComponentPriority(ComponentModel model) {
        DownLoadEntity downLoadEntity = assembleData(model);
        if (downLoadEntity == null) {
            return;
        }
        downLoadEntity.setPdfNotShowInDownload(1);
        DownloadController.getController().downloadWithPriority(downLoadEntity);
    }

    /**
     * Each course id becomes the tag and the URL is empty, so the download type comes only from
     * lType. Elements must be non-null, because getId is called on each one.
     */
    public static void downloadLiveBack(List<CourseListBean> courseListBeans) {
        if (ListUtils.isEmpty(courseListBeans)) {
            return;
        }
        for (CourseListBean courseListBean : courseListBeans) {
            okGoDownLoad(courseListBean.getId(), "", courseListBean);
        }
    }

    // 下载方法
    public static void okGoDownLoad(String tag, OldExamListItemBean itemBean) {
        // The tag also serves as the download URL. An empty tag shows a toast, while a null item
        // returns silently. The type is 11 for the user's own manual PDF and 1 otherwise.
        if (TextUtils.isEmpty(tag)) {
            ToastUtils.showToast(UIUtils.getString(R.string.cannot_download));
            return;
        }
        if (itemBean == null) {
            return;
        }
        DownLoadEntity downLoadEntity = new DownLoadEntity();
        downLoadEntity.setDate(System.currentTimeMillis());
        downLoadEntity.setExtraT(itemBean);
        downLoadEntity.setDownloadUrl(tag);
        downLoadEntity.setNeedCheck(1);
        downLoadEntity.setTag(tag);
        downLoadEntity.setFileDescribe(itemBean.getName());
        downLoadEntity.setFileName(itemBean.getApp_name());
        downLoadEntity.setDownload(-1);

        if (itemBean.isMyManualPdf()) {
            downLoadEntity.setType(11);
        } else {
            // 讲义的下载类型
            downLoadEntity.setType(1);
        }
        DownloadController.getController().download(downLoadEntity);
    }

    /**
     * Maps lType 2 to 5 onto the same type number and lType 7 (replay) onto type 1. Any other
     * lType leaves the entity's default type. Whiteboards (4) and handouts (5) are hidden from the
     * download list. Unlike the okGoDownLoad overload below, needCheck is not set here.
     */
    public static void downloadPriority(String tag, String url, CourseListBean courseListBean) {
        if (courseListBean == null) {
            return;
        }
        final DownLoadEntity downLoadEntity = new DownLoadEntity();

        switch (courseListBean.getlType()) {
            case 2://课件
                downLoadEntity.setType(2);
                break;
            case 3://课程直播
                downLoadEntity.setType(3);
                break;
            case 4://离线白板
                downLoadEntity.setType(4);
                downLoadEntity.setPdfNotShowInDownload(1);
                break;
            case 5://讲义
                downLoadEntity.setType(5);
                downLoadEntity.setPdfNotShowInDownload(1);
                break;
            case 7://视频回放
                downLoadEntity.setType(1);
                break;
        }

        downLoadEntity.setDate(System.currentTimeMillis());
        downLoadEntity.setExtraT(courseListBean);
        downLoadEntity.setTag(tag);

        downLoadEntity.setDownloadUrl(url);

        downLoadEntity.setFileName(courseListBean.getName());
        downLoadEntity.setFileDescribe(courseListBean.getCourseName());
        downLoadEntity.setDownload(-1);

        DownloadController.getController().downloadWithPriority(downLoadEntity);
    }

    // 下载方法
    public static void okGoDownLoad(String tag, String url, CourseListBean courseListBean) {
        if (courseListBean == null) {
            return;
        }
        final DownLoadEntity downLoadEntity = new DownLoadEntity();

        switch (courseListBean.getlType()) {
            case 2://课件
                downLoadEntity.setType(2);
                break;
            case 3://课程直播
                downLoadEntity.setType(3);
                break;
            case 4://离线白板
                downLoadEntity.setType(4);
                break;
            case 5://讲义
                downLoadEntity.setType(5);
                break;
        }

        downLoadEntity.setDate(System.currentTimeMillis());
        downLoadEntity.setExtraT(courseListBean);
        downLoadEntity.setNeedCheck(0);
        downLoadEntity.setTag(tag);

        downLoadEntity.setDownloadUrl(url);

        downLoadEntity.setFileName(courseListBean.getName());
        downLoadEntity.setFileDescribe(courseListBean.getCourseName());
        downLoadEntity.setDownload(-1);

        DownloadController.getController().download(downLoadEntity);
    }

    /**
     * Bypasses DownloadController and starts an OkDownload task keyed by the URL itself.
     */
    public static void okGoDownLoad(final String url, final int priority, final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(UIUtils.getString(R.string.cannot_download));
            return;
        }
        String[] split = url.split("/");
        if (split.length < 2) {
            ToastUtils.showToast(UIUtils.getString(R.string.cannot_download));
            return;
        }
        GetRequest<File> request = OkGo.get(url);
        // Any existing task for this URL blocks a new one, whatever its state. TOkDownload only
        // blocks a task that is LOADING.
        DownloadTask task = OkDownload.getInstance().getTask(url);//获取缓存中的task
        if (task != null) {
            ToastUtils.showToast(UIUtils.getString(R.string.downloading));
            return;
        }
        // save persists the task to OkGo's download database, and DownloadCallback3 is registered
        // before the caller's listener.
        OkDownload.request(url, request)
                .priority(priority)
                .save()
                .register(new DownloadCallback3()).register(downloadListener).
                start();
    }

    /**
     * The tag must be the key the task was created with, which is the URL for tasks started in
     * this class. Passing true asks OkDownload to delete the downloaded file as well.
     */
    public static void deleteDownload(String tag) {
        DownloadTask task = OkDownload.getInstance().getTask(tag);
        if (task != null) {
            LogUtils2.log("download remove");
            task.remove(true);
        }
    }

    /**
     * 解注册过程
     */
    public static void unRegisterDownloadListener() {
        // Restores every task stored in OkGo's download database, then detaches from each one the
        // listener whose tag equals its URL.
        List<Progress> all = DownloadManager.getInstance().getAll();
        if (ListUtils.isEmpty(all)) return;
        List<DownloadTask> restore = OkDownload.restore(all);
        if (ListUtils.isEmpty(restore)) return;
        for (int i = 0; i < restore.size(); i++) {
            DownloadTask downloadTask = restore.get(i);
            if (downloadTask == null || downloadTask.progress == null) continue;
            // TOkDownload registers OkDownloadListener with the download URL as its tag, and this
            // is the listener removed here.
            downloadTask.unRegister(downloadTask.progress.url);
        }
    }
}
