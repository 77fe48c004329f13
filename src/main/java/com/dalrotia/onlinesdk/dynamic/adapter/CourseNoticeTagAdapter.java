/*
 * Binds each TagBean into a tag chip labelled "#name#". The chip is highlighted when its id
 * matches the static CourseNoticeFragment.lastTagId and grey otherwise.
 */
package com.dalrotia.onlinesdk.dynamic.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.dynamic.bean.DynamicBean.TagBean;
import com.dalrotia.onlinesdk.dynamic.fragment.CourseNoticeFragment;

import java.util.List;

public class CourseNoticeTagAdapter extends BaseQuickAdapter<TagBean,BaseViewHolder>{
    public CourseNoticeTagAdapter(int layoutResId, @Nullable List<TagBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TagBean item) {
        TextView textView = helper.getView(R.id.tv_tag_name);
        // Null items are left untouched, so a recycled row shows its previous tag text and color.
        if (item != null) {
            String name = item.getName();
            int id = item.getId();
            textView.setText(String.format("#%s#", name));
            // lastTagId is read at bind time only, so after it changes the list must be rebound,
            // for example with notifyDataSetChanged, before the highlight moves.
            if (CourseNoticeFragment.lastTagId ==id) {
                textView.setTextColor(mContext.getResources().getColor(R.color.ce60012));
            }else {
                textView.setTextColor(mContext.getResources().getColor(R.color.c4a4a4a));

            }
        }
    }
}
