/*
 * Supplies a new HomeWorkDetailPresenter each time it is invoked, as a factory function.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import unnamed.HomeWorkDetailPresenter

object WorkDetailPresenterProvider : () -> HomeWorkDetailPresenter {
    override fun invoke(): HomeWorkDetailPresenter {
        return HomeWorkDetailPresenter()
    }
}
