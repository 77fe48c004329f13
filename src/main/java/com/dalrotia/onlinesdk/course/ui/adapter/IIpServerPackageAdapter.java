/*
 * Binds each lesson item of a service list into item_iip_lesson_task_info, handing the filling to
 * setIIPChildrenBeanInfo together with the showDownload flag. It also registers the lesson menu
 * button as a child click target, so the outer item-child-click listener handles it.
 */
package com.dalrotia.onlinesdk.course.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.course.bean.IIPLessonBean;

import java.util.List;

import unnamed.IipLessonUtilsKt;

/**
 * 服务条目下的课节列表：每个课节按课节信息展示，菜单按钮交给外层处理
 */
public class IIpServerPackageAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Read only when a row is bound, so a change affects only rows bound after it.
     */
    public boolean showDownload;

    public IIpServerPackageAdapter(List<MultiItemEntity> data, boolean showDownload) {
        super(R.layout.item_iip_lesson_task_info, data);
        this.showDownload = showDownload;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof IIPLessonBean.IIPListBean.IIPChildrenBean) {
            IipLessonUtilsKt.setIIPChildrenBeanInfo(helper, mContext, (IIPLessonBean.IIPListBean.IIPChildrenBean) item, showDownload);
        }
        // Registered for every item, not just lesson children, so any row's menu button reports
        // clicks.
        helper.addOnClickListener(R.id.iv_iip_lesson_menu);
    }
}
