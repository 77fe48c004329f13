/*
 * Binds answer parts into grid cells, each showing a label and icon chosen by part type. Tapping a
 * video or audio part opens it through VideoUrlUtils. Tapping a file part first requests storage
 * permissions, then downloads the file with OkDownload and opens it in a file reader, showing a
 * loading dialog while the download runs. The activity must be supplied through setActivity before
 * any click, because media opening, the denial dialog and the loading dialog all use it.
 */
package com.dalrotia.practice.widget.useranswer;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.common.widget.dialog.LoadingDialogS;
import com.dalrotia.exercise.R;
import com.dalrotia.picture.constant.DoodleFileType;
import com.dalrotia.practice.bean.PictureAnswerPartBean;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;

import unnamed.DialogHelper2;
import unnamed.EditorAction;
import unnamed.EditorFileUtil;
import unnamed.ExerciseDownloader;
import unnamed.LogUtils2;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;
import unnamed.ToastUtils3;
import unnamed.VideoUrlUtils;

public class AnswerItemAdapter extends BaseQuickAdapter<PictureAnswerPartBean, BaseViewHolder> {

    /**
     * Null until setActivity is called; showLoading displays nothing while it is null.
     */
    public Activity activity;

    /**
     * The item layout is fixed, and the data list may be null.
     */
    public AnswerItemAdapter(@Nullable List<PictureAnswerPartBean> data) {
        super(R.layout.exercise_layout_user_picture_answer_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PictureAnswerPartBean item) {
        TextView showName = helper.getView(R.id.tv_show_name);
        ImageView showImage = helper.getView(R.id.iv_show_image);
        String name = item.getContent();
        String showNames = name;
        // Keeps only the part after the last slash, so "a/b/report.docx" becomes "report.docx".
        // Names without a slash are unchanged, and a name ending in "/" gives an empty label.
        if (!TextUtils.isEmpty(name) && name.contains("/")) {
            if (name.length() > 1) {
                showNames = name.substring(name.lastIndexOf("/") + 1);
            }
        }
        // 3: 视频，4: 语音，5: 文件
        switch (item.getType()) {
            case 3:
                showName.setText("视频时长：" + item.getDuration());
                showImage.setImageResource(R.mipmap.ic_editor_record_video);
                break;
            case 4:
                showName.setText("语音时长：" + item.getDuration());
                showImage.setImageResource(R.mipmap.ic_editor_record);
                break;
            // The file icon is chosen from the file name. With an empty name the generic icon is set.
            case 5:
                showName.setText(showNames);
                if (!TextUtils.isEmpty(name)) {
                    // The type is derived from the full name, and any type not matched below falls
                    // back to the generic icon.
                    DoodleFileType doodleFileType = EditorFileUtil.getFileType(name);
                    int image;
                    if (doodleFileType == DoodleFileType.TYPE_WORD) {
                        image = R.mipmap.ic_editor_word;
                    } else if (doodleFileType == DoodleFileType.TYPE_PPT) {
                        image = R.mipmap.ic_editor_ppt;
                    } else if (doodleFileType == DoodleFileType.TYPE_EXCEL) {
                        image = R.mipmap.ic_editor_excel;
                    } else if (doodleFileType == DoodleFileType.TYPE_PDF) {
                        image = R.mipmap.ic_editor_pdf;
                    } else if (doodleFileType == DoodleFileType.TYPE_ZIP) {
                        image = R.mipmap.ic_editor_zip;
                    } else {
                        image = R.mipmap.ic_editor_other;
                    }
                    showImage.setImageResource(image);
                } else {
                    showImage.setImageResource(R.mipmap.ic_editor_other);
                }
                break;
            // Other types show the trimmed name with the generic icon, and tapping them does
            // nothing.
            default:
                showName.setText(showNames);
                showImage.setImageResource(R.mipmap.ic_editor_other);
                break;
        }
        // The listener is reassigned on every bind because cells are recycled, so each tap acts on
        // the item currently bound.
        helper.itemView.setOnClickListener(view -> {
            switch (item.getType()) {
                case 3:
                    // The boolean is true for video and false for audio; the local path is passed
                    // along with the media id.
                    VideoUrlUtils.openLocalOrUrl(item.getMedia_id(), true, item.getFileLocalPath(), activity);
                    break;
                case 4:
                    VideoUrlUtils.openLocalOrUrl(item.getMedia_id(), false, item.getFileLocalPath(), activity);
                    break;
                case 5:
                    // Passes the full content rather than the trimmed label, because it serves as
                    // the download url.
                    checkPermissionAndOpen(item.getContent());
                    break;
            }
        });
    }

    /**
     * Asks for read and write storage access. Granting starts the download. A denial shows an
     * explanation dialog only when a permission is marked always denied; otherwise nothing
     * happens.
     */
    private void checkPermissionAndOpen(String url) {
        PermissionHelper.with(mContext).runtime().permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new PermissionRationale()).onGranted(list -> {
            downloadAndOpen(url);
        }).onDenied(list -> {
            if (PermissionHelper.hasAlwaysDeniedPermission(mContext, list)) {
                List<String> permissionNames = PermissionNames.toNames(mContext, list);

                // The permission names are joined with an empty separator.
                String message = mContext.getString(R.string.exercise_message_permission_rationale, TextUtils.join("", permissionNames));
                DialogHelper2.getInstance().showMessageDialog(message, activity);
            }
        }).start();
    }

