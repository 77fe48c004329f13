package com.dalrotia.onlinesdk.examinfo.fragment

import unnamed.ExamUserInfoPresenter

/**
 * Builds a new presenter on every call; no instance is reused.
 */
object ExamUserInfoPresenterInitializer : () -> ExamUserInfoPresenter {
    override fun invoke(): ExamUserInfoPresenter {
        return ExamUserInfoPresenter()
    }
}
