/*
 * Passes the swipe menu's delete callback on to the adapter's listener, together with the order
 * bean for that row.
 */
package com.dalrotia.onlinesdk.course.study.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.facetoface.view.swipemenulayoutlibrary.SwipeMenuLayout
import com.dalrotia.onlinesdk.course.study.bean.NewShopOrder

class SwipeStateListener(val bean: NewShopOrder.NewShopOrderBean, val adapter: StudyHomeAdapter, val holder: BaseViewHolder, val entity: MultiItemEntity) : SwipeMenuLayout.OnDeleteListener {
    override fun onDelete() {
        // The bean is fixed when the listener is built, so this reports that bean rather than a
        // later one.
        adapter.listener.onItemDelete(bean)
    }
}
