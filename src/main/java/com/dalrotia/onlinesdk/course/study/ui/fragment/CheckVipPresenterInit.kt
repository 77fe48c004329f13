/*
 * Acts as a no-argument factory that builds a new CheckVipPresenter on every call.
 */
package com.dalrotia.onlinesdk.course.study.ui.fragment

import unnamed.CheckVipPresenter

internal object CheckVipPresenterInit : () -> CheckVipPresenter {
  override fun invoke() = CheckVipPresenter()
}
