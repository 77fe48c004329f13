/*
 * Supplies a new HomeWorkDetailPresenter on each invoke, never a shared instance.
 */
package com.dalrotia.facetoface.fragment

import unnamed.HomeWorkDetailPresenter
import unnamed.ResultSupplier

/**
 * 作业详情
 */
object WorkDetailPresenterInitializer : ResultSupplier<HomeWorkDetailPresenter>{
    override fun invoke(): HomeWorkDetailPresenter {
        return HomeWorkDetailPresenter()
    }
}
