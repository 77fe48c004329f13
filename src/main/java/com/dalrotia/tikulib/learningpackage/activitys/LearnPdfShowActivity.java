/*
 * Shows the PDF for a course component, reusing a finished download when one exists and otherwise
 * starting a download and rendering the file when the listener reports it is done. initView reads
 * the component from the "nwn_component" extra and fills in the url, title, share flag and order
 * fields. initData then asks for storage permissions and either displays the local file or calls
 * downLoad. When PDFView finishes loading, loadComplete may save a study record. Failures replace
 * the PDF with an error view whose retry button runs the permission-and-download check again.
 */
package com.dalrotia.tikulib.learningpackage.activitys;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dalrotia.lib_share.fragment.ShareSelectDialogFragment;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.DocumentTempBean;
import com.dalrotia.tikulib.beans.youke.StudyRecordReportModel;
import com.dalrotia.tikulib.learningpackage.base.NwnBaseActivity;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.manager.youke.StudyRecordManager;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.YoukeInitUtil;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity;
import com.dalrotia.tikulib.utils.downloadutils.DownloadController;
import com.dalrotia.tikulib.utils.downloadutils.OkGoDownLoadUtils;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.dalrotia.tikulib.view.widget.emptyview.EmptyViewConfig;
import com.dalrotia.tikulib.view.widget.emptyview.ViewErrorView;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

import unnamed.JsonUtils;
import unnamed.LogUtils2;
import unnamed.PermissionHelper;
import unnamed.ToastUtils3;
import unnamed.FileUtils;
import unnamed.DialogHelper2;
import unnamed.PermissionRationale;
import unnamed.NetworkUtils3;
import unnamed.PermissionNames;

/**
 * The activity is its own listener for PDFView page change, scroll, load and page error callbacks,
 * but only the page change and load callbacks do any work.
 */
public class LearnPdfShowActivity extends NwnBaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageScrollListener, OnPageErrorListener {

    public CommonTitleBar commonTitleBar;
    public PDFView mPdfView;
    public ViewErrorView emptyView;
    /**
     * Local path of the PDF. It stays empty until an existing task is found in initView or
     * onFinish sets it. The share button reads it at click time.
     */
    public String pdfShowFile = "";
    public String downloadUrl = "";
    /**
     * Last page reported by onPageChanged. It is passed as the default page whenever the file is
     * displayed again.
     */
    public int pageNumber;
    /**
     * Set only by downLoad. onDestroy unregisters the listener from this task.
     */
    public DownloadTask downloadTask;
    public String shareTitle = "";
    public int componentType;
    /**
     * Only the value 1 shows the share icon in the title bar.
     */
    public int shareEnable;
    public String coding;
    public String package_id;
    public String system_order_num;
    public ComponentModel componentModel;


    /**
     * The tag depends only on the url, so registering in downLoad and unregistering in onDestroy
     * use the same tag for the same download.
     */
    private String createTag(String url) {
        return "LearnPdfShowActivity" + url;
    }

    @Override
    public int getLayout() {
        return R.layout.nwn_learn_activity_pdf_layout;
    }

    @Override
    public void initView() {
        commonTitleBar = findViewById(R.id.common_title);
        mPdfView = findViewById(R.id.pdfView);
        emptyView = findViewById(R.id.empty_view);
        // If the extras or the component are missing, downloadUrl stays empty, and the
        // granted-permission branch of checkAndDownLoad then does nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            componentModel = (ComponentModel) bundle.getSerializable("nwn_component");
            if (componentModel != null) {
                componentType = componentModel.getModule_type();
                shareTitle = componentModel.getName();
                downloadUrl = componentModel.getUrl();
                shareEnable = componentModel.getShare_enable();
                if (componentModel.getLessonOrderInfo() != null) {
                    coding = componentModel.getLessonOrderInfo().getcID();
                    package_id = componentModel.getLessonOrderInfo().getPackageId();
                    system_order_num = componentModel.getLessonOrderInfo().getOrderId();
                }
            }
        }

        // Any task already known to OkDownload for this url gives its file path. checkAndDownLoad
        // decides later whether that file can be used.
        DownloadTask task = OkDownload.getInstance().getTask(downloadUrl);
        if (task != null) {
            pdfShowFile = task.progress.filePath;
        }


