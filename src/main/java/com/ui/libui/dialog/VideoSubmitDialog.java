/*
 * Collects up to nine answer videos, either recorded in a separate activity or picked from device
 * storage, uploads each one and shows them in a grid. A recording comes back through the EventBus
 * subscriber uploadRecord, and a picked file comes back through onActivityResult. Each path turns
 * a file into an UploadEntity, starts its upload through UploadController, appends it to dataList
 * and refreshes the adapter, so the grid mirrors dataList. The done button turns the entities into
 * a TaskAnswerBean and posts it as a TaskAnswerEvent, but only once every entity reports status 2.
 * onViewCreated must bind the views and build the adapter before listeners are attached.
 */
package com.ui.libui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.books.activity.RecordVideoAnswerActivity;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.adapter.zuoye.VideoSubmitGridAdapter;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.task.TaskAnswerBean;
import com.dalrotia.practice.event.TaskAnswerEvent;
import com.dalrotia.upload.UploadController;
import com.lanrazo.weixinrecorded.util.VideoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PermissionHelper;
import unnamed.PermissionNames;
import unnamed.PermissionRationale;
import unnamed.ItemMetadata;
import unnamed.ToastUtils3;
import unnamed.TokenHelper;
import unnamed.UploadEntity;
import unnamed.UriFileUtil;

public class VideoSubmitDialog extends MediaSubmitDialog implements View.OnClickListener {
    public View contentView;
    public ImageView imgCloseVideo;
    public TextView tvDoneVideoBtn;
    public RecyclerView gridVideoView;
    public RelativeLayout rlStartRecordVideo;
    public RelativeLayout rlUploadLocalVideo;
    public TextView tvContinueUpload;
    /**
     * The cap of nine is checked in onClick before any permission request, and checked again in
     * onActivityResult and uploadRecord, because a result can arrive after the list has filled.
     */
    public final int UPLOAD_MAX_NUMBER = 9;
    public VideoSubmitGridAdapter videoSubmitGridAdapter;
    /**
     * Backs the grid adapter and holds one entity per selected video; every change to it is
     * followed by notifyDataSetChanged.
     */
    public ArrayList<UploadEntity> dataList = new ArrayList<>();


    /**
     * Must run after initData, because the delete callback is registered on the adapter that
     * initData creates.
     */
    private void initListener() {
        imgCloseVideo.setOnClickListener(v -> dismiss());
        tvDoneVideoBtn.setOnClickListener(v -> createVideoDataAndShow());
        rlStartRecordVideo.setOnClickListener(this);
        rlUploadLocalVideo.setOnClickListener(this);
        videoSubmitGridAdapter.setItemDeleteListener(new VideoSubmitGridAdapter.ItemDeleteListener() {
            @Override
            public void itemDeleteListener(UploadEntity entity) {
                // The entity is removed from the grid first and then cancelled or removed on the
                // upload side, so it leaves the submitted answer even if that delete call fails.
                dataList.remove(entity);
                videoSubmitGridAdapter.notifyDataSetChanged();

                UploadController.Companion.getInstance().delete(entity);
            }
        });

    }

    /**
     * Builds the answer from dataList in list order and skips null entries; an empty list still
     * posts an answer whose file list is empty.
     */
    private void createVideoDataAndShow() {
        TaskAnswerBean taskAnswerBean = new TaskAnswerBean();

        ArrayList<AccessoriesFileBean> files = new ArrayList<>();
        if (videoSubmitGridAdapter != null && dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                UploadEntity uploadEntity = dataList.get(i);
                if (uploadEntity != null) {
                    //判断是否全部上传成功
                    if (uploadEntity.getStatus() != 2) {
                        ToastUtils3.shortToast(getString(R.string.video_submit_not_finish));
                        return;
                    }

                    AccessoriesFileBean content = new AccessoriesFileBean();
                    content.setFile_type(1);
                    content.setMedia_id(uploadEntity.getMediaId());
                    content.setFile_name(uploadEntity.getFileName());
                    content.setFile_url(uploadEntity.getFileUrl());
                    content.setFileLocalPath(uploadEntity.getFilePath());
                    files.add(content);
                }
            }
        }

        taskAnswerBean.setFile(files);
        TaskAnswerEvent event = new TaskAnswerEvent();
        event.taskAnswerBean = taskAnswerBean;
        EventBus.getDefault().post(event);

