/*
 * Supplies a new, empty, mutable list of multi-item entities each time it is invoked.
 */
package com.dalrotia.onlinesdk.studyrecord.ui.activity

import com.chad.library.adapter.base.entity.MultiItemEntity

object OperaCompleteItemListSupplier : () -> ArrayList<MultiItemEntity> {

    override fun invoke(): ArrayList<MultiItemEntity> {
        return arrayListOf()
    }
}
