/*
 * Fills one row of the in-progress download list from a DownloadBean: an icon chosen by lesson
 * type, the lesson and package names, a status text chosen by task status, a progress bar and a
 * size label. The package name and the size format both depend on the LessonOrderInfo that AppUtil
 * parses from the item. Taps on the delete and iv_download_first views are sent to the adapter's
 * child click listener.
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
import com.dalrotia.onlinesdk.util.AppUtil;

import java.util.List;

import unnamed.DownloadBean;

public class DownLoadIngAdapter extends BaseQuickAdapter<DownloadBean, BaseViewHolder> {

    public DownLoadIngAdapter(int layoutResId, @Nullable List<DownloadBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DownloadBean item) {
        // A lesson type outside the five listed cases leaves the icon unchanged, so a recycled row
        // keeps its previous icon.
        switch (item.getLessonType()) {
            case "0":
                helper.setBackgroundRes(R.id.iv_download_type, R.drawable.icon_video);
                break;

            case "4":
                helper.setBackgroundRes(R.id.iv_download_type, R.drawable.icon_question);
                break;

            case "9":
                helper.setBackgroundRes(R.id.iv_download_type, R.drawable.icon_big_live);
                break;

            case "20":
                helper.setBackgroundRes(R.id.iv_download_type, R.drawable.icon_lesson_living);
                break;

            case "1":
            case "6":
                helper.setBackgroundRes(R.id.iv_download_type, R.drawable.icon_file);
                break;
        }

        TextView textView = helper.getView(R.id.tv_download_name);
        LessonOrderInfo orderInfoTemp = AppUtil.parseLessonOrderInfo(item);

        // A null lesson name falls back to a fixed placeholder text.
        textView.setText(item.getLessonName() != null ? item.getLessonName() : "暂无名称");
        // With no parsed order info, the course line is blanked so a recycled row does not keep an
        // older package name.
        if (orderInfoTemp == null){
            helper.setText(R.id.tv_download_course_name, "");
        }else{
            helper.setText(R.id.tv_download_course_name, orderInfoTemp.getPackageName());
        }

        // Only type "0" passes true, which makes the size label visible; every other type hides
        // it, even though the status branches below still set its text.
        if (TextUtils.equals(item.getLessonType(), "0")){
            helper.setGone(R.id.tv_download_size, true);
        }else {
            helper.setGone(R.id.tv_download_size, false);
        }

        int TaskStatus = item.getTaskStatus();
        LessonOrderInfo info = AppUtil.parseLessonOrderInfo(item);
        String size;
        // With a video key, the completed size is shown as a percentage, so 42 becomes "42%";
        // otherwise AppUtil formats the completed and total sizes together.
        if (info != null && !TextUtils.isEmpty(info.getVideoKey())){
            size = item.getCompletedSize() + "%";
        }else{
            size = AppUtil.formatSizeRatio(item.getCompletedSize(), item.getTotalSize());
        }

        // Every listed status sets the same progress and size and differs only in its info text;
        // the progress values are the item's sizes cast to int. A status that is not listed, such
        // as 4, leaves all three views unchanged.
        switch (TaskStatus) {
            case 0:
            case 1:
            case 2:
                helper.setText(R.id.tv_download_info, "等待中");
                helper.setProgress(R.id.pb_download, (int) item.getCompletedSize(), (int) item.getTotalSize());
                helper.setText(R.id.tv_download_size, size);
                break;

            case 3:  //下载中
                helper.setText(R.id.tv_download_info, "下载中，点击暂停");
                helper.setProgress(R.id.pb_download, (int) item.getCompletedSize(), (int) item.getTotalSize());
                helper.setText(R.id.tv_download_size, size);
                break;

            case 5:
            case 10:
            case 11:
                helper.setText(R.id.tv_download_info, "暂停中，点击继续下载");
                helper.setProgress(R.id.pb_download, (int) item.getCompletedSize(), (int) item.getTotalSize());
                helper.setText(R.id.tv_download_size, size);
                break;

            case 6: //请求异常
                helper.setText(R.id.tv_download_info, "请求异常，点击重新下载");
                helper.setProgress(R.id.pb_download, (int) item.getCompletedSize(), (int) item.getTotalSize());
                helper.setText(R.id.tv_download_size, size);
                break;

            case 7:
                helper.setText(R.id.tv_download_info, "储存空间异常，点击重新下载");
                helper.setProgress(R.id.pb_download, (int) item.getCompletedSize(), (int) item.getTotalSize());
                helper.setText(R.id.tv_download_size, size);
                break;

            case 8:
                helper.setText(R.id.tv_download_info, "已下载完成");
                helper.setProgress(R.id.pb_download, (int) item.getCompletedSize(), (int) item.getTotalSize());
                helper.setText(R.id.tv_download_size, size);
                break;

            case 9:
                helper.setText(R.id.tv_download_info, "文件异常，点击重新下载");
                helper.setProgress(R.id.pb_download, (int) item.getCompletedSize(), (int) item.getTotalSize());
                helper.setText(R.id.tv_download_size, size);
                break;
        }
        // Registered on every bind so the item child click listener receives taps on these two
        // views.
        helper.addOnClickListener(R.id.iv_download_delete);
        helper.addOnClickListener(R.id.iv_download_first);
    }
}
