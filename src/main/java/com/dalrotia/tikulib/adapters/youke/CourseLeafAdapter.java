/*
 * Shows course items as a sectioned list, where header items print their header field and ordinary
 * items print their name. Taps on ordinary rows pass the bound item to the OnAdapterClick
 * listener, if one has been set; headers get no click handling here.
 */
package com.dalrotia.tikulib.adapters.youke;

import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.beans.youke.CourseLeafBeanItem;

import java.util.List;

public class CourseLeafAdapter extends BaseSectionQuickAdapter<CourseLeafBeanItem, BaseViewHolder> {

    public CourseLeafAdapter(int layoutResId, int sectionHeadResId, List<CourseLeafBeanItem> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    //对外暴露方法
    public void setOnAdapterClick(OnAdapterClick lisenter) {
        onAdapterClick = lisenter;
    }

    /**
     * Stays null until setOnAdapterClick is called; taps are then ignored.
     */
    public OnAdapterClick onAdapterClick;

    /**
     * 对外暴露接口
     */
    public interface OnAdapterClick {
        void onItemClick(CourseLeafBeanItem item);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseLeafBeanItem item) {

        helper.setText(R.id.tv_text_view, item.getName());
        // onClick is woven by ViewOnClickAspect at build time
        helper.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != onAdapterClick) {
                    onAdapterClick.onItemClick(item);
                }
            }
        });
    }


    @Override
    public void convertHead(BaseViewHolder helper, CourseLeafBeanItem item) {
        // Header rows read the public header field rather than getName.
        helper.setText(R.id.tv_text_view, item.header);
    }
}
