/*
 * Shows a sheet where the user picks documents from the device, lists them in a two-column grid,
 * and on submit posts them as a task answer over the default EventBus. Tapping the upload row
 * first checks the nine-item limit, then requests storage permissions, and only after a grant
 * opens the system file picker. The picker's result goes to the hosting Activity, not to this
 * dialog. Files reach the submission only through fileSubmitGridAdapter.dataList, which this class
 * never fills itself. The context must be an Activity, because it is cast to one for the adapter,
 * the denial dialog and the picker.
 */
package com.ui.libui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.practice.adapter.zuoye.FileSubmitGridAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.task.TaskAnswerBean;
import com.dalrotia.practice.event.TaskAnswerEvent;
import com.dalrotia.view.widget.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.DialogHelper2;
import unnamed.FileUploadManager;
import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;
import unnamed.ToastUtils3;

public class FileSubmitDialog extends ActionSheetDialog {
    public ImageView closeBtn;
    public View submitBtn;
    public RelativeLayout uploadFileRl;
    public View contentView;
    public RecyclerView gridView;
    public Context context;
    public FileSubmitGridAdapter fileSubmitGridAdapter;

    public FileSubmitDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateContentView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_file_submit, null);
        return contentView;
    }

    /**
     * Views must be looked up first, because initData attaches the adapter to gridView and
     * initListener attaches to the buttons; the upload manager is initialized before any file can
     * be picked.
     */
    @Override
    public void onCreateInvoked(View contentView) {
        super.onCreateInvoked(contentView);
        initView(contentView);
        initData();
        initListener();
    }

    private void initListener() {
        closeBtn.setOnClickListener(v -> dismiss());
        // Submitting posts the adapter's current items as they are and then closes the sheet.
        submitBtn.setOnClickListener(v -> {
            createFilesDataAndShow();
            dismiss();
        });
        uploadFileRl.setOnClickListener(v -> {
            // At the limit the tap only shows a toast, and both the permission request and the
            // picker are skipped.
            if (fileCountMoreThan9()) {
                ToastUtils3.showToast("文档最多上传9个");
                return;
            }
            checkFilePermission();
        });
    }

    private void initView(View contentView) {
        closeBtn = contentView.findViewById(R.id.close);
        submitBtn = contentView.findViewById(R.id.submit);
        gridView =contentView.findViewById(R.id.grid_view);
        uploadFileRl = contentView.findViewById(R.id.upload_file_rl);
    }

    /**
     * Turns each non-null adapter item into a file entry of type 3, named after its local file and
     * pointing at its fileUrl, then posts the answer. With a null adapter or list, the event is
     * still posted, carrying an empty file list.
     */
    private void createFilesDataAndShow() {
        TaskAnswerBean taskAnswerBean = new TaskAnswerBean();
        List<AccessoriesFileBean> accessoriesFileBeans = new ArrayList<>();

        if (fileSubmitGridAdapter != null && fileSubmitGridAdapter.dataList != null) {
            for (int index = 0; index < fileSubmitGridAdapter.dataList.size(); index++) {
                FileSubmitGridAdapter.FileItem item = fileSubmitGridAdapter.dataList.get(index);
                if (item != null) {
                    AccessoriesFileBean accessoriesFileBean = new AccessoriesFileBean();
                    accessoriesFileBean.setFile_type(3);
                    accessoriesFileBean.setFile_name(item.file.getName());
                    accessoriesFileBean.setFile_url(item.fileUrl);
                    accessoriesFileBeans.add(accessoriesFileBean);
                }
            }
        }

        taskAnswerBean.setFile(accessoriesFileBeans);
        TaskAnswerEvent taskAnswerEvent = new TaskAnswerEvent();
        taskAnswerEvent.taskAnswerBean = taskAnswerBean;
        EventBus.getDefault().post(taskAnswerEvent);
    }

    /**
     * True only when the adapter holds exactly 9 items. For example, 8 items lets one more pick
     * through, while 9 blocks it.
     */
    private boolean fileCountMoreThan9() {
        return fileSubmitGridAdapter != null
                && fileSubmitGridAdapter.dataList.size() == 9;
    }

    private void initData() {
        // Calls init on the upload manager's shared instance before the grid adapter is built.
        setAliOSS();
        setGridAdapter();
    }

    private void setAliOSS() {
        FileUploadManager.getInstance().init();
    }

    /**
     * 设置适配器数据
     */
    public void setGridAdapter() {
        // The grid has two columns, and the adapter starts with an empty list.
        gridView.setLayoutManager(new GridLayoutManager(context, 2));
        List<FileSubmitGridAdapter.FileItem> defaultItemArray = new ArrayList<>();
        fileSubmitGridAdapter = new FileSubmitGridAdapter((Activity) context, defaultItemArray);
        gridView.setAdapter(fileSubmitGridAdapter);
    }

    private void checkFilePermission() {
        PermissionHelper.with(context)
                .request()
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .rationale(new PermissionRationale())
                .onGranted(permissions -> toOpenFile())
                .onDenied(permissions -> {
                    // Only a permanent denial gets an explanation: the permissions' display names
                    // are joined with no separator into the rationale string and shown in a
                    // dialog. An ordinary denial does nothing.
                    if (PermissionHelper.isPermanentlyDenied(context, permissions)) {
                        List<String> permissionNames = PermissionNames.getNames(context, permissions);
                        String rationale = context.getString(R.string.exercise_message_permission_rationale, TextUtils.join("", permissionNames));
                        DialogHelper2.getInstance().showDialog(rationale, (Activity) context);
                    }
                }).start();
    }

    /**
     * Opens the system picker for any openable file of any MIME type. The choice comes back to the
     * hosting Activity's onActivityResult under request code 10004.
     */
    private void toOpenFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        ((Activity) context).startActivityForResult(intent, 10004);
    }
}
