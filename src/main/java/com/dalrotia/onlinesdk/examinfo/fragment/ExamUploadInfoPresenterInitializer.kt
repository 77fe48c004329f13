/*
 * Function object that creates and returns a new ExamUploadInfoPresenter on every invocation.
 */
package com.dalrotia.onlinesdk.examinfo.fragment

import unnamed.ExamUploadInfoPresenter

object ExamUploadInfoPresenterInitializer : () -> ExamUploadInfoPresenter {
    override fun invoke(): ExamUploadInfoPresenter {
        return ExamUploadInfoPresenter()
    }
}
