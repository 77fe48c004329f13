/*
 * Lists downloadable attachments, choosing an icon for each from the ending of its URL. A tap on a
 * document type (pdf, doc, docx, xls, xlsx, pptx) first checks connectivity, then asks for storage
 * permissions, then either opens the file already downloaded or waits for the download to finish
 * before opening it. The activity passed in hosts both the permission dialog and a loading dialog
 * that is created once and reused. That dialog is shown from the download's start callback and
 * hidden on finish or error.
 */
package com.dalrotia.practice.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.view.widget.ShapeBackGroundView;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

import unnamed.DialogHelper2;
import unnamed.EditorAction;
import unnamed.ExerciseDownloader;
import unnamed.LogUtils2;
import unnamed.NetworkUtils3;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;
import unnamed.ToastUtils3;

public class AccessoriesAdapter extends BaseQuickAdapter<AccessoriesFileBean, BaseViewHolder> {
    //适配器自己带了 mContext

    public Activity activity;

    /**
     * mContext comes from BaseQuickAdapter. The activity is kept separately because both dialogs
     * need an Activity.
     */
    public AccessoriesAdapter(int layoutResId, @Nullable List<AccessoriesFileBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, AccessoriesFileBean item) {

        final ShapeBackGroundView bgView = (ShapeBackGroundView) helper.getView(R.id.bg_view);
        ImageView iv_type = (ImageView) helper.getView(R.id.iv_type);
        TextView tv_document_name = helper.getView(R.id.tv_document_name);

        // Applied before the null check, so a row bound with a null item still gets this gravity
        // but keeps whatever icon and text the recycled view had.
        bgView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        if (item != null) {
            final String file_name = item.getFile_name();
            // file_url must not be null, since endsWith is called on it directly, both here and in
            // the click handler.
            final String file_url = item.getFile_url();
            // Matching is exact and case-sensitive on the URL's end. For example, "a.PDF",
            // "a.pdf?v=2" and "a.ppt" all fall through to icon_other.
            if (file_url.endsWith(".pdf")) {
                iv_type.setImageResource(R.mipmap.icon_pdf);
            } else if (file_url.endsWith(".doc") || file_url.endsWith(".docx")) {
                iv_type.setImageResource(R.mipmap.icon_doc);
            } else if (file_url.endsWith(".zip") || file_url.endsWith(".rar")) {
                iv_type.setImageResource(R.mipmap.icon_zip);
            } else if (file_url.endsWith(".xls") || file_url.endsWith(".xlsx")) {
                iv_type.setImageResource(R.mipmap.icon_xlsx);
            } else if (file_url.endsWith(".pptx")) {
                iv_type.setImageResource(R.mipmap.icon_ppt);
            } else {
                iv_type.setImageResource(R.mipmap.icon_other);
            }

            tv_document_name.setText(file_name);

            // A new listener replaces the recycled row's previous one on every bind. It captures
            // this item's final name and URL.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same extensions as the icon choice minus zip/rar. Only these types lead to a
                    // download or open.
                    if (file_url.endsWith(".pdf")
                            || file_url.endsWith(".doc") || file_url.endsWith(".docx")
                            || file_url.endsWith(".xls") || file_url.endsWith(".xlsx")
                            || file_url.endsWith(".pptx")) {
                        // A network type of 0 stops here, before any permission prompt or download
                        // is attempted.
                        if (NetworkUtils3.getNetworkType(mContext) == 0) {// 非联网状态，直接进行提示
                            ToastUtils3.showToast(mContext.getResources().getString(R.string.exercise_tv_error_net));
                            return;
                        }

                        requestPermissionAndDownload(file_url);

                    } else if (file_url.endsWith(".zip") || file_url.endsWith(".rar")) {
                        ToastUtils3.showToast("暂不支持打开此类文件");
                    } else {
                        // 未知文件类型
                        ToastUtils3.showToast("暂不支持打开此类文件");
                    }

                }
            });
        }
    }

    /**
     * On grant, the file is opened or downloaded. On denial, a dialog appears only when the
     * permissions are permanently denied; an ordinary denial does nothing. The permission names
     * are joined with an empty separator into the rationale string.
     */
    private void requestPermissionAndDownload(final String url) {
        PermissionHelper.with(mContext).runtime().permission(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(permissions -> openOrDownloadFile(url))
                .onDenied(permissions -> {
                    if (PermissionHelper.hasAlwaysDenied(mContext, (List) permissions)) {
                        List<String> permissionNames = PermissionNames.toNames(mContext, permissions);
                        String message = mContext.getString(R.string.exercise_message_permission_rationale, TextUtils.join("", permissionNames));
                        DialogHelper2.getInstance().showPermissionDialog(message, activity);
                    }
                }).start();
    }

    /**
     * 已下载完成时直接打开，否则下载完成后打开
     */
    private void openOrDownloadFile(String tempUrl) {
        // The download is requested first, and then the task is looked up by the same URL. If no
        // task is found under that key, the method does nothing.
        ExerciseDownloader.download(tempUrl, 1000, null);
        final DownloadTask download = OkDownload.getInstance().getTask(tempUrl);
        if (download != null) {
            LogUtils2.log("zhs", download.progress.status + "");
            // A finished task opens straight from its stored path, so no listener or loading
            // dialog is involved.
            if (download.progress.status == Progress.FINISH) {
                try {
                    String path = download.progress.filePath;
                    LogUtils2.log("zhs", path);
                    EditorAction.INSTANCE.openFileReader(mContext, path);
                    if (!TextUtils.isEmpty(path)) {
                        return;
                    }
                } catch (Exception e) {
                    LogUtils2.log("zhs", e.getMessage());
                    ToastUtils3.showToast("暂不支持打开此类文件");
                }
            } else {
                LogUtils2.log("zhs", "xiazai");
                // The listener is registered with the URL as its tag. onStart shows the loading
                // dialog, and onFinish and onError hide it again, so a download that never starts
                // never shows it.
                download.register(new DownloadListener(tempUrl) {
                    @Override
                    public void onProgress(Progress progress) {
                        LogUtils2.log("zhs", progress + "");
                        // 进度回调，不用管
                    }

                    @Override
                    public void onStart(Progress progress) {
                        // 开始下载，可以在这里显示dialog
                        showDefaultLoadingDialog();
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        // 打开文件
                        dismissLoadingDialog();
                        try {
                            LogUtils2.log("zhs", file.getAbsolutePath());
                            // Opened from the file handed to onFinish rather than from
                            // progress.filePath.
                            EditorAction.INSTANCE.openFileReader(mContext, file.getAbsolutePath());
                        } catch (Exception e) {
                            LogUtils2.log("zhs", e.getMessage());
                            ToastUtils3.showToast("暂不支持打开此类文件");
                        }
                    }

                    @Override
                    public void onError(Progress progress) {
                        // 错误信息回调
                        dismissLoadingDialog();
                        ToastUtils3.showToast("文件下载失败");
                    }

                    @Override
                    public void onRemove(Progress progress) {
                        // 停止或移除任务后的回调
                    }
                });
            }
        }
    }

    /**
     * Created lazily on the first show and then reused for every later download from this adapter.
     */
    public LoadingDialogS loadingDialog;

    /**
     * The dialog is shown only when an activity exists and the dialog is not already visible, so
     * repeated start callbacks don't stack dialogs. Every exception, including one from
     * constructing the dialog, is swallowed.
     */
    public void showLoadingDialog(@Nullable String msg) {
        try {
            if (loadingDialog == null)
                loadingDialog = new LoadingDialogS(activity);
            if (activity != null && !loadingDialog.isShowing()) {
                loadingDialog.showDialog();
                loadingDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Uses hide() rather than dismiss(), so the same dialog instance can be shown again. Calling
     * this before any show is a no-op.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null)
                loadingDialog.hide();
        } catch (Exception e) {

        }
    }

    public void showDefaultLoadingDialog() {
        showLoadingDialog("");
    }
}
