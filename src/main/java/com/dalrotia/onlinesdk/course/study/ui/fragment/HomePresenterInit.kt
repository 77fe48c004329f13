package com.dalrotia.onlinesdk.course.study.ui.fragment

import com.dalrotia.onlinesdk.course.study.mvp.presenter.HomePresenter

/**
 * Each call builds a new HomePresenter; nothing is cached or reused.
 */
internal object HomePresenterInit : () -> HomePresenter {
  override fun invoke() = HomePresenter()
}
