/*
 * Draws each saved download as a selectable row in an edit list, with its name, an optional
 * description, a formatted size, a type icon, a video duration when the extra data has one, and a
 * selection mark. The description, duration and size lines are first hidden and then shown case by
 * case, so state left over from a recycled row does not show. The selection image follows the
 * entity's isChooseSelected flag, and this adapter sets up no click handling.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.utils.NumberUtil;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity;

import java.util.List;

public class TDownloadEditAdapter extends BaseQuickAdapter<DownLoadEntity, BaseViewHolder> {


    public TDownloadEditAdapter(int layoutResId, @Nullable List<DownLoadEntity> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, DownLoadEntity item) {
        ImageView fileTypeImage = helper.getView(R.id.iv_image_file_type);    //文件类型图片
        int type = item.getType();

        // 名字设置
        helper.setText(R.id.tv_file_name, item.getFileName());
        // Here setGone(id, false) hides the view and setGone(id, true) shows it.
        helper.setGone(R.id.tv_file_describe, false);
        helper.setGone(R.id.tv_file_duration, false);
        helper.setGone(R.id.tv_file_size, false);
        // 第二行描述设置
        String fileDescribe = item.getFileDescribe();
        // An empty description keeps the line hidden, and a non-empty one shows it.
        if (TextUtils.isEmpty(fileDescribe)) {
            helper.setGone(R.id.tv_file_describe, false);
            helper.setText(R.id.tv_file_describe, fileDescribe);
        } else {
            helper.setGone(R.id.tv_file_describe, true);
            helper.setText(R.id.tv_file_describe, fileDescribe);
        }

        // 大小设置  --- 类型2和6 不需要进行大小设置
        if (type != 2 && type != 6) {
            String fileSize = NumberUtil.formatFileSize(item.getTotalSize(), true);
            if (!TextUtils.isEmpty(fileSize)) {
                helper.setGone(R.id.tv_file_size, true);
                helper.setText(R.id.tv_file_size, fileSize);
            }
        }

        // 文件类型设置
        switch (type) {
            // Type 1 replaces the description text: extra data with a non-empty mock subject id
            // shows main_competition1, and any other extra data shows main_old_exam. If reading
            // the extra data throws, the line stays visible with the text set above.
            case 1:
                // 这里有 可能是模考 和真题两种
                helper.setGone(R.id.tv_file_describe, true);
                try {
                    String subjectId = item.getExtraT(OldExamListItemBean.class).getMockSubjectId();
                    if (!TextUtils.isEmpty(subjectId)) {
                        helper.setText(R.id.tv_file_describe, mContext.getString(R.string.main_competition1));
                    } else {
                        helper.setText(R.id.tv_file_describe, mContext.getString(R.string.main_old_exam));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fileTypeImage.setImageResource(R.mipmap.icon_course_word);
                break;
            case 2:
                //直播类型的 这里对部分图片进行修改
                fileTypeImage.setImageResource(R.mipmap.icon_course_live);
                break;
            case 3:
            case 6:

                fileTypeImage.setImageResource(R.mipmap.icon_course_video);
                // A failure while reading the CourseListBean is ignored, which leaves the duration
                // line hidden from the reset above.
                try {
                    String mDuration = item.getExtraT(CourseListBean.class).getDuration();
                    if (!TextUtils.isEmpty(mDuration)) {
                        helper.setText(R.id.tv_file_duration, mContext.getString(R.string.you_ke_video_duration, mDuration));
                        helper.setGone(R.id.tv_file_duration, true);
                    } else {
                        helper.setGone(R.id.tv_file_duration, false);
                    }
                } catch (Exception e) {
                }
                break;
            case 4:
                fileTypeImage.setImageResource(R.mipmap.icon_course_word);
                break;
            case 5:
                fileTypeImage.setImageResource(R.mipmap.icon_course_ppt);
                break;
        }

        ImageView selectDownload = helper.getView(R.id.iv_select_download);
        // The selection mark is always visible in this list; only its image changes with the
        // chosen flag.
        selectDownload.setVisibility(View.VISIBLE);
        if (item.isChooseSelected()) {
            selectDownload.setImageResource(R.mipmap.icon_you_ke_download_select);
        } else {
            selectDownload.setImageResource(R.mipmap.icon_you_ke_download_normal);
        }
    }
}