        if (shareEnable == 1) {
            commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK,
                    CommonTitleBar.MiddleType.TEXT,
                    CommonTitleBar.RightType.ICON_SHARE);
        } else {
            commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_BACK,
                    CommonTitleBar.MiddleType.TEXT,
                    CommonTitleBar.RightType.NONE);
        }

        if (!TextUtils.isEmpty(shareTitle)) {
            commonTitleBar.setMiddleText(shareTitle);
        } else {
            commonTitleBar.setMiddleText("");
        }
    }

    @Override
    public void initListener() {
        /**
         * 点击返回关闭当前页面
         */
        commonTitleBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });

        /**
         * 点击分享跳转对应页面
         */
        commonTitleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is read when the button is clicked, so a download that finished after
                // the screen opened is shared from its new path.
                jumpShare(pdfShowFile, getSupportFragmentManager());
            }
        });
    }

    @Override
    public void initData() {
        checkAndDownLoad();
    }


    /**
     * The share dialog receives the path and the "application/pdf" type only when the path is
     * non-empty and the file exists. Otherwise the user sees a toast.
     */
    private void jumpShare(String fliePath, FragmentManager fm) {
        if (!TextUtils.isEmpty(fliePath) && FileUtils.isFileExist(fliePath)) {
            ShareSelectDialogFragment instance = new ShareSelectDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("file_path", fliePath);
            bundle.putString("content_type", "application/pdf");
            instance.setArguments(bundle);
            instance.show(fm, "shareSelectDialogFragment");
        } else {
            ToastUtils3.showToast(getString(R.string.file_does_not_exist));
        }
    }

    /**
     * The local file is reused only when it exists and the task for the url reports
     * Progress.FINISH. In every other case a download is started. If permission is denied, the
     * dialog listing the permission names appears only when PermissionHelper.isDenied returns true
     * for that list.
     */
    private void checkAndDownLoad() {
        PermissionHelper.with(mActivity)
                .create()
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .rationale(new PermissionRationale())
                .onGranted(list -> {
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        DownloadTask task = OkDownload.getInstance().getTask(downloadUrl);
                        if (FileUtils.isFileExist(pdfShowFile) && task != null && task.progress != null && task.progress.status == Progress.FINISH) {
                            displayFromFile(pdfShowFile);
                        } else {
                            if (task != null) {
                                // A task that is unfinished, or whose file is gone, is removed
                                // before downLoad runs.
                                task.remove();
                            }
                            //走下载流程
                            downLoad();
                        }
                    }
                })
                .onDenied(list -> {
                    if (PermissionHelper.isDenied(mActivity, list)) {
                        List<String> permissionNames = PermissionNames.getPermissionNames(mActivity, list);
                        String tpis = mActivity.getString(R.string.exercise_message_permission_rationale, TextUtils.join("", permissionNames));
                        DialogHelper2.getInstance().showDialog(tpis, mActivity);
                    }
                }).start();
    }

    /**
     * The error view is hidden before the file is checked. If the file does not exist, the PDF
     * view is shown but nothing is loaded into it.
     */
    private void displayFromFile(String fileAbsolutePath) {
        emptyView.setVisibility(View.GONE);
        mPdfView.setVisibility(View.VISIBLE);
        if (FileUtils.isFileExist(fileAbsolutePath)) {
            mPdfView.fromFile(new File(fileAbsolutePath))
                    .defaultPage(pageNumber)
                    .onPageChange(this)
                    .onPageScroll(this)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .scrollHandle(new DefaultScrollHandle(this, null))
                    .spacing(10) // in dp
                    .onPageError(this)
                    .load();

        }
    }

    /**
     * Chooses an error code for each failure: 1 when the url is empty, and 0 when getNetworkType
     * returns 0, which also shows a network toast. Otherwise it starts the download through
     * OkGoDownLoadUtils and attaches this screen's listener to the task.
     */
    public void downLoad() {
        if (TextUtils.isEmpty(downloadUrl)) {
            showError(1);
            return;
        }

        if (NetworkUtils3.getNetworkType(mActivity) == 0) {
            ToastUtils3.showToast(mActivity.getResources().getString(R.string.nwn_tv_error_net));
            showError(0);
            return;
        }
        // The task is looked up by url right after this call. If no task exists, no listener is
        // registered and the screen does not change.
        OkGoDownLoadUtils.dComponentPriority(componentModel);
        downloadTask = OkDownload.getInstance().getTask(downloadUrl);
        if (downloadTask != null) {
            downloadTask.register(new ListDownloadListener(createTag(downloadUrl)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering with the same url-based tag stops the task from calling back into this
        // destroyed activity.
        if (downloadTask != null) {
            downloadTask.unRegister(createTag(downloadUrl));
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {

    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void loadComplete(int nbPages) {
        // A study record is saved only for a Youke product with a component present. This runs
        // each time PDFView finishes loading a document.
        if (componentModel != null && YoukeInitUtil.isYoukeProduct()) {
            saveIIPRecord();
        }
    }

    /**
     * 保存学习记录
     */
    private void saveIIPRecord() {
        // pdf_info is filled only for module type 7 when the component's pdf_info list is
        // non-empty. In that case it holds JSON built from the document id, name, size and url.
        // The record is reported only when DownloadController has an entity for this url and
        // isYoukePackageDownload returns true for that entity's package and product flags.
        String pdf_info = null;
        if (componentType == 7 && !ListUtils.isEmpty(componentModel.getPdf_info())) {//数据传递
            DocumentTempBean documentTempBean = new DocumentTempBean();
            documentTempBean.setId(componentModel.getDocumentId());
            documentTempBean.setName(componentModel.getName());
            documentTempBean.setSize(componentModel.getFile_size());
            documentTempBean.setUrl(componentModel.getUrl());
            pdf_info = JsonUtils.toJson(documentTempBean);
        }
        if (componentModel != null) {
            DownLoadEntity entity = DownloadController.getController().getEntity(downloadUrl);
            boolean isYoukePackageDownload = false;
            if (entity != null) {
                isYoukePackageDownload = YoukeInitUtil.isYoukePackageDownload(entity.getFormPackage(), entity.getFormYoukeProduct());
            }
            if (isYoukePackageDownload) {
                StudyRecordReportModel studyRecordReportModel = new StudyRecordReportModel(system_order_num,
                        coding,
                        package_id,
                        componentModel.getMenu_id(),
                        "1",
                        "1",
                        String.valueOf(componentModel.getModule_type()),
                        "0",
                        null,
                        null,
                        pdf_info);

                StudyRecordManager.addStudyRecord(studyRecordReportModel);
            }
        }
    }

    /**
     * Error codes used in this class are 0 for no network, 1 for an empty url and 3 for a failed
     * download. Retry runs checkAndDownLoad again, including the permission request.
     */
    private void showError(int errorType) {
        emptyView.setVisibility(View.VISIBLE);
        mPdfView.setVisibility(View.GONE);
        EmptyViewConfig.Builder builder = new EmptyViewConfig.Builder()
                .setErrorCode(errorType)
                .setEmptyString(getString(R.string.no_detail))
                .setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkAndDownLoad();
                    }
                });
        emptyView.setConfig(builder.build());
    }

    /**
     * The loading dialog opens in onStart and closes in onFinish, onError and onRemove. onProgress
     * only logs the status and speed.
     */
    public class ListDownloadListener extends DownloadListener {

        public ListDownloadListener(Object tag) {
            super(tag);
        }

        @Override
        public void onError(Progress progress) {
            showError(3);
            dismissLoadingDialog();
        }

        @Override
        public void onStart(Progress progress) {
            showLoadingDialog();
        }

        @Override
        public void onProgress(Progress progress) {
            int status = progress.status;
            long len = progress.speed;
            LogUtils2.log("下载状态太" + status);
            LogUtils2.log("下载速度" + len);
        }

        @Override
        public void onFinish(File t, Progress progress) {
            // Storing the path lets the share button and any later display use the downloaded
            // file.
            pdfShowFile = t.getAbsolutePath();
            displayFromFile(pdfShowFile);
            dismissLoadingDialog();
        }

        @Override
        public void onRemove(Progress progress) {
            dismissLoadingDialog();
        }
    }
}
