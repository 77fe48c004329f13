/*
 * Binds rows of a downloaded-files list from DownLoadEntity items, where the integer type picks
 * the icon and the detail lines that appear. Each bind first hides the description, duration and
 * size lines and then reveals only what applies, so recycled rows do not keep stale visibility.
 * Paper rows may relabel the description from an OldExamListItemBean. Video rows take their
 * duration from a ComponentModel when formPackage is 1, or otherwise from a CourseListBean, and
 * any failure while reading it leaves the duration hidden.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.CourseListBean;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;
import com.dalrotia.tikulib.utils.NumberUtil;
import com.dalrotia.tikulib.utils.downloadutils.DownLoadEntity;

import java.util.List;

import unnamed.TimeFormatUtils2;

public class TAlreadyDownLoadAdapter extends BaseQuickAdapter<DownLoadEntity, BaseViewHolder> {
    public TAlreadyDownLoadAdapter(int layoutResId, @Nullable List<DownLoadEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DownLoadEntity item) {

        ImageView ivImage = helper.getView(R.id.iv_image_file_type);

        int type = item.getType();
        //设置名字
        helper.setText(R.id.tv_file_name, item.getFileName());
        //隐藏所有布局
        helper.setGone(R.id.tv_file_describe, false);
        helper.setGone(R.id.tv_file_duration, false);
        helper.setGone(R.id.tv_file_size, false);
        // The description text is set even when empty so a recycled view does not keep old text;
        // only visibility follows emptiness.
        String fileDescribe = item.getFileDescribe();
        if (TextUtils.isEmpty(fileDescribe)) {
            helper.setGone(R.id.tv_file_describe, false);
            helper.setText(R.id.tv_file_describe, fileDescribe);
        } else {
            helper.setGone(R.id.tv_file_describe, true);
            helper.setText(R.id.tv_file_describe, fileDescribe);
        }

        //设置大小
        if (type != 2 && type != 6) {
            long totalSize = item.getTotalSize();
            String formatSize = NumberUtil.formatFileSize(totalSize, true);
            if (!TextUtils.isEmpty(formatSize)) {
                helper.setGone(R.id.tv_file_size, true);
                helper.setText(R.id.tv_file_size, formatSize);
            }
        }

        switch (type) {
            case 1:// 试卷
                // Paper rows show the description line even when it is empty. When formPackage is
                // not 1 and the extra bean parses, one of two fixed labels replaces it, chosen by
                // whether a mock subject id is present.
                helper.setGone(R.id.tv_file_describe, true);
                try {
                    if (item.getFormPackage() != 1) {
                        OldExamListItemBean itemBean = item.getExtraT(OldExamListItemBean.class);
                        if (null != itemBean) {
                            String subjectId = itemBean.getMockSubjectId();
                            if (!TextUtils.isEmpty(subjectId)) {
                                helper.setText(R.id.tv_file_describe, mContext.getString(R.string.main_competition1));
                            } else {
                                helper.setText(R.id.tv_file_describe, mContext.getString(R.string.main_old_exam));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ivImage.setImageResource(R.mipmap.ic_catalog_type_lianxi);
                break;
            case 2:// 直播
                ivImage.setImageResource(R.mipmap.icon_course_live);

                break;
            case 3:// 视频
            // Types 3 and 6 share the video branch, just as 4 and 11 share the document icon
            // below.
            case 6:
                ivImage.setImageResource(R.mipmap.icon_course_video);
                try {
                    if (item.getFormPackage() == 1) {
                        ComponentModel componentModel = item.getComponentModel(ComponentModel.class);
                        if (componentModel != null) {
                            String video_time = componentModel.getVideo_time();
                            // A missing or "0" video_time hides the line; a non-numeric value
                            // makes parseInt throw, and the empty catch leaves the line hidden
                            // from the reset above.
                            if (!TextUtils.isEmpty(video_time) && !video_time.equals("0")) {
                                helper.setText(R.id.tv_file_duration, mContext.getString(R.string.you_ke_video_duration, TimeFormatUtils2.formatDuration(TextUtils.isEmpty(video_time) ? 0 : Integer.parseInt(video_time))));
                                helper.setGone(R.id.tv_file_duration, true);
                            } else {
                                helper.setGone(R.id.tv_file_duration, false);
                            }
                        }
                    } else {
                        // A null bean makes getDuration throw, and the catch then leaves the
                        // duration hidden; a non-empty duration string is shown as given, without
                        // reformatting.
                        CourseListBean videoBean = item.getExtraT(CourseListBean.class);
                        String duration = videoBean.getDuration();
                        if (!TextUtils.isEmpty(duration)) {
                            helper.setText(R.id.tv_file_duration, mContext.getString(R.string.you_ke_video_duration, duration));
                            helper.setGone(R.id.tv_file_duration, true);
                        } else {
                            helper.setGone(R.id.tv_file_duration, false);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 4:
            case 11:// 文档
                ivImage.setImageResource(R.mipmap.icon_course_word);
                break;
            case 5:// PPT
                ivImage.setImageResource(R.mipmap.icon_course_ppt);
                break;
        }


    }
}
