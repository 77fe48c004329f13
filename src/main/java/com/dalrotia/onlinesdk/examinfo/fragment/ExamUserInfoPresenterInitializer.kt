/*
 * Function object that creates and returns a fresh ExamUserInfoPresenter each time it is called.
 */
package com.dalrotia.onlinesdk.examinfo.fragment

import com.dalrotia.onlinesdk.examinfo.presenter.ExamUserInfoPresenter

object ExamUserInfoPresenterInitializer : () -> ExamUserInfoPresenter {
    override fun invoke(): ExamUserInfoPresenter {
        return ExamUserInfoPresenter()
    }
}
