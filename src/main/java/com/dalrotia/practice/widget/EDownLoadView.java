/*
 * A clickable download button for an exam paper PDF that runs the download through the shared
 * OkDownload manager and mirrors its state in an icon, a hint text and a progress bar. The caller
 * sets the paper with setOldExamListItemBean, then refresh reads any existing task for downloadUrl
 * and picks the idle, downloading or downloaded look. A click either goes to otherChannelListener
 * or passes through checkExistingTask, the storage permission request, onPermissionGranted and
 * startDownload. startDownload posts an ExerciseDownloader event and binds a
 * DownloadProgressListener to the task. That listener, tagged per URL, updates the views and
 * forwards finish, error and reset to stateListener; it is registered on attach and removed on
 * detach.
 */
package com.dalrotia.practice.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.view.widget.CustomDialog;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.ui.libui.ProgressBarView;

import java.io.File;
import java.util.List;

import unnamed.PermissionHelper;
import unnamed.PreferenceStore;
import unnamed.ToastUtils3;
import unnamed.PageLauncher;
import unnamed.DisplayUtils;
import unnamed.FileUtils;
import unnamed.DialogHelper2;
import unnamed.PermissionRationale;
import com.dalrotia.tikulib.interfaces.CustomDialogInterface;
import unnamed.NetworkUtils3;
import unnamed.PermissionNames;
import unnamed.ExerciseDownloader;
import unnamed.PracticeConstants;
import unnamed.AppConfig;

public class EDownLoadView extends RelativeLayout {

    public ImageView downloadTipImage;

    public Activity activity;
    public String pdfSize;
    public String downloadUrl;
    /**
     * OkDownload task for downloadUrl; it stays null until a lookup finds one, and every listener
     * callback except onRemove does nothing while it is null.
     */
    public DownloadTask task;
    public ProgressBarView progressBar;
    /**
     * True after showDownloaded and false after any reset; setWhite uses it to choose between the
     * downloaded and the idle icon set.
     */
    public boolean downloaded;
    public boolean whiteTheme;
    public DownloadStateListener stateListener;
    public TextView downloadHint;
    public OtherChannelListener otherChannelListener;
    public boolean showDownloadTip;
    public OldExamListItemBean examItem;
    /**
     * A single dialog reused by every showDialog call, so a later call overwrites the title, texts
     * and listeners of an earlier one.
     */
    public CustomDialog dialog = null; // 默认提示框


    public interface DownloadStateListener {
        void onDownloadFinished();

        void onDownloadError();

        void onDownloadReset();
    }

    public interface OtherChannelListener {
        void onOtherChannelClick();
    }

    public DownloadTask getTask() {
        return task;
    }

    public ImageView getmDownloadTip() {
        return downloadTipImage;
    }

    public EDownLoadView(Context context) {
        super(context);
        // The context is cast straight to Activity here, so this constructor needs an Activity
        // context.
        activity = (Activity) context;
        initViews();
    }

