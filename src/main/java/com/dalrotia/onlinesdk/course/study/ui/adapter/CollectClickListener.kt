/*
 * Sends a click on an order row to the adapter's listener with the row's bean and swipe layout;
 * the bean's actionState picks the callback.
 */
package com.dalrotia.onlinesdk.course.study.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalrotia.facetoface.view.swipemenulayoutlibrary.SwipeMenuLayout
import com.dalrotia.onlinesdk.course.study.bean.NewShopOrder

class CollectClickListener(
    val bean: NewShopOrder.NewShopOrderBean,
    val layout: SwipeMenuLayout,
    val adapter: StudyHomeAdapter,
    val holder: BaseViewHolder,
    val entity: MultiItemEntity
) : View.OnClickListener {
    override fun onClick(it: View) {
        // Strings are compared by value, so "1" and "2" go to onStateClick and every other value,
        // such as "0", goes to onCollectClick.
        if (bean.actionState == "1" || bean.actionState == "2") {
            adapter.listener.onStateClick(bean, layout, bean.actionState)
        } else {
            adapter.listener.onCollectClick(bean, layout)
        }
    }
}
