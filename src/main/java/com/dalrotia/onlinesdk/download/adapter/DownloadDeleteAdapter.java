/*
 * Binds the rows of a multi-select list used to pick downloaded files for deletion, and keeps
 * track of which rows are checked. The check state lives in selectedItems, keyed by list index.
 * setItemChecked writes it, selectAll and selectDefaultItems fill it for the whole list and then
 * refresh, and getSelectedItems reads it back into the chosen DownloadInfo objects. convert draws
 * each file row much like the finished-downloads list, but it hides the delete and first-item
 * icons and shows a select toggle whose image follows the stored state.
 */
package com.dalrotia.onlinesdk.download.adapter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadInfo;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.pelvavex.download.download.FileEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils4;
import unnamed.LessonStatusManager;

public class DownloadDeleteAdapter extends BaseQuickAdapter<DownloadInfo, BaseViewHolder> {

    /**
     * Maps an index to its checked flag, and an index never written reads as false. Because the
     * keys are positions rather than items, the map matches the data only while the list keeps its
     * order and length.
     */
    public SparseBooleanArray selectedItems = new SparseBooleanArray();
    public DownloadDeleteAdapter(int layoutResId, @Nullable List<DownloadInfo> data) {
        super(layoutResId, data);
    }

    /**
     * This stores the state only; the row must be redrawn before its toggle image changes.
     */
    public void setItemChecked(int position,boolean select){
        selectedItems.put(position,select);
    }

