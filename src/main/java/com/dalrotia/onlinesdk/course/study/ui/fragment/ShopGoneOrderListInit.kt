/*
 * Returns a new empty mutable list of MultiItemEntity on every invocation.
 */
package com.dalrotia.onlinesdk.course.study.ui.fragment

import com.chad.library.adapter.base.entity.MultiItemEntity

internal object ShopGoneOrderListInit : () -> MutableList<MultiItemEntity> {
  override fun invoke() = arrayListOf<MultiItemEntity>()
}