        // Dismisses only after the event has been posted, so a subscriber on the posting thread
        // sees the answer before the dialog goes away.
        dismiss();
    }

    private void initData() {
        tvContinueUpload.setText("——  继续上传视频  ——");
        gridVideoView.setLayoutManager(new GridLayoutManager(context, 4));
        // The cast requires the dialog's context to be an Activity, otherwise a ClassCastException
        // is thrown here.
        videoSubmitGridAdapter = new VideoSubmitGridAdapter((Activity) context, dataList);
        gridVideoView.setAdapter(videoSubmitGridAdapter);
    }

    private void initView(View contentView) {
        imgCloseVideo = contentView.findViewById(R.id.close_video);
        tvDoneVideoBtn = contentView.findViewById(R.id.tv_done_video);
        gridVideoView = contentView.findViewById(R.id.grid_view_video);
        rlStartRecordVideo = contentView.findViewById(R.id.rl_start_record_video);
        rlUploadLocalVideo = contentView.findViewById(R.id.rl_upload_local_video);
        tvContinueUpload = contentView.findViewById(R.id.tv_continue_upload_video);
    }

    /**
     * 启动录制视频界面
     */
    private void recordAsPermission() {
        // The loading dialog is dismissed in onGranted just before the recorder starts; the
        // recorded file returns through uploadRecord, not through onActivityResult.
        showLoadingDialog();
        PermissionHelper.with(context)
                .request()
                .permissions(PermissionNames.Group.CAMERA,
                        PermissionNames.Group.RECORD_AUDIO,
                        PermissionNames.Group.STORAGE)
                .rationale(new PermissionRationale())
                .onGranted(list -> {
                    dismissLoadingDialog();
                    Intent intent = new Intent(getContext(), RecordVideoAnswerActivity.class);
                    context.startActivity(intent);
                })
                .onDenied(this::showPermissionToast)
                .start();
    }

    private void chooseLocalVideoAsPermission() {
        showLoadingDialog();
        PermissionHelper.with(context)
                .request()
                .permissions("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new PermissionRationale())
                .onGranted(list -> {
                    dismissLoadingDialog();
                    toChooseLocalVideo();
                })
                .onDenied(this::showPermissionToast)
                .start();
    }

    private void toChooseLocalVideo() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the picker to videos that can be opened
        // as a stream, and the result is matched by REQUEST_FILE.
        Intent intentA = new Intent(Intent.ACTION_GET_CONTENT);
        intentA.setType("video/*");
        intentA.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intentA, REQUEST_FILE);
    }

    public final int REQUEST_FILE = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored without any message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_FILE:
                    //选择的视频文件
                    if (dataList.size() < UPLOAD_MAX_NUMBER) {
                        // If the URI cannot be resolved to a File, nothing is added and no message
                        // is shown.
                        File file = UriFileUtil.uriToFile(data.getData());
                        if (file != null) {
                            UploadEntity uploadEntity = new UploadEntity();
                            uploadEntity.setId(UUID.randomUUID().toString());
                            uploadEntity.setFileName(file.getName());
                            uploadEntity.setFilePath(file.getAbsolutePath());
                            uploadEntity.setToken(VideoManager.getInstance().getToken());
                            uploadEntity.setFileSize(file.length());
                            uploadEntity.setFetchKeyPrefix(VideoManager.getInstance().getFetchKeyPrefix());
                            uploadEntity.setType(3);

                            //开始上传
                            UploadController.Companion.getInstance().upload(uploadEntity);

                            dataList.add(uploadEntity);
                            videoSubmitGridAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils3.shortToast("最多添加" + UPLOAD_MAX_NUMBER + "个视频文件！");
                    }


                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // With nine videos already listed, both buttons show the limit toast and no permission is
        // requested.
        if (dataList.size() < UPLOAD_MAX_NUMBER) {
            int id = v.getId();
            if (id == R.id.rl_upload_local_video) {
                chooseLocalVideoAsPermission();
            } else if (id == R.id.rl_start_record_video) {
                recordAsPermission();
            }
        } else {
            ToastUtils3.shortToast("最多添加" + UPLOAD_MAX_NUMBER + "个视频文件！");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, and the view is kept in contentView for
        // initView.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_submit, null);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView binds the widgets that initData and initListener use, and the
        // upload token is requested before any file can be chosen.
        initView(contentView);
        TokenHelper.INSTANCE.fetchToken(context, "https://api.example/apiv3/api/getprivilege/getToken");
        initData();
        initListener();
    }

    //录制完成回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadRecord(ItemMetadata itemMetadata) {
        if (dataList.size() < UPLOAD_MAX_NUMBER) {
            if (itemMetadata != null) {
                String path = itemMetadata.getTag(); //本地视频路径
                File file = new File(path);
                // A missing file or a null event is skipped silently; only the limit case shows a
                // message.
                if (file.exists()) {
                    UploadEntity uploadEntity = new UploadEntity();
                    uploadEntity.setId(UUID.randomUUID().toString()); //随机给uuid
                    uploadEntity.setFileName(file.getName());
                    uploadEntity.setFilePath(itemMetadata.getTag());
                    uploadEntity.setFileSize(file.length());
                    uploadEntity.setType(3);
                    uploadEntity.setToken(VideoManager.getInstance().getToken());
                    uploadEntity.setFetchKeyPrefix(VideoManager.getInstance().getFetchKeyPrefix());

                    UploadController.Companion.getInstance().upload(uploadEntity);//开始上传
                    dataList.add(uploadEntity);
                    videoSubmitGridAdapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtils3.shortToast("最多添加" + UPLOAD_MAX_NUMBER + "个视频文件！");
        }
    }
}