    /**
     * With null or empty data this returns before notifying, so nothing is redrawn.
     */
    public void selectAll(boolean flag) {
        List<DownloadInfo> datas = getData();
        if (ListUtils4.isEmpty(datas)) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            setItemChecked(i, flag);
        }
        notifyDataSetChanged();
    }

    /**
     * SparseBooleanArray.get returns false for a position that was never set.
     */
    public boolean isItemSelected(int position){
        return selectedItems.get(position);
    }

    /**
     * Walks positions 0 to getItemCount() - 1 and collects each checked item from getData(), so
     * the result keeps list order and is empty when nothing is checked.
     */
    public ArrayList<DownloadInfo> getSelectedItems(){
        ArrayList<DownloadInfo> downloadInfoList = new ArrayList<>();
        int selectCount = getItemCount();
        for (int i = 0; i < selectCount; i++) {
            DownloadInfo downloadInfo = getData().get(i);
            if (isItemSelected(i)) {
                downloadInfoList.add(downloadInfo);
            }
        }
        return downloadInfoList;
    }

    /**
     * Checks the items that AppUtil.isStudyCompleted reports as finished and unchecks the rest.
     * This overwrites any earlier manual choice, then redraws the whole list.
     */
    public void selectDefaultItems(){
        for (int i = 0;i < getData().size();i++){
            DownloadInfo downloadInfo = getData().get(i);
            boolean isStudyCompleted = AppUtil.isStudyCompleted(downloadInfo);
            setItemChecked(i,isStudyCompleted);
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, DownloadInfo item) {
        // Every row here must carry a FileEntity, because its size, type, length and lesson id are
        // read directly.
        FileEntity fileEntity = item.getFileEntity();
        // The progress bar in the shared row layout is hidden for every row in this list.
        helper.setGone(R.id.pb_download, false);
        String tempFileSize = AppUtil.formatFileSize(fileEntity.getTotalSize());
        // A missing size is shown as "-", so unlike the finished-downloads list the size text is
        // never empty and the video info line is always shown.
        if ((TextUtils.isEmpty(tempFileSize))){
            tempFileSize = "-";
        }
        switch (fileEntity.getFileType()){
            case "0"://视频
                String videoLength = "";
                String endTime = AppUtil.formatCount(fileEntity.getLength());
                // A duration of "0" counts as none; for example, endTime "0" with a missing size
                // gives just "-".
                if (!TextUtils.isEmpty(endTime) && !TextUtils.equals(endTime,"0")) {
                    videoLength += "时长：" + endTime + " ";
                }
                //拼接文件大小
                if (!TextUtils.isEmpty(tempFileSize)) {
                    videoLength += tempFileSize;
                }
                if (TextUtils.isEmpty(videoLength)) {
                    helper.setGone(R.id.tv_download_info, false);
                } else {
                    helper.setGone(R.id.tv_download_info, true);
                    helper.setText(R.id.tv_download_info, videoLength);
                }
                //设置视频类型
                helper.setBackgroundRes(R.id.iv_download_type, R.drawable.icon_video);
                String lastPlayPercent = LessonStatusManager.Companion.getInstance().getLastPlayPercentage(fileEntity.getLessonId());
                if (TextUtils.isEmpty(lastPlayPercent)){ //无课时播放记录时，按课程包和目录取进度
                    LessonOrderInfo lessonOrderInfo = AppUtil.buildLessonOrderInfo(item.getFileEntity());
                    if (null != lessonOrderInfo){
                        // When there is no record for the lesson id, this falls back to a key
                        // formed from the package id and menu id.
                        String purchasePercentage = LessonStatusManager.Companion.getInstance().getLastPlayPercentage(lessonOrderInfo.getPackageId() + lessonOrderInfo.getMenuId());
                        lastPlayPercent = purchasePercentage;
                    }
                }
                // Empty progress clears the text before hiding the line, so a recycled row never
                // reveals stale text later.
                if (TextUtils.isEmpty(lastPlayPercent)){
                    helper.setText(R.id.tv_download_size,"");
                    helper.setGone(R.id.tv_download_size,false);
                } else {
                    helper.setGone(R.id.tv_download_size,true);
                    helper.setText(R.id.tv_download_size,lastPlayPercent);
                }
                break;
            case "6"://文件
                helper.setBackgroundRes(R.id.iv_download_type,R.drawable.icon_file);
                helper.setGone(R.id.tv_download_info,true);
                helper.setText(R.id.tv_download_info,tempFileSize);
                helper.setGone(R.id.tv_download_size,false);
                break;
            case "4"://题目
                helper.setBackgroundRes(R.id.iv_download_type,R.drawable.icon_question);
                helper.setGone(R.id.tv_download_info,true);
                helper.setText(R.id.tv_download_info,tempFileSize);
                helper.setGone(R.id.tv_download_size,false);
                break;
            case "9"://直播
                helper.setGone(R.id.tv_download_info,true);
                helper.setText(R.id.tv_download_info,tempFileSize);
                helper.setBackgroundRes(R.id.iv_download_type,R.drawable.icon_big_live);
                String lastLivePlayPercentage = LessonStatusManager.Companion.getInstance().getLastPlayPercentage(fileEntity.getLessonId());
                // When there is no record, or the record is exactly the zero-percent label, the
                // progress line is cleared and hidden.
                if (TextUtils.isEmpty(lastLivePlayPercentage) || TextUtils.equals(lastLivePlayPercentage,"已学习0%")){
                    helper.setText(R.id.tv_download_size,"");
                    helper.setGone(R.id.tv_download_size,false);
                } else {
                    helper.setGone(R.id.tv_download_size,true);
                    helper.setText(R.id.tv_download_size,lastLivePlayPercentage);
                }
                break;
            case "20"://回放视频
                helper.setGone(R.id.tv_download_info,true);
                helper.setText(R.id.tv_download_info,tempFileSize);
                helper.setBackgroundRes(R.id.iv_download_type,R.drawable.icon_lesson_living);
                // This follows the same progress rule as the "9" branch, with the replay icon.
                String LiveLastVideoPercent = LessonStatusManager.Companion.getInstance().getLastPlayPercentage(fileEntity.getLessonId());
                if (TextUtils.isEmpty(LiveLastVideoPercent) || TextUtils.equals(LiveLastVideoPercent,"已学习0%")){
                    helper.setText(R.id.tv_download_size,"");
                    helper.setGone(R.id.tv_download_size,false);
                } else {
                    helper.setGone(R.id.tv_download_size,true);
                    helper.setText(R.id.tv_download_size,LiveLastVideoPercent);
                }
                break;
        }
        TextView downloadName = helper.getView(R.id.tv_download_name);
        LessonOrderInfo orderInfo = AppUtil.buildLessonOrderInfo(item.getFileEntity());
        downloadName.setText(fileEntity.getLessonName() != null ? fileEntity.getLessonName() :"");
        // The second line shows the package name from the derived order info, or an empty string
        // when the order info or its name is null.
        helper.setText(R.id.tv_download_course_name,orderInfo != null && orderInfo.getPackageName() != null ? orderInfo.getPackageName():"");
        // The per-row delete and first-item icons are hidden, and the select toggle is shown in
        // their place.
        helper.setGone(R.id.iv_download_first,false);
        helper.setGone(R.id.iv_download_delete,false);
        helper.setGone(R.id.iv_download_select,true);
        // Taps on the toggle reach the adapter's child-click listener. For the image to change,
        // the state has to be updated through setItemChecked and the row redrawn.
        helper.addOnClickListener(R.id.iv_download_select);
        if (isItemSelected(helper.getAdapterPosition())) { //根据选中状态切换图标
            helper.setImageResource(R.id.iv_download_select,R.drawable.all_select_done);
        } else {
            helper.setImageResource(R.id.iv_download_select,R.drawable.select_all_tab);
        }
    }
}
