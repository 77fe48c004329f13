/*
 * Supplies a new IIPLessonPresenter on each invoke, never a shared instance.
 */
package com.dalrotia.facetoface.fragment

import com.dalrotia.onlinesdk.course.mvp.presenter.IIPLessonPresenter
import unnamed.ResultSupplier

object IipLessonPresenterInitializer : ResultSupplier<IIPLessonPresenter>{
    override fun invoke(): IIPLessonPresenter {
        return IIPLessonPresenter()
    }
}
