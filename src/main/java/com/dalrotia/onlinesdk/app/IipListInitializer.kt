/*
 * Supplies a new, empty MultiItemEntity list each time it is invoked.
 */
package com.dalrotia.onlinesdk.app

import com.chad.library.adapter.base.entity.MultiItemEntity

object IipListInitializer : () -> ArrayList<MultiItemEntity> {
    override fun invoke(): ArrayList<MultiItemEntity> {
        return arrayListOf()
    }
}
