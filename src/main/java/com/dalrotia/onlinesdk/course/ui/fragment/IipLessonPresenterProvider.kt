/*
 * Supplies a new IIPLessonPresenter each time it is invoked, usable as a no-argument factory
 * function.
 */
package com.dalrotia.onlinesdk.course.ui.fragment

import com.dalrotia.onlinesdk.course.mvp.presenter.IIPLessonPresenter

object IipLessonPresenterProvider : () -> IIPLessonPresenter {
    override fun invoke(): IIPLessonPresenter {
        return IIPLessonPresenter()
    }
}
