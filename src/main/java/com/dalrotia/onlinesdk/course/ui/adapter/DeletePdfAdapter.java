/*
 * Binds downloaded file records into rows of a delete list. Each row shows the lesson name and the
 * formatted total size and uses a fixed file icon. The course name, size, first-icon and progress
 * views are always hidden. The delete button is registered as a child click view, so the host
 * handles deletion through the adapter's child-click listener.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.download.online_download.bean.DownloadInfo;
import com.dalrotia.onlinesdk.util.AppUtil;

import java.util.List;

public class DeletePdfAdapter extends BaseQuickAdapter<DownloadInfo, BaseViewHolder> {
    public DeletePdfAdapter(int layoutResId, @Nullable List<DownloadInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DownloadInfo item) {

        helper.setGone(R.id.tv_download_course_name, false);

        // The name view is shown only when a file entity exists with a non-empty lesson name;
        // otherwise it is hidden, so a recycled row never keeps an earlier name.
        if (item.getFileEntity() != null && !TextUtils.isEmpty(item.getFileEntity().getLessonName())) {
            helper.setGone(R.id.tv_download_name, true);
            helper.setText(R.id.tv_download_name, item.getFileEntity().getLessonName());
        } else {
            helper.setGone(R.id.tv_download_name, false);
        }

        helper.setGone(R.id.tv_download_size, false);

        String sizeTotal = item.getFileEntity() != null ? AppUtil.formatFileSize(item.getFileEntity().getTotalSize()) : null;
        // With no file entity, or an empty formatted size, the info text falls back to "-".
        sizeTotal = TextUtils.isEmpty(sizeTotal) ? "-" : sizeTotal;
        helper.setText(R.id.tv_download_info, sizeTotal);

        helper.setBackgroundRes(R.id.iv_download_type, R.drawable.icon_file);

        helper.setGone(R.id.iv_download_first, false);

        helper.setGone(R.id.pb_download, false);

        helper.addOnClickListener(R.id.iv_download_delete);
    }
}
