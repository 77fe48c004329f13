/*
 * Binds each row of a list of finished downloads. Rows of type 1 describe one downloaded file. Its
 * file type picks an icon and a size or duration line. Video, live and replay files also get a
 * study-progress line looked up from LessonStatusManager. Rows of type 2 describe a course
 * grouping and show its name, a document icon and a count of child entries. Every row registers
 * its delete button as a child click, so the hosting screen receives those taps through the
 * adapter's item-child-click listener.
 */
package com.dalrotia.onlinesdk.download.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadInfo;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.pelvavex.download.download.FileEntity;

import java.util.List;

import unnamed.ListUtils4;
import unnamed.LessonStatusManager;

public class DownloadCompleteListAdapter extends BaseQuickAdapter<DownloadInfo,BaseViewHolder> {
    /**
     * layoutResId is the row layout, and it must contain the tv_download_name, tv_download_info,
     * tv_download_size, iv_download_type and iv_download_delete views that convert looks up.
     */
    public DownloadCompleteListAdapter(int layoutResId, @Nullable List<DownloadInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DownloadInfo item) {
        // The row kind comes from DownloadInfo.getType(). A value other than 1 or 2 changes none
        // of the recycled views and only registers the delete click.
        switch (item.getType()){
            case 1:
                FileEntity fileEntity = item.getFileEntity();
                // A type-1 row without a FileEntity returns here, so it also skips the name update
                // and the delete-click registration at the end.
                if (null == fileEntity){
                    return;
                }
                //文件大小
                String tempFileSize = AppUtil.formatFileSize(fileEntity.getTotalSize());
                // On this holder, setGone(id, true) shows the view and setGone(id, false) sets it
                // to GONE. Each branch sets both text lines so that a recycled row does not keep
                // the state of another type.
                switch (item.getFileEntity().getFileType()){
                    case "0":  //视频
                        // This only shows the line for now; the progress check below decides
                        // whether it stays visible.
                        helper.setGone(R.id.tv_download_size,true);
                        String lastPlayPercent = LessonStatusManager.Companion.getInstance().getLastPlayPercentage(fileEntity.getLessonId());
                        if (TextUtils.isEmpty(lastPlayPercent)){ //无课时播放记录时，按课程包和目录取进度
                            LessonOrderInfo lessonOrderInfo = AppUtil.buildLessonOrderInfo(item.getFileEntity());
                            if (null != lessonOrderInfo){
                                // The fallback progress key is built from the package id and menu
                                // id of the order info that AppUtil derives from the file entity.
                                String purchasePercentage = LessonStatusManager.Companion.getInstance().getLastPlayPercentage(lessonOrderInfo.getPackageId() + lessonOrderInfo.getMenuId());
                                lastPlayPercent = purchasePercentage;
                            }
                        }
                        // Unlike the live and replay branches, this shows any non-empty progress
                        // text, including a zero-percent label.
                        if (TextUtils.isEmpty(lastPlayPercent)){
                            helper.setGone(R.id.tv_download_size,false);
                        } else {
                            helper.setGone(R.id.tv_download_size,true);
                            helper.setText(R.id.tv_download_size,lastPlayPercent);
                        }
                        //课程时长
                        String videoLength = "";
                        // A duration text of "0" counts as no duration. For example, if endTime
                        // were "12:30" and the size were "45MB", the line would read "时长：12:30
                        // 45MB", and with endTime "0" it would read just "45MB".
                        String endTime = AppUtil.formatCount(fileEntity.getLength());
                        if (!TextUtils.isEmpty(endTime) && !TextUtils.equals(endTime,"0")) {
                            videoLength += "时长：" + endTime + " ";
                        }
                        //拼接文件大小
                        if (!TextUtils.isEmpty(tempFileSize)) {
                            videoLength += tempFileSize;
                        }
                        // The line is empty only when both the duration and the size are missing,
                        // and then it is hidden.
                        if (TextUtils.isEmpty(videoLength)) {
                            helper.setGone(R.id.tv_download_info, false);
                        } else {
                            helper.setGone(R.id.tv_download_info, true);
                            helper.setText(R.id.tv_download_info, videoLength);
                        }
                        helper.setBackgroundRes(R.id.iv_download_type, R.drawable.icon_video);
                        break;
                    case "4"://题目
                        helper.setBackgroundRes(R.id.iv_download_type,R.drawable.icon_question);
                        helper.setGone(R.id.tv_download_info,true);
                        helper.setText(R.id.tv_download_info,tempFileSize);
                        helper.setGone(R.id.tv_download_size,false);
                        break;
                    case "6"://文件
                        helper.setBackgroundRes(R.id.iv_download_type,R.drawable.icon_file);
                        helper.setGone(R.id.tv_download_info,true);
                        helper.setText(R.id.tv_download_info,tempFileSize);
                        helper.setGone(R.id.tv_download_size,false);
                        break;
                    case "9"://直播回看
                        helper.setGone(R.id.tv_download_info,true);
                        helper.setText(R.id.tv_download_info,tempFileSize);
                        String liveBackLastPlayPercent = LessonStatusManager.Companion.getInstance().getLastPlayPercentage(fileEntity.getLessonId());
                        // The progress line is cleared and hidden both when there is no record and
                        // when the record is exactly the zero-percent label "已学习0%".
                        if (TextUtils.isEmpty(liveBackLastPlayPercent) || TextUtils.equals(liveBackLastPlayPercent,"已学习0%")){
                            helper.setText(R.id.tv_download_size,"");
                            helper.setGone(R.id.tv_download_size,false);
                        } else {
                            helper.setGone(R.id.tv_download_size,true);
                            helper.setText(R.id.tv_download_size,liveBackLastPlayPercent);
                        }
                        helper.setBackgroundRes(R.id.iv_download_type,R.drawable.icon_big_live);
                        break;
                    case "20": //回放视频
                        helper.setGone(R.id.tv_download_info,true);
                        helper.setText(R.id.tv_download_info,tempFileSize);
                        helper.setBackgroundRes(R.id.iv_download_type,R.drawable.icon_lesson_living);
                        // This uses the same progress rule as the "9" branch, with the replay icon
                        // instead.
                        String LiveLastVideoPercent = LessonStatusManager.Companion.getInstance().getLastPlayPercentage(fileEntity.getLessonId());
                        if (TextUtils.isEmpty(LiveLastVideoPercent) || TextUtils.equals(LiveLastVideoPercent,"已学习0%")){
                            helper.setText(R.id.tv_download_size,"");
                            helper.setGone(R.id.tv_download_size,false);
                        } else {
                            helper.setGone(R.id.tv_download_size,true);
                            helper.setText(R.id.tv_download_size,LiveLastVideoPercent);
                        }
                        break;
                    // Unknown file types hide both text lines. The type icon is cleared.
                    default:
                        helper.setBackgroundRes(R.id.iv_download_type,0);
                        helper.setGone(R.id.tv_download_info,false);
                        helper.setGone(R.id.tv_download_size,false);
                        break;
                }
                TextView downloadName = helper.getView(R.id.tv_download_name);
                LessonOrderInfo orderInfo = AppUtil.buildLessonOrderInfo(item.getFileEntity());
                // A null lesson name becomes an empty string, so a recycled TextView never keeps
                // the previous row's title.
                downloadName.setText(fileEntity.getLessonName() != null ? fileEntity.getLessonName() :"");
                break;
            case 2:
                // Type-2 rows take their title from DownloadInfo's course name and have no
                // FileEntity to read.
                helper.setText(R.id.tv_download_name,item.getCourseName() != null ? item.getCourseName() :"");
                helper.setGone(R.id.tv_download_size,false);
                helper.setBackgroundRes(R.id.iv_download_type,R.drawable.icon_pdf);
                // The info line counts the child entries; for example, three children give
                // "共3个文档". An empty or missing list hides the line.
                if (!ListUtils4.isEmpty(item.getChildDownloadInfo())){
                    helper.setGone(R.id.tv_download_info,true);
                    helper.setText(R.id.tv_download_info,"共" + item.getChildDownloadInfo().size() + "个文档");
                } else {
                    helper.setGone(R.id.tv_download_info,false);
                }
                break;
        }
        // This is registered for both row kinds and runs after the switch, so only the early
        // return above skips it.
        helper.addOnClickListener(R.id.iv_download_delete);
    }

}
