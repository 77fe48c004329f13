/*
 * Renders a mixed list of finished downloads: each item's getItemType picks one of three layouts
 * registered in the constructor, and convert casts the item to the matching bean. Type 1 rows show
 * one file with an icon, a size or duration line and last-play progress from LessonStatusManager.
 * Type 2 rows show a package name, its file count and a cover image loaded by Glide. Type 3 is a
 * header showing a total and the free storage.
 */
package com.dalrotia.onlinesdk.download.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.LessonOrderInfo;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadHeader;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadInfo;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadPackage;
import com.dalrotia.onlinesdk.util.AppUtil;
import com.pelvavex.download.download.FileEntity;

import java.util.List;

import com.dalrotia.tikulib.view.widget.RoundImageView;

import unnamed.LessonStatusManager;

public class DownloadCompleteAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Because convert casts by type, items must return 1 from getItemType only for DownloadInfo, 2
     * only for DownloadPackage and 3 only for DownloadHeader.
     */
    public DownloadCompleteAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.adapter_download_item);
        addItemType(2, R.layout.adapter_download_package_item);
        addItemType(3, R.layout.view_download_list_item);
    }

    /**
     * 加载图片，默认占位图
     */
    @SuppressLint("CheckResult")
    private void loadImage(RoundImageView imageView, String url) {
        // Caches both the source and resized images on disk and shows the same loading drawable
        // while loading and on error; the application context keeps the request independent of any
        // activity's lifecycle.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_loading)
                .error(R.drawable.default_loading);
        Glide.with(mContext.getApplicationContext())
                .load(url)
                .apply(options)
                .into(imageView);
    }


    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                // A DownloadInfo without a FileEntity is left unbound, so a recycled view keeps
                // what it showed before.
                FileEntity fileEntity = ((DownloadInfo) item).getFileEntity();
                if (fileEntity == null) {
                    return;
                }
                switch (fileEntity.getFileType()) {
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
                // Finished files hide the progress bar; in this holder, setGone(id, false) removes
                // a view and true shows it.
                helper.setGone(R.id.pb_download, false);
                String size =  AppUtil.formatFileSize(fileEntity.getTotalSize());
                if (TextUtils.equals(fileEntity.getFileType(), "0")) {
                    // For type "0" the info line joins an optional duration and the size. An empty
                    // or "0" count is dropped, so only the size shows; if both are empty, the line
                    // is hidden.
                    String number = AppUtil.formatCount(fileEntity.getLength());
                    if (TextUtils.isEmpty(number) || TextUtils.equals(number, "0")){
                        number = "";
                    }else{
                        number = "时长：" + number + " ";
                    }
                    if (!TextUtils.isEmpty(size)) {
                        number += size;
                    }
                    if (TextUtils.isEmpty(number)) {
                        helper.setGone(R.id.tv_download_info, false);
                    } else {
                        helper.setGone(R.id.tv_download_info, true);
                        helper.setText(R.id.tv_download_info, number);
                    }

                    // The last-play percentage is looked up by lesson id first. If that is empty,
                    // it falls back to the key packageId + menuId from the rebuilt order info.
                    String SpeedPercentage = LessonStatusManager.Companion.getInstance().getLastPlayPercentage(fileEntity.getLessonId());
                    if (TextUtils.isEmpty(SpeedPercentage)){
                        LessonOrderInfo lessonOrderInfo = AppUtil.buildLessonOrderInfo(fileEntity);
                        if (lessonOrderInfo!=null){
                            SpeedPercentage = LessonStatusManager.Companion.getInstance().getLastPlayPercentage(lessonOrderInfo.getPackageId() + lessonOrderInfo.getMenuId());
                        }
                    }
                    // The label is made visible first and hidden again when no percentage was
                    // found.
                    helper.setGone(R.id.tv_download_size, true);
                    if (TextUtils.isEmpty(SpeedPercentage)){
                        helper.setText(R.id.tv_download_size, "");
                        helper.setGone(R.id.tv_download_size, false);
                    }else{
                        helper.setText(R.id.tv_download_size, SpeedPercentage);
                    }

                }else if (TextUtils.equals(fileEntity.getFileType(), "6") || TextUtils.equals(fileEntity.getFileType(), "4")){
                    // Types "6" and "4" show only the size and never a percentage.
                    helper.setGone(R.id.tv_download_info, true);
                    helper.setText(R.id.tv_download_info, size);
                    helper.setGone(R.id.tv_download_size, false);
                }else if (TextUtils.equals(fileEntity.getFileType(), "9") || TextUtils.equals(fileEntity.getFileType(), "20")){

                    // Types "9" and "20" show the size plus a percentage, but hide the percentage
                    // when it is empty or equals the fixed zero-progress text.
                    helper.setGone(R.id.tv_download_info, true);
                    helper.setText(R.id.tv_download_info, size);

                    String SpeedPercentage = LessonStatusManager.Companion.getInstance().getLastPlayPercentage(fileEntity.getLessonId());
                    if (TextUtils.isEmpty(SpeedPercentage) || TextUtils.equals(SpeedPercentage, "已学习0%")){
                        helper.setText(R.id.tv_download_size, "");
                        helper.setGone(R.id.tv_download_size, false);
                    }else {
                        helper.setGone(R.id.tv_download_size, true);
                        helper.setText(R.id.tv_download_size, SpeedPercentage);
                    }
                }else {
                    // Any other file type, including "1", hides both text lines.
                    helper.setGone(R.id.tv_download_info, false);
                    helper.setGone(R.id.tv_download_size, false);
                }

                helper.addOnClickListener(R.id.iv_download_delete);

                // Order info is rebuilt from the file entity to get the package name; a missing
                // info or name leaves the course line empty.
                LessonOrderInfo info = AppUtil.buildLessonOrderInfo(fileEntity);

                TextView textView = helper.getView(R.id.tv_download_name);
                helper.setText(R.id.tv_download_course_name, info != null && info.getPackageName()!= null? info.getPackageName() : "");
                // Finished rows hide iv_download_first, and only the delete view is registered for
                // clicks.
                helper.setGone(R.id.iv_download_first, false);
                textView.setText(fileEntity.getLessonName()!= null? fileEntity.getLessonName(): "");
                helper.setText(R.id.tv_download_course_name, info != null && info.getPackageName()!= null? info.getPackageName() : "");
                break;

            case 2:
                DownloadPackage downloadPackage = ((DownloadPackage) item);
                helper.setText(R.id.iv_download_package_name, !TextUtils.isEmpty(downloadPackage.getName())? downloadPackage.getName() : "");
                // The string resource is formatted with the number of DownloadInfo entries in the
                // package.
                String total = String.format(mContext.getResources().getString(R.string.download_see_num), downloadPackage.getDownloadInfos().size());
                helper.setText(R.id.tv_download_package_info, TextUtils.isEmpty(total) ? "": total);
                // Without a URL no request is made, and the view is cleared to the placeholder.
                if (!TextUtils.isEmpty(downloadPackage.getUrl())){
                    loadImage(helper.getView(R.id.iv_download_package), downloadPackage.getUrl());
                } else {
                    RoundImageView packageImage = helper.getView(R.id.iv_download_package);
                    Glide.with(mContext.getApplicationContext()).clear(packageImage);
                    packageImage.setImageResource(R.drawable.default_loading);
                }

                break;
            case 3:
                DownloadHeader downloadHeader = (DownloadHeader) item;
                helper.setText(R.id.tv_download_num, downloadHeader.getTotal());
                // free_data is filled with the available storage formatted by AppUtil, and the
                // delete-more view is registered for clicks.
                String usedSize = String.format(mContext.getResources().getString(R.string.free_data), AppUtil.formatFileSize(AppUtil.getAvailableStorage()));
                helper.setText(R.id.tv_download_size, usedSize);
                helper.addOnClickListener(R.id.tv_download_deletemore);
                break;
        }
    }
}
