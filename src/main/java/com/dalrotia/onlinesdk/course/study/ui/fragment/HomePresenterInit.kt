/*
 * Acts as a no-argument factory that builds a new HomePresenter on every call.
 */
package com.dalrotia.onlinesdk.course.study.ui.fragment

import unnamed.HomePresenter

internal object HomePresenterInit : () -> HomePresenter {
  override fun invoke() = HomePresenter()
}
