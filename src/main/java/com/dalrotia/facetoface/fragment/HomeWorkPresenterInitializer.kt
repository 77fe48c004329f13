/*
 * Supplies a new HomeWorkFragmentPresenter on each invoke, never a shared instance.
 */
package com.dalrotia.facetoface.fragment

import unnamed.HomeWorkFragmentPresenter
import unnamed.ResultSupplier

object HomeWorkPresenterInitializer : ResultSupplier<HomeWorkFragmentPresenter> {
    override fun invoke(): HomeWorkFragmentPresenter {
        return HomeWorkFragmentPresenter()
    }
}