    /**
     * Starts the download, then looks the task up by the same url. A finished task opens at once.
     * An unfinished one gets a listener that shows the loading dialog on start and opens the file
     * on finish. If no task is found nothing happens; a failed download or open shows a toast.
     */
    private void downloadAndOpen(String url) {
        // The task lookup on the next line relies on this call having registered a task under the
        // same url.
        ExerciseDownloader.download(url, 1000, null);
        DownloadTask task = OkDownload.getInstance().getTask(url);
        if (task != null) {
            LogUtils2.debug("AnswerItem", task.progress.status + "");
            // An already finished download opens straight from its stored path, without the
            // loading dialog.
            if (task.progress.status == Progress.FINISH) {
                try {
                    String filePath = task.progress.filePath;
                    LogUtils2.debug("AnswerItem", filePath);
                    EditorAction.INSTANCE.openFileReader(mContext, filePath);
                    if (!TextUtils.isEmpty(filePath)) {
                        return;
                    }
                } catch (Exception e) {
                    LogUtils2.debug("AnswerItem", e.getMessage());
                    ToastUtils3.showToast("暂不支持打开此类文件");
                }
            } else {
                LogUtils2.debug("AnswerItem", "xiazai");
                task.register(new DownloadListener(url) {
                    @Override
                    public void onProgress(Progress progress) {
                        LogUtils2.debug("AnswerItem", "" + progress);
                    }

                    @Override
                    public void onStart(Progress progress) {
                        // The dialog shown here is hidden again in onFinish or onError.
                        showDefaultLoading();
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        dismissLoading();
                        try {
                            LogUtils2.debug("AnswerItem", file.getAbsolutePath());
                            // Opens the downloaded file by its absolute path; failures to open
                            // show a toast instead of propagating.
                            EditorAction.INSTANCE.openFileReader(mContext, file.getAbsolutePath());
                        } catch (Exception e) {
                            ToastUtils3.showToast("暂不支持打开此类文件");
                        }
                    }

                    @Override
                    public void onError(Progress progress) {
                        dismissLoading();
                        ToastUtils3.showToast("文件下载失败");
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                });
            }
        }
    }

    /**
     * Created on the first showLoading call and reused afterwards; dismissLoading hides it rather
     * than discarding it.
     */
    public LoadingDialogS loadingDialog;

    /**
     * Shows the dialog only when an activity is set and the dialog is not already showing; any
     * exception is swallowed.
     */
    public void showLoading(@Nullable String tip) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogS(activity);
            }

            if (activity != null && !loadingDialog.isShowing()) {
                loadingDialog.showDialog();
                loadingDialog.show();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Does nothing if no dialog has been created yet; exceptions are swallowed.
     */
    public void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.hide();
            }
        } catch (Exception e) {
        }

    }

    public void showDefaultLoading() {
        showLoading("");
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
