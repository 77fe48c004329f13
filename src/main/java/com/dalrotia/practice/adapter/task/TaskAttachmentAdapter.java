/*
 * Picks a file-type icon for each attachment from the end of its URL and shows the attachment's
 * file name beside it.
 */
package com.dalrotia.practice.adapter.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.bean.AccessoriesFileBean;

import java.util.List;

public class TaskAttachmentAdapter extends BaseQuickAdapter<AccessoriesFileBean, BaseViewHolder> {

    public TaskAttachmentAdapter(int layoutResId, @Nullable List<AccessoriesFileBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AccessoriesFileBean item) {
        String fileUrl = item.getFile_url();
        // A null URL gets the generic icon, the same as any suffix that matches no branch.
        if (fileUrl == null) {
            holder.setImageResource(R.id.iv_pic, R.mipmap.icon_other);
        } else if (fileUrl.endsWith(".pdf")) {
            holder.setImageResource(R.id.iv_pic, R.mipmap.icon_pdf);
        } else if (fileUrl.endsWith(".doc") || fileUrl.endsWith(".docx")) {
            holder.setImageResource(R.id.iv_pic, R.mipmap.icon_doc);
        } else if (fileUrl.endsWith(".zip") || fileUrl.endsWith(".rar")) {
            holder.setImageResource(R.id.iv_pic, R.mipmap.icon_zip);
        } else if (fileUrl.endsWith(".xls") || fileUrl.endsWith(".xlsx")) {
            holder.setImageResource(R.id.iv_pic, R.mipmap.icon_xlsx);
        } else if (fileUrl.endsWith(".ppt") || fileUrl.endsWith(".pptx")) {
            holder.setImageResource(R.id.iv_pic, R.mipmap.icon_ppt);
        } else {
            holder.setImageResource(R.id.iv_pic, R.mipmap.icon_other);
        }
        holder.setText(R.id.tv_name, item.getFile_name());
    }
}