    public EDownLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An Activity, or anything that is not a ContextWrapper, is cast directly; any other
        // wrapper is unwrapped one level through getBaseContext, and that base must itself be an
        // Activity.
        if (context instanceof Activity || !(context instanceof ContextWrapper))
            activity = (Activity) context;
        else activity = (Activity) ((ContextWrapper) context).getBaseContext();
        initViews();

    }

    public EDownLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        initViews();
    }

    public void setDownLoadStateListener(DownloadStateListener listener) {
        stateListener = listener;
    }

    /**
     * The bean must be non-null; only its size and URL are copied out, and the views do not change
     * until refresh or a click.
     */
    public void setOldExamListItemBean(OldExamListItemBean bean) {
        examItem = bean;
        pdfSize = bean.getPdf_size();
        downloadUrl = bean.getDownload_url();
    }

    /**
     * 其他渠道的下载，交给外部回调接管
     */
    public void setOtherChannelDownLoad(OtherChannelListener listener) {
        otherChannelListener = listener;
    }

    /**
     * 是否显示下载提示dialog（默认不显示）
     */
    public void setShowDownloadTipDialog(boolean showDialog) {
        this.showDownloadTip = showDialog;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }

    public void setTextColor(int color) {
        downloadHint.setTextColor(color);
    }

    public void setWhite(boolean isWhite) {
        // Returns early when the theme is unchanged, so repeated calls do not reload images.
        if (whiteTheme == isWhite) {
            return;
        }
        whiteTheme = isWhite;
        // A downloaded paper keeps the downloaded icons and returns; otherwise the idle icons are
        // used, with ic_download_824 rather than download_tip_img for the non-white theme.
        if (downloaded) {
            if (whiteTheme) {
                downloadTipImage.setImageResource(R.mipmap.icon_paper_moudle_downed_white);
            } else {
                downloadTipImage.setImageResource(R.mipmap.icon_paper_moudle_downed);
            }
            return;
        }

        if (whiteTheme) {
            downloadTipImage.setImageResource(R.mipmap.download_tip_img_white);
        } else {
            downloadTipImage.setImageResource(R.mipmap.ic_download_824);
        }
    }


    private void setupClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a URL the click is ignored entirely, before the channel check.
                if (TextUtils.isEmpty(downloadUrl)) {
                    return;
                }
                // 其他渠道，直接交给外部回调处理
                if (AppConfig.getOrigin() != 1) {
                    // When AppConfig.getOrigin() is anything but 1 the whole download flow is
                    // skipped; with no listener set the click does nothing.
                    if (otherChannelListener != null)
                        otherChannelListener.onOtherChannelClick();
                } else {
                    checkExistingTask();
                }
            }
        });
    }

    private void initViews() {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes the
        // single child of this RelativeLayout.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.exercise_download_view, this, false);
        downloadTipImage = (ImageView) rootView.findViewById(R.id.download_tip);
        progressBar = (ProgressBarView) rootView.findViewById(R.id.progress_view);
        downloadHint = (TextView) rootView.findViewById(R.id.tv_download_hint);
        addView(rootView);
        setupClickListener();
    }

    private void checkExistingTask() {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        // Decides from the existing task's status: finished with its file present shows the
        // downloaded look, loading shows a toast, and none or error starts over through the
        // permission request. A finished task whose file is gone, or any other status, matches no
        // branch and the click does nothing.
        DownloadTask existingTask = OkDownload.getInstance().getTask(downloadUrl);
        if (null != existingTask) {
            // 文件已经下载了
            if (existingTask.progress.status == Progress.FINISH && FileUtils.fileExists(existingTask.progress.filePath)) {
                showDownloaded();
                // Besides updating this view, posts a refresh event through PageLauncher so other
                // screens can react to the completed file.
                PageLauncher.postRefreshEvent();
            } else if (existingTask.progress.status == Progress.LOADING) {
                ToastUtils3.showToast(DisplayUtils.getStringValue(R.string.exercise_downloading));
            } else if ((existingTask.progress.status == Progress.NONE || existingTask.progress.status == Progress.ERROR)) {
                requestStoragePermission();
            }
        } else {
            // With no task registered for this URL, the download is treated as new.
            requestStoragePermission();
        }
    }

    /**
     * 请求存储读写权限
     */
    private void requestStoragePermission() {
        // Asks for read and write storage together; only when both are granted does
        // onPermissionGranted run.
        PermissionHelper.with(activity)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(grantedList -> onPermissionGranted())
                .onDenied(refuseList -> {
                    // The settings dialog appears only for permissions denied permanently; an
                    // ordinary denial does nothing, and the user can click again to be asked
                    // again.
                    if (PermissionHelper.hasAlwaysDeniedPermission(activity, refuseList)) {
                        List<String> refusePggPermission = PermissionNames.transformText(activity, refuseList);
                        String sb = activity.getString(R.string.exercise_message_permission_rationale, TextUtils.join("", refusePggPermission));
                        DialogHelper2.getInstance().showSettingDialog(sb, activity);
                    }
                }).start();
    }

    private void onPermissionGranted() {
        // 首次下载时延迟开始
        if (PreferenceStore.getBoolean(PracticeConstants.KEY_FIRST_DOWNLOAD, true)) {
            // The flag is cleared before the delay is posted, so only the first download recorded
            // in PreferenceStore waits; later calls start at once.
            PreferenceStore.putBoolean(PracticeConstants.KEY_FIRST_DOWNLOAD, false);
            // new Handler() binds to the calling thread's looper; the runnable runs 1000 ms later
            // and checks activity before starting.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity != null)
                        startDownload();
                }
            }, 1000);
        } else {
            startDownload();
        }
    }

    /**
     * Empty hook called after each start, reset and finish; a subclass can override it to react to
     * state changes.
     */
    public void onStateChanged() {
    }

    public void updateDownloadState() {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        // Only origin 1 uses OkDownload state; other origins just show the idle icon and leave the
        // hint and progress bar as they are.
        if (AppConfig.getOrigin() == 1) {
            task = OkDownload.getInstance().getTask(downloadUrl);
            if (task != null) {
                // A listener is registered on every refresh, using the same tag that
                // onDetachedFromWindow later unregisters.
                task.register(new DownloadProgressListener(taskTag(downloadUrl)));
                if (task.progress != null && task.progress.status == Progress.FINISH && FileUtils.fileExists(task.progress.filePath)) {
                    showDownloaded();
                } else {
                    // An unfinished task whose file still exists keeps the current views; a
                    // missing file resets to the idle look.
                    if (!FileUtils.fileExists(task.progress.filePath)) {
                        resetToDownloadState();
                    }
                }
            } else {
                // No task exists yet: show the idle look, hide the progress bar and tell
                // stateListener about the reset.
                downloaded = false;
                if (whiteTheme) {
                    downloadTipImage.setImageResource(R.mipmap.download_tip_img_white);
                } else {
                    downloadTipImage.setImageResource(R.mipmap.download_tip_img);
                }
                downloadHint.setText(activity.getString(R.string.exercise_str_download));
                progressBar.setVisibility(GONE);
                if (stateListener != null) {
                    stateListener.onDownloadReset();
                }
            }
        } else {
            downloaded = false;
            if (whiteTheme) {
                downloadTipImage.setImageResource(R.mipmap.download_tip_img_white);
            } else {
                downloadTipImage.setImageResource(R.mipmap.download_tip_img);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaches progress updates when the view returns to a window, as a recycled list item
        // would.
        if (task != null) {
            task.register(new DownloadProgressListener(taskTag(downloadUrl)));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (task != null) {
            // Uses the same taskTag as registration, so only the listener added by this view type
            // for this URL is removed.
            task.unRegister(taskTag(downloadUrl));
        }
        super.onDetachedFromWindow();
    }

    /**
     * 刷新状态界面
     */
    public void refresh() {
        updateDownloadState();
    }

    /**
     * 为当前下载地址的任务绑定进度监听
     */
    public void bindTaskListener() {
        // Unlike updateDownloadState this checks neither the URL nor the origin; if OkDownload has
        // no task yet, task becomes null and nothing is registered.
        task = OkDownload.getInstance().getTask(downloadUrl);
        if (task != null) {
            task.register(new DownloadProgressListener(taskTag(downloadUrl)));
        }
    }

    public void resetToDownloadState() {
        // downloaded is cleared even when there is no task, but views, the ExerciseDownloader
        // event and callbacks are updated only when a task exists and the views were inflated.
        downloaded = false;
        // 存在 task 的情况
        if (null != task) {
            if (null == downloadTipImage) {
                return;
            }
            if (whiteTheme) {
                downloadTipImage.setImageResource(R.mipmap.download_tip_img_white);
            } else {
                downloadTipImage.setImageResource(R.mipmap.download_tip_img);
            }

            downloadHint.setText(activity.getString(R.string.exercise_str_download));
            downloadTipImage.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            ExerciseDownloader.postEvent(downloadUrl);
            onStateChanged();
            if (stateListener != null) {
                stateListener.onDownloadReset();
            }
        }
    }

    public void maybeShowAnswerSheetDialog() {
        // The hint shows only when enabled by setShowDownloadTipDialog, the item has a mock
        // subject id and its paper pattern is 1.
        if (showDownloadTip && examItem != null && !TextUtils.isEmpty(examItem.getMockSubjectId()) && examItem.getPaper_pattern() == 1) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Both button texts are the same and the callbacks are empty; showOkButtonOnly then
            // hides the left button so the dialog is a plain notice.
            CustomDialog customDialog = showDialog(activity.getString(R.string.exercise_answer_sheet_hint), activity.getString(R.string.exercise_answer_sheet_hint2)
                    , activity.getString(R.string.exercise_tv_guide_know), activity.getString(R.string.exercise_tv_guide_know), new CustomDialogInterface() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {

                        }
                    });
            if (customDialog != null) {
                customDialog.showOkButtonOnly();
            }

        }

    }

    public void showDownloading() {
        if (this.downloadTipImage == null) {
            return;
        }
        // The icon is set and then hidden at once; the hint switches to the downloading text and
        // the progress bar appears. onProgress calls this on every update.
        downloadTipImage.setImageResource(R.mipmap.mock_downloaded);
        downloadTipImage.setVisibility(GONE);
        downloadHint.setText(activity.getString(R.string.exercise_str_already_downloading));
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 试卷下载
     */
    public void startDownload() {
        if (activity == null)
            return;
        // Builds the size label from pdfSize; if formatSize returns an empty string the dialog
        // message is empty too.
        String sizeStr = FileUtils.formatSize(pdfSize);
        if (!TextUtils.isEmpty(sizeStr)) {
            sizeStr = "试卷大小：" + sizeStr;
        } else {
            sizeStr = "";
        }
        // Network type 2 asks for confirmation first, type 1 starts directly and type 0 shows a
        // network error toast; any other value does nothing.
        if (NetworkUtils3.getNetworkType(activity) == 2) {
            //提示是否继续下载
            showConfirmDialog("当前为运营商网络，是否\n要继续下载?", sizeStr, DisplayUtils.getStringValue(R.string.exercise_cancel), DisplayUtils.getStringValue(R.string.exercise_continue_download));
        } else if (NetworkUtils3.getNetworkType(activity) == 1) {
            // Starts the download, then binds the listener so progress reaches this view, then may
            // show the answer sheet hint.
            ExerciseDownloader.postExamEvent(downloadUrl, examItem);
            onStateChanged();
            bindTaskListener();
            maybeShowAnswerSheetDialog();
        } else if (NetworkUtils3.getNetworkType(activity) == 0) {
            ToastUtils3.showToast(activity.getResources().getString(R.string.exercise_tv_error_net));
        }
    }

    public void showDownloaded() {
        // Set before the view check so the state is kept even when the views are missing.
        downloaded = true;
        if (this.downloadTipImage == null) {
            return;
        }
        if (whiteTheme) {
            downloadTipImage.setImageResource(R.mipmap.icon_paper_moudle_downed_white);
        } else {
            downloadTipImage.setImageResource(R.mipmap.icon_paper_moudle_downed);
        }
        downloadHint.setText(activity.getString(R.string.exercise_str_already_download));
        downloadTipImage.setVisibility(VISIBLE);
        progressBar.setProgress(-1.0f);
        progressBar.setVisibility(GONE);
        // stateListener hears onDownloadFinished both from a live download and from refresh
        // finding an existing file.
        if (stateListener != null) {
            stateListener.onDownloadFinished();
        }
    }


    /**
     * 显示对话框
     */
    public CustomDialog showDialog(String title, String message, String cancelText, String okText, final CustomDialogInterface listener) {
        // Any empty button text falls back to a default string; the dialog is shown only if not
        // already visible, and it is returned so callers can adjust the buttons.
        try {
            if (dialog == null) {
                dialog = new CustomDialog(activity);
            }
            dialog.setTitleText(title);
            dialog.setMessage(message);
            dialog.showAllButtons();
            String leftText = cancelText;
            if (TextUtils.isEmpty(leftText)) {
                leftText = activity.getString(R.string.exercise_str_delete);
            }
            dialog.setCancelButtonAndDismiss(leftText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons dismiss first and then call the listener, which must be
                    // non-null.
                    dialog.dismiss();
                    listener.leftClick();
                }
            });
            String rightText = okText;
            if (TextUtils.isEmpty(rightText)) {
                rightText = activity.getString(R.string.exercise_str_cancel);
            }
            dialog.setOkButtonAndDismiss(rightText, true,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            listener.rightClick();
                        }
                    });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the field is replaced with a new dialog, which is returned without
            // titles, texts or being shown.
            dialog = new CustomDialog(activity);
        }
        return dialog;
    }

    /**
     * 确认弹出窗
     *
     * @param cancel 取消按钮文字
     * @param ok     确认下载按钮文字
     */
    public void showConfirmDialog(String title, String message, String cancel, String ok) {
        //提示是否继续下载
        CustomDialogInterface listener = new CustomDialogInterface() {
            @Override
            public void rightClick() {
                // Confirming follows the same start sequence as the direct branch in
                // startDownload; cancelling does nothing.
                ExerciseDownloader.postExamEvent(downloadUrl, examItem);
                onStateChanged();
                bindTaskListener();
                maybeShowAnswerSheetDialog();
            }

            @Override
            public void leftClick() {
            }
        };
        showDialog(title, message, cancel, ok, listener);

    }

    /**
     * 更新下载状态
     **/
    public class DownloadProgressListener extends DownloadListener {

        /**
         * The tag comes from taskTag, so registration and unregistration match for each URL.
         */
        public DownloadProgressListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
            // Every progress callback except onRemove is ignored while there is no task or no
            // inflated views.
            if (task != null && task.progress != null && downloadTipImage != null) {
                showDownloading();
            }
        }

        @Override
        public void onError(Progress progress) {
            // An error returns to the idle look but leaves downloaded unchanged, then reports
            // onDownloadError.
            if (task != null && task.progress != null && downloadTipImage != null) {
                if (whiteTheme) {
                    downloadTipImage.setImageResource(R.mipmap.download_tip_img_white);
                } else {
                    downloadTipImage.setImageResource(R.mipmap.download_tip_img);
                }
                downloadHint.setText(activity.getString(R.string.exercise_str_download));
                downloadTipImage.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);

                if (stateListener != null) {
                    stateListener.onDownloadError();
                }
            }
        }

        @Override
        public void onProgress(Progress progress) {
            if (task != null && task.progress != null && downloadTipImage != null) {
                showDownloading();
                // progress.fraction is the completed share from 0 to 1, shown right after
                // showDownloading makes the bar visible.
                progressBar.setProgress(progress.fraction);

            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            if (task != null && task.progress != null && downloadTipImage != null) {
                showDownloaded();
                onStateChanged();
                // examItem must be non-null here; the toast text depends on whether the PDF is the
                // manual-correction kind.
                if (examItem.isMyManualPdf()) {
                    ToastUtils3.showToast(DisplayUtils.getStringValue(R.string.exercise_manual_correct_pager_download_nativ));
                } else {
                    ToastUtils3.showToast(DisplayUtils.getStringValue(R.string.exercise_pager_download_nativ));
                }
            }
        }

        @Override
        public void onRemove(Progress progress) {

            // Unlike the other callbacks this does not check task, so a removal always resets the
            // views and reports onDownloadReset.
            if (downloadTipImage == null) {
                return;
            }
            if (whiteTheme) {
                downloadTipImage.setImageResource(R.mipmap.download_tip_img_white);
            } else {
                downloadTipImage.setImageResource(R.mipmap.download_tip_img);
            }
            downloadHint.setText(activity.getString(R.string.exercise_str_download));
            downloadTipImage.setVisibility(VISIBLE);
            progressBar.setVisibility(GONE);
            if (stateListener != null) {
                stateListener.onDownloadReset();
            }
        }

    }

    private String taskTag(String url) {
        // For example a URL "u" gives the tag "EDownloadViewu".
        return "EDownloadView" + url;
    }


}
