/*
 * Connects a type 1 row's swipe-menu delete to the adapter's listener, forwarding the bean that
 * was bound when this object was created.
 */
package com.dalrotia.facetoface.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalrotia.facetoface.view.swipemenulayoutlibrary.SwipeMenuLayout;
import com.dalrotia.onlinesdk.course.study.bean.NewShopOrder.NewShopOrderBean;

/**
 * 侧滑菜单的删除回调
 */
public final class SwipeListener implements SwipeMenuLayout.OnDeleteListener {
    public final NewShopOrderBean bean;
    public final AllCourseHomeAdapter adapter;
    public final BaseViewHolder holder;
    public final MultiItemEntity entity;

    @Override
    public final void onDelete() {
        // Only forwards the bean; the row stays in the adapter unless the callback removes it.
        this.adapter.getListener().onItemDelete(bean);
    }

    public SwipeListener(NewShopOrderBean bean,
                         AllCourseHomeAdapter adapter,
                         BaseViewHolder holder,
                         MultiItemEntity entity) {
        this.bean = bean;
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }
}
